/*
 * Shows a centred popup that loads purchasable meal plans into a list, lets the user pick one plan
 * and either Alipay or WeChat Pay, and then starts payment. createDialog builds and shows the
 * popup through XPopup. initPopupContent binds the views, resets the shared PayTypeManager, builds
 * the adapter, requests the plans and registers two observers. The confirm button asks
 * AppViewModel for pay data for the chosen plan id. A payResultEvent with code 0 passes the
 * returned string to the matching payment client, and outcomes go out through PayResultCallback.
 * dismiss removes both observers again.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.alipay.AliPayApi
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.app.utils.PayTypeManager
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.adapter.SelectCloudMealPayAdapter
import com.dravovel.mobileirdc.wxapi.WxPayClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Popup view built only through createDialog; the view model and lifecycle owner drive both the
 * plan list and the payment request.
 */
@SuppressLint("ViewConstructor")
class PayCloudCenterDialog(
    context: Context,
    private val viewModel: AppViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val dismissCallback: PayResultCallback?
) : CenterPopupView(context) {

    /**
     * Bound in initPopupContent; touching any of these earlier throws because they are lateinit.
     */
    private lateinit var cancelView: View
    private lateinit var weChatCard: View
    private lateinit var aliPayCard: View
    private lateinit var aliPayIcon: ImageView
    private lateinit var weChatIcon: ImageView
    private lateinit var confirmCard: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var confirmText: TextView

    /**
     * Handed to the adapter in setupRecycler and refilled by the setMealList observer, which then
     * notifies the adapter.
     */
    private var meals = ObservableArrayList<PaySetMealBean>()
    private var adapter: SelectCloudMealPayAdapter? = null
    /**
     * Stays null until a list item is tapped, so confirm falls back to meals[0].
     */
    private var selectedMeal: PaySetMealBean? = null

    /**
     * Read from PayTypeManager on every access, so callbacks report the type selected when they
     * fire, not the one chosen when the request was sent.
     */
    private val payType get() = PayTypeManager.getCurrentPayType()

    override fun getImplLayoutId(): Int = R.layout.dialog_cloud_computing_pay_center

    override fun initPopupContent() {
        super.initPopupContent()
        cancelView = findViewById(R.id.rl_center_cancel)
        weChatCard = findViewById(R.id.dialog_pay_we_chat_center_cv)
        aliPayCard = findViewById(R.id.dialog_pay_ali_center_cv)
        aliPayIcon = findViewById(R.id.dialog_ali_pay_center_iv)
        weChatIcon = findViewById(R.id.dialog_pay_we_chat_center_iv)
        confirmCard = findViewById(R.id.dialog_pay_confirm_center_cv)
        recyclerView = findViewById(R.id.recycler_view)
        confirmText = findViewById(R.id.dialog_pay_confirm_center_tv)

        // PayTypeManager is shared state, so this clears any choice left by an earlier dialog
        // before the icons and listeners are set up.
        PayTypeManager.reset()

        // Must come before initData, which attaches the item listener through adapter?. and would
        // silently skip it while adapter is still null.
        setupRecycler()
        initData()

        cancelView.setOnClickListener {
            dismissCallback?.onButtonClick(2)
            dismiss()
        }
        aliPayCard.setOnClickListener {
            PayTypeManager.selectAliPay()
            aliPayIcon.setImageDrawable(
                VectorDrawableCompat.create(
                    this.resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
            weChatIcon.setImageDrawable(
                VectorDrawableCompat.create(
                    this.resources,
                    R.mipmap.icon_cloud_unselect_pay,
                    context.theme
                )
            )
        }
        weChatCard.setOnClickListener {
            PayTypeManager.selectWeChat()
            aliPayIcon.setImageDrawable(
                VectorDrawableCompat.create(
                    resources,
                    R.mipmap.icon_cloud_unselect_pay,
                    context.theme
                )
            )
            weChatIcon.setImageDrawable(
                VectorDrawableCompat.create(
                    this.resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
        }
        // The 500 ms debounce keeps a quick double tap from sending two pay requests.
        ClickUtils.applySingleDebouncing(confirmCard, 500L) {
            // The callback fires before the empty check, so it is reported even when no request
            // follows.
            dismissCallback?.onButtonClick(4)
            if (selectedMeal == null && meals.isEmpty()) return@applySingleDebouncing
            // Without an explicit choice the first meal of the list is paid for
            if (payType == PayTypeManager.getAliPayType()) {
                if (selectedMeal != null) {
                    viewModel.requestPayData("alipay", selectedMeal!!.id, "", 0, 0)
                } else {
                    viewModel.requestPayData("alipay", meals[0].id, "", 0, 0)
                }
            } else {
                if (selectedMeal != null) {
                    viewModel.requestPayData("wxpay", selectedMeal!!.id, "", 0, 0)
                } else {
                    viewModel.requestPayData("wxpay", meals[0].id, "", 0, 0)
                }
            }
        }
        // Stored switch that hides WeChat Pay and leaves Alipay selected
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            weChatCard.visibility = View.GONE
            PayTypeManager.selectAliPay()
            aliPayIcon.setImageDrawable(
                VectorDrawableCompat.create(
                    this.resources,
                    R.drawable.ic_icon_selected_yes,
                    context.theme
                )
            )
            weChatIcon.setImageDrawable(
                VectorDrawableCompat.create(
                    this.resources,
                    R.mipmap.icon_cloud_unselect_pay,
                    context.theme
                )
            )
        }
    }

    private fun initData() {
        // Tapping a plan stores it and rewrites the button text to its price at 13 dp. For
        // example, a plan priced 9.9 shows "立即支付 ¥9.9".
        adapter?.setOnItemClickListener { item, _ ->
            selectedMeal = item as PaySetMealBean
            SpanUtils.with(confirmText).append("立即支付 ¥" + selectedMeal?.productPrice)
                .setFontSize(13, true).create()
        }
        // Empty lists are ignored, so an earlier non-empty list and its decoration stay on screen.
        viewModel.setMealList.observe(lifecycleOwner) { mealList ->
            LogUtils.d("proDuctData: " + mealList)
            if (mealList.isEmpty()) {
                return@observe
            }
            meals.clear()
            meals.addAll(mealList)
            adapter?.notifyDataSetChanged()
            // The spacing decoration gets one span per plan. With 3 plans it gets spanCount 3 and
            // a spacing of dp_11 converted to whole pixels.
            val spanCount = mealList.size
            val spacing = resources.getDimension(R.dimen.dp_11).toInt()
            // Clears old decorations first so that repeated emissions do not stack their spacing.
            while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            recyclerView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, false))
            // Shows the first plan's price, matching the meals[0] fallback used when nothing is
            // selected.
            SpanUtils.with(confirmText).append("立即支付 ¥" + mealList.firstOrNull()?.productPrice)
                .setFontSize(13, true).create()
        }
        // Only code 0 goes on to payment; any other code is dropped here without a message.
        viewModel.payResultEvent.observe(lifecycleOwner) {
            if (it.code == 0) {
                payWithDto(it.data)
            }
        }
    }


    private fun setupRecycler() {
        adapter = SelectCloudMealPayAdapter(context, meals)
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The results come back through the setMealList observer that initData registers right
        // after this call.
        viewModel.queryAppSetMeal(0, 0)
    }

    private fun payWithDto(dto: PayDto) {
        // Chooses the client from the pay type current when the response arrives.
        if (payType == PayTypeManager.getAliPayType()) {
            startAliPay(dto.resignData)
        } else {
            startWeChatPay(dto.resignData)
        }
    }

    private fun startWeChatPay(data: String) {
        // On success it reports, dismisses, then calls onDismiss, so the observers are already
        // removed when the caller hears of it.
        WxPayClient.getInstance(context, "YOUR_WECHAT_APP_ID")
            .pay(data, object : WxPayClient.WxPayCallback {
                override fun onSuccess() {
                    dismissCallback?.payResult(
                        payType,
                        PayResultCode.succeeded()
                    )
                    dismiss()
                    dismissCallback?.onDismiss()
                    ToastUtils.showShort(R.string.pay_success)
                }

                override fun onError(errorCode: Int) {
                    dismissCallback?.payResult(
                        payType,
                        PayResultCode.failed(),
                        errorCode
                    )
                    // Error codes other than 1, 2 and 3 show no toast, unlike the Alipay branch,
                    // which has a fallback message.
                    when (errorCode) {
                        1 -> ToastUtils.showShort("未安装微信或微信版本过低")
                        2 -> ToastUtils.showShort("参数错误")
                        3 -> ToastUtils.showShort(R.string.pay_failure)
                    }
                }

                // Cancelling leaves the dialog open, so the user can confirm again.
                override fun onCancel() {
                    dismissCallback?.payResult(
                        payType,
                        PayResultCode.cancelled()
                    )
                    ToastUtils.showShort("支付取消")
                }
            })
    }


    private fun startAliPay(data: String) {
        // The pay string and callback go into the constructor, and pay() at the end starts the
        // flow.
        AliPayApi(context, data, object : AliPayApi.AliPayCallback {
            override fun onSuccess() {
                dismissCallback?.payResult(payType, PayResultCode.succeeded())
                dismiss()
                dismissCallback?.onDismiss()
                ToastUtils.showShort(R.string.pay_success)
            }

            override fun onError(errorCode: Int) {
                dismissCallback?.payResult(
                    payType,
                    PayResultCode.failed(),
                    errorCode
                )
                when (errorCode) {
                    3 -> ToastUtils.showShort("支付失败:网络连接错误")
                    2 -> ToastUtils.showShort("支付错误:支付码支付失败")
                    1 -> ToastUtils.showShort("支付失败:支付结果解析错误")
                    else -> ToastUtils.showShort("支付错误")
                }
            }

            override fun onCancel() {
                dismissCallback?.payResult(payType, PayResultCode.cancelled())
                ToastUtils.showShort("支付取消")
            }

            // Only shows a toast; nothing is reported to dismissCallback for this state.
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

        }).pay()
    }

    override fun dismiss() {
        super.dismiss()
        // Removes every observer these sources hold for lifecycleOwner, not only the ones added
        // here, so a later emission cannot reach a dismissed dialog.
        viewModel.payResultEvent.removeObservers(lifecycleOwner)
        viewModel.setMealList.removeObservers(lifecycleOwner)
    }

    /**
     * No-op defaults let callers override only the hooks they need. errorCode stays -1 for success
     * and cancel, which pass no code.
     */
    open class PayResultCallback {
        open fun onDismiss() {}
        open fun payResult(type: Int, resultCode: Int, errorCode: Int = -1) {}
        open fun onButtonClick(payResultCode: Int) {}
    }

    companion object {

        /**
         * The popup keeps the status and navigation bars hidden and ignores the back button, so it
         * closes only through cancel, a successful payment or an outside call to dismiss.
         */
        fun createDialog(
            context: Context, viewModel: AppViewModel,
            lifecycleOwner: LifecycleOwner,
            dismissCallback: PayResultCallback?
        ): PayCloudCenterDialog {
            val dialog =
                PayCloudCenterDialog(context, viewModel, lifecycleOwner, dismissCallback)
            val popupView: BasePopupView = XPopup.Builder(context)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
            popupView.show()
            // The cast holds because asCustom returns the same popup instance it was given.
            return popupView as PayCloudCenterDialog
        }
    }
}
