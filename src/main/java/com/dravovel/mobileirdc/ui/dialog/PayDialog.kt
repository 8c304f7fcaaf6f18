/*
 * Shows a bottom popup where the user picks Alipay or WeChat Pay for one product, requests an
 * order when confirm is tapped, and passes the returned signed data to the matching payment
 * client. The confirm tap calls viewModel.requestPayData. The answer arrives on
 * viewModel.payResultEvent, which observePayResult watches and routes through dispatchPay to
 * payWithAlipay or payWithWeChat. The click handlers keep two records of the chosen method in
 * step: payType, the code given to callbacks, and PayTypeManager, which picks the request type and
 * the client. On success, startPay reports the purchase to the channel SDK before the dialog
 * dismisses and drops its observer.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.alipay.AliPayApi
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.PayTypeManager
import com.dravovel.mobileirdc.data.common.UserInfoChecker
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.WechatAliPayOrderBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.common.PayDismissCallback
import com.dravovel.mobileirdc.wxapi.WxPayClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

/**
 * A custom XPopup bottom view. When connectId is left at its empty default, the order request gets
 * an empty node id.
 */
@SuppressLint("ViewConstructor")
class PayDialog(
    context: Context,
    private val productData: PaySetMealBean,
    private val viewModel: AppViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val dismissCallback: PayDismissCallback?,
    private var connectId: String = ""
) :
    BottomPopupView(context) {
    // 1: Alipay, 2: WeChat Pay
    private var payType: Int = 2
    /**
     * These views are looked up in initPopupContent, and lateinit throws if any of them is read
     * before that runs.
     */
    private lateinit var aliPayCv: View
    private lateinit var weChatPayCv: View
    private lateinit var aliPayIv: ImageView
    private lateinit var weChatPayIv: ImageView
    private lateinit var closeIv: ImageView
    private lateinit var priceTv: TextView
    private lateinit var confirmCv: View

    /**
     * removeObservers drops every observer registered with viewLifecycleOwner on payResultEvent,
     * not only this dialog's. Doing it after super.dismiss stops a later result from starting a
     * payment from a dismissed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.payResultEvent.removeObservers(viewLifecycleOwner)
    }
    /**
     * Only a result with code 0 starts a payment. Any other code is ignored here, with no toast
     * and no callback.
     */
    private fun observePayResult() {
        viewModel.payResultEvent.observe(viewLifecycleOwner, {
            if (it.code == 0) {
                dispatchPay(it.data)
            }
        })
    }

    /**
     * 支付宝
     */
    @Suppress("MoveVariableDeclarationIntoWhen")
    private fun payWithAlipay(orderInfo: String) {
        // AliPayApi takes the signed order string and reports back through these four callbacks.
        // The trailing pay() call starts it.
        AliPayApi(context, orderInfo, object : AliPayApi.AliPayCallback {
            override fun onSuccess() {
                // Callbacks and the toast come first. startPay then reports to the channel SDK,
                // and dismiss detaches the result observer last.
                dismissCallback?.onDismiss(payType, PayResultCode.succeeded())
                dismissCallback?.onPaySuccess()
                ToastUtils.showShort(R.string.pay_success)
                startPay()
                dismiss()
            }

            // A cancel reports through onDismiss but leaves the dialog open, so the user can
            // choose again or close it.
            override fun onCancel() {
                dismissCallback?.onDismiss(payType, PayResultCode.cancelled())
                ToastUtils.showShort("支付取消")
            }

            // Processing only shows a toast, and no callback fires for this case.
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            // The callback gets the raw resultInfo before any toast. Codes 1 to 3 pick a specific
            // message, and any other value shows a generic one.
            override fun onError(resultInfo: Int) {
                dismissCallback?.onPayError(payType, PayResultCode.failed(), resultInfo)
                when (resultInfo) {
                    1 -> {
                        ToastUtils.showShort("支付失败:支付结果解析错误")
                    }
                    2 -> {
                        ToastUtils.showShort("支付错误:支付码支付失败")
                    }
                    3 -> {
                        ToastUtils.showShort("支付失败:网络连接错误")
                    }
                    else -> {
                        ToastUtils.showShort("支付错误")
                    }
                }
            }

        }).pay()
    }

    /**
     * 微信支付
     */
    private fun payWithWeChat(orderInfo: String) {
        WxPayClient.getInstance(context, "YOUR_WECHAT_APP_ID")
            .pay(orderInfo, object : WxPayClient.WxPayCallback {
                // Success follows the same order as the Alipay path: callbacks, toast, channel
                // report, then dismiss.
                override fun onSuccess() {
                    dismissCallback?.onDismiss(payType, PayResultCode.succeeded())
                    dismissCallback?.onPaySuccess()
                    ToastUtils.showShort(R.string.pay_success)
                    startPay()
                    dismiss()
                }

                // Like the Alipay path, a cancel reports onDismiss and keeps the dialog open, but
                // here it shows the failure string.
                override fun onCancel() {
                    dismissCallback?.onDismiss(payType, PayResultCode.cancelled())
                    ToastUtils.showShort(R.string.pay_failure)
                }

                // Codes 1 to 3 show a message and any other code shows nothing, though onPayError
                // has already been called either way.
                override fun onError(resultInfo: Int) {
                    dismissCallback?.onPayError(payType, PayResultCode.failed(), resultInfo)
                    when (resultInfo) {
                        1 -> {
                            ToastUtils.showShort("未安装微信或微信版本过低")
                        }
                        2 -> {
                            ToastUtils.showShort("参数错误")
                        }
                        3 -> {
                            ToastUtils.showShort(R.string.pay_failure)
                        }
                        else -> { }
                    }
                }
            })
    }
    /**
     * The client is chosen from PayTypeManager rather than payType, and any choice other than
     * Alipay goes to WeChat. The same resignData goes to whichever client is chosen.
     */
    private fun dispatchPay(bean: PayDto) {
        if (PayTypeManager.getCurrentPayType() == PayTypeManager.getAliPayType()) {
            payWithAlipay(bean.resignData)
        } else {
            payWithWeChat(bean.resignData)
        }
    }
    private fun startPay() {
        if (ChannelSdk.getInstance().isBiliBiliChannel()) {
            val fee = Math.round(productData.productPrice.toDouble() * 100).toInt()
            viewModel.uploadBiliBiliPaySuccess(fee)
        } else {
            val userInfo = AppDatabase.getInstance().userInfoDao().getUserInfo()
            val roleId = userInfo.userId
            val isVip = UserInfoChecker.isVip(userInfo)
            ChannelSdk.getInstance().pay(
                productData.productName, productData.productName, productData.id.toString(),
                productData.toString(), productData.productPrice.toDouble(), true, roleId, isVip
            )
        }
    }
    /**
     * These are the type strings sent to requestPayData, picked from PayTypeManager's current
     * choice.
     */
    private val wxPayType = "wxpay"
    private val aliPayType = "alipay"
    /**
     * Binds the views, shows the price, resets PayTypeManager, then wires close, the two method
     * rows and the debounced confirm. The close_weixin_pay check runs last, so its forced Alipay
     * choice overrides the reset and the default payType.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        priceTv = findViewById(R.id.dialog_pay_price_tv)
        closeIv = findViewById(R.id.dialog_pay_close_iv)
        aliPayCv = findViewById(R.id.dialog_pay_ali_cv)
        aliPayIv = findViewById(R.id.dialog_pay_ali_iv)
        weChatPayIv = findViewById(R.id.dialog_pay_we_chat_iv)
        weChatPayCv = findViewById(R.id.dialog_pay_we_chat_cv)
        confirmCv = findViewById(R.id.dialog_pay_confirm_cv)
        priceTv.text = productData.productPrice
        priceTv.tag = productData.productPrice
        PayTypeManager.reset()
        // Close reports the closed code through onDismiss and then dismisses. The builders turn
        // off back press and outside touch, so apart from a successful payment this button is how
        // the user leaves.
        closeIv.setOnClickListener {
            dismissCallback?.onDismiss(payType, PayResultCode.closed())
            dismiss()
        }
        // Selecting Alipay swaps the two check icons, then sets PayTypeManager and sets payType to
        // 1, so both records agree.
        aliPayCv.setOnClickListener {
            aliPayIv.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
            weChatPayIv.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_not,
                    context.theme
                )
            )
            PayTypeManager.selectAliPay()
            payType = 1
        }
        // The WeChat row mirrors the Alipay row and sets payType to 2.
        weChatPayCv.setOnClickListener {
            payType = 2
            PayTypeManager.selectWeChat()
            aliPayIv.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_not,
                    context.theme
                )
            )
            weChatPayIv.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
        }
        // Taps within 500 ms of the previous one are dropped, so a double tap does not request two
        // orders.
        ClickUtils.applySingleDebouncing(confirmCv, 500L) {
            // A connectId of "not find SDev" is sent as an empty node id. Any other value,
            // including the empty default, is passed unchanged.
            val nodeId = if (connectId == "not find SDev") {
                ""
            } else {
                connectId ?: ""
            }
            viewModel.requestPayData(
                if (PayTypeManager.getCurrentPayType() == PayTypeManager.getAliPayType()) aliPayType else wxPayType,
                productData.id,
                nodeId,
                0,
                0
            )
        }
        // This is registered once per initPopupContent call. It is removed in dismiss.
        observePayResult()

        // When the stored flag close_weixin_pay is 1, the WeChat row is hidden and Alipay is
        // preselected in the icons, PayTypeManager and payType. Any other value keeps the default,
        // and a missing key reads as 0.
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            weChatPayCv.visibility = View.GONE
            aliPayIv.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
            weChatPayIv.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_icon_selected_not,
                    context.theme
                )
            )
            PayTypeManager.selectAliPay()
            payType = 1
        }
    }
    /**
     * XPopup inflates this layout, and every id that initPopupContent looks up must exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay
    }

    /** The outcome of showPay, with the order it was for. */
    interface PayCallback {
        fun onPaySuccess(paymentOrderId: String, setMeal: PaySetMealBean?, orderBean: WechatAliPayOrderBean)
        fun onPayCancel(paymentOrderId: String, setMeal: PaySetMealBean?, orderBean: WechatAliPayOrderBean)
        fun onPayError(paymentOrderId: String, setMeal: PaySetMealBean?, orderBean: WechatAliPayOrderBean, errorCode: Int)
    }

    companion object {
        /**
         * showWithConnectId reporting through a PayCallback: success as success, a cancel or a
         * close as a cancel, each with the number of the last order asked for.
         */
        fun showPay(
            context: Context,
            productData: PaySetMealBean,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            callback: PayCallback,
            connectId: String
        ): PayDialog {
            // The order number is read at each outcome, so it is whatever payResultEvent holds at
            // callback time, or empty if it holds no result. A fresh, empty WechatAliPayOrderBean
            // goes with every report.
            val orderId = { viewModel.payResultEvent.value?.data?.orderNumber ?: "" }
            return showWithConnectId(context, productData, viewModel, viewLifecycleOwner, object : PayDismissCallback() {
                // Any code other than succeeded, such as cancelled or closed, is reported as a
                // cancel. onPaySuccess is not overridden here, so success reaches the caller only
                // through this method.
                override fun onDismiss(payType: Int, code: Int) {
                    if (code == PayResultCode.succeeded()) {
                        callback.onPaySuccess(orderId(), productData, WechatAliPayOrderBean())
                    } else {
                        callback.onPayCancel(orderId(), productData, WechatAliPayOrderBean())
                    }
                }

                override fun onPayError(payType: Int, code: Int, err: Int) {
                    callback.onPayError(orderId(), productData, WechatAliPayOrderBean(), err)
                }
            }, connectId)
        }

        /**
         * Builds the dialog without a connectId, so the order request gets an empty node id.
         * Because of isDestroyOnDismiss, each call needs a new instance.
         */
        fun show(
            context: Context,
            productData: PaySetMealBean,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: PayDismissCallback?
        ): PayDialog {
            // show() runs inside apply, and the return inside apply exits the companion's show
            // from there. The cast holds because asCustom was given a PayDialog.
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(
                    PayDialog(
                        context,
                        productData,
                        viewModel,
                        viewLifecycleOwner,
                        dismissCallback
                    )
                ).apply {
                    show()
                    return this as PayDialog
                }
        }

        /**
         * Works the same as show, but passes connectId through to the confirm handler's node id.
         */
        fun showWithConnectId(
            context: Context,
            productData: PaySetMealBean,
            viewModel: AppViewModel,
            viewLifecycleOwner: LifecycleOwner,
            dismissCallback: PayDismissCallback?,
            connectId: String
        ): PayDialog {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(
                    PayDialog(
                        context,
                        productData,
                        viewModel,
                        viewLifecycleOwner,
                        dismissCallback,
                        connectId
                    )
                ).apply {
                    show()
                    return this as PayDialog
                }
        }
    }

}
