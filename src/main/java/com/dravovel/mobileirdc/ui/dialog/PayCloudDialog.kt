/*
 * Shows a centered popup where the user picks Alipay or WeChat Pay for a product, then confirms to
 * start payment. On confirm, the popup records the chosen channel and asks the view model for
 * order data. The view model's pay-result event then delivers a PayDto, whose resignData goes to
 * the matching SDK client. The current choice lives in the shared PayTypeManager, which the popup
 * resets on setup and updates from the two cards; the close_weixin_pay preference can hide WeChat
 * and preselect Alipay. SDK outcomes go to the optional PayResultCallback and to toasts; on
 * success the popup dismisses, and dismissing stops the observation.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.alipay.AliPayApi
import com.dravovel.mobileirdc.app.utils.PayTypeManager
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.wxapi.WxPayClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The popup takes extra constructor arguments, so it is built in code, as create does, rather than
 * inflated from XML.
 */
@SuppressLint("ViewConstructor")
class PayCloudDialog(
    context: Context,
    private val price: String,
    private val productId: Int,
    private val connectId: String,
    private val viewModel: AppViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val dismissCallback: PayResultCallback?
) :
    CenterPopupView(context) {
    /**
     * Both hooks are no-ops by default, so a caller overrides only what it needs; detail carries
     * the SDK error code on failure and stays -1 for success and cancel.
     */
    open class PayResultCallback {
        open fun payResult(payType: Int, resultCode: Int, detail: Int = -1) {

        }

        /**
         * Called on success from either channel, after payResult and after the popup has been
         * dismissed.
         */
        open fun onSuccess2() {

        }
    }

    companion object {
        /**
         * The cast back to PayCloudDialog holds because asCustom was handed a PayCloudDialog; back
         * presses cannot close it, so only cancel or a successful payment dismisses it.
         */
        fun create(
            context: Context,
            price: String,
            productId: Int,
            connectId: String,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: PayResultCallback?
        ): PayCloudDialog {
            val view =
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .asCustom(PayCloudDialog(context, price, productId, connectId, viewModel, viewLifecycleOwner, dismissCallback))
            view.show()
            return view as PayCloudDialog
        }
    }

    private val wxPayType = "wxpay"
    private val aliPayType = "alipay"
    /**
     * Snapshot of the channel taken at confirm time; it stays false until confirm is tapped, so
     * order data arriving before any confirm goes to WeChat.
     */
    private var requestedAliPay = false

    private lateinit var priceText: TextView
    private lateinit var aliPayIcon: ImageView
    private lateinit var cancelView: View
    private lateinit var aliPayCard: View
    private lateinit var weChatPayCard: View
    private lateinit var weChatPayIcon: ImageView
    private lateinit var confirmCard: View

    override fun getImplLayoutId() = R.layout.dialog_cloud_computing_pay

    override fun initPopupContent() {
        super.initPopupContent()
        priceText = findViewById(R.id.dialog_pay_price_tv)
        aliPayIcon = findViewById(R.id.dialog_ali_pay_iv)
        cancelView = findViewById(R.id.rl_cancel)
        aliPayCard = findViewById(R.id.dialog_pay_ali_cv)
        weChatPayCard = findViewById(R.id.dialog_pay_we_chat_cv)
        weChatPayIcon = findViewById(R.id.dialog_pay_we_chat_iv)
        confirmCard = findViewById(R.id.dialog_pay_confirm_cv)
        priceText.text = price

        // Clears the shared selection so a choice left from an earlier popup does not carry over;
        // it must run before the close_weixin_pay check below, which then selects Alipay.
        PayTypeManager.reset()

        cancelView.setOnClickListener {
            onCancelClick(it)
        }
        aliPayCard.setOnClickListener {
            onAliPayClick(it)
        }
        weChatPayCard.setOnClickListener {
            onWeChatPayClick(it)
        }
        // debounced click, 500 ms
        ClickUtils.applySingleDebouncing(confirmCard, 500L) {
            onConfirmClick(it)
        }
        // Registered on each content init and removed again in dismiss, so only the open popup
        // reacts to pay-data events.
        observePayData()

        // WeChat Pay switched off: only Alipay is offered
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            weChatPayCard.visibility = View.GONE
            aliPayIcon.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes, context.theme
                )
            )
            weChatPayIcon.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.mipmap.icon_cloud_unselect_pay, context.theme
                )
            )
            PayTypeManager.selectAliPay()

        }
    }

    private fun observePayData() {
        viewModel.payResultEvent.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(o: Any?) {
                // Only a result with code 0 starts a payment; any other code is dropped here
                // without a toast, and a value that is not a BaseResult would fail the cast.
                val result = o as BaseResult<*>
                if (result.code == 0) {
                    val dto = result.data as PayDto
                    startPay(dto)
                }
            }
        })
    }

    private fun startPay(dto: PayDto) {
        // The channel is the one chosen when confirm was tapped, so changing the selection before
        // the order data arrives does not send it to the other SDK.
        if (requestedAliPay) {
            payByAlipay(dto.resignData)
        } else {
            payByWeChat(dto.resignData)
        }
    }

    private fun payByWeChat(orderData: String) {
        WxPayClient.getInstance(context, "YOUR_WX_APP_ID").pay(
            orderData,
            object : WxPayClient.WxPayCallback{
                override fun onSuccess() {
                    // 结束当前Dialog并传递给上一层
                    dismissCallback?.payResult(getPayType(), PayResultCode.succeeded())
                    // Dismiss runs between the two callbacks, so onSuccess2 sees the popup already
                    // closed and its observer removed.
                    this@PayCloudDialog.dismiss()
                    dismissCallback?.onSuccess2()
                    ToastUtils.showShort(R.string.pay_success)
                }

                // Cancelling leaves the popup open, so the user can switch channel or confirm
                // again.
                override fun onCancel() {
                    dismissCallback?.payResult(getPayType(), PayResultCode.cancelled())
                    ToastUtils.showShort("支付取消")
                }

                override fun onError(code: Int) {
                    dismissCallback?.payResult(getPayType(), PayResultCode.failed(), code)
                    // Codes 1 to 3 each get a toast; any other code is reported only through the
                    // callback.
                    when (code) {
                        3 -> {
                            ToastUtils.showShort(R.string.pay_failure)
                            return
                        }

                        2 -> {
                            ToastUtils.showShort("参数错误")
                            return
                        }

                        1 -> {
                            ToastUtils.showShort("未安装微信或微信版本过低")
                            return
                        }
                    }
                }

            }
        )
    }

    private fun payByAlipay(orderData: String) {
        AliPayApi(context, orderData, object : AliPayApi.AliPayCallback {
            override fun onSuccess() {
                dismissCallback?.payResult(getPayType(), PayResultCode.succeeded())
                // Same order as the WeChat success path: report the result, close the popup, then
                // signal onSuccess2.
                dismiss()
                dismissCallback?.onSuccess2()
                ToastUtils.showShort(R.string.pay_success)
            }

            override fun onCancel() {
                dismissCallback?.payResult(getPayType(), PayResultCode.cancelled())
                ToastUtils.showShort("支付取消")
            }

            // A payment still in progress reaches neither callback hook and keeps the popup open.
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            override fun onError(code: Int) {
                dismissCallback?.payResult(getPayType(), PayResultCode.failed(), code)
                when (code) {
                    3 -> ToastUtils.showShort("支付失败:网络连接错误")
                    2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                    1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                    else -> ToastUtils.showShort("支付错误")
                }
            }
        }).pay()
    }

    /**
     * Reads the shared manager when a result arrives, not the requestedAliPay snapshot taken at
     * confirm.
     */
    private fun getPayType(): Int {
        return PayTypeManager.getCurrentPayType()
    }

    /**
     * After closing, stops observing the pay-result event for this owner, so later order data
     * cannot start a payment from a closed popup; cancel and both success paths go through here.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.payResultEvent.removeObservers(viewLifecycleOwner)
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * Marks Alipay selected and WeChat unselected, then stores the choice; onWeChatPayClick does
     * the mirror image.
     */
    private fun onAliPayClick(v: View) {
        aliPayIcon.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                R.drawable.ic_icon_selected_yes, context.theme
            )
        )
        weChatPayIcon.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                R.mipmap.icon_cloud_unselect_pay, context.theme
            )
        )
        PayTypeManager.selectAliPay()
    }

    private fun onWeChatPayClick(v: View) {
        PayTypeManager.selectWeChat()
        aliPayIcon.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                R.mipmap.icon_cloud_unselect_pay, context.theme
            )
        )
        weChatPayIcon.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                R.drawable.ic_icon_selected_yes, context.theme
            )
        )
    }

    /**
     * Example: if the current type equals the Alipay type, requestedAliPay becomes true and
     * "alipay" is sent; otherwise it is false and "wxpay" is sent. A later tap, allowed once the
     * 500 ms debounce has passed, sends a new request and overwrites the snapshot.
     */
    private fun onConfirmClick(v: View) {
        val payType = PayTypeManager.getCurrentPayType()
        requestedAliPay = payType == PayTypeManager.getAliPayType()
        viewModel.requestPayData(
            if (payType == PayTypeManager.getAliPayType()) aliPayType else wxPayType,
            productId,
            connectId,
            0,
            0
        )
    }
}
