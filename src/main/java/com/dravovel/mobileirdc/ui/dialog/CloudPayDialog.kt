/*
 * Shows a centered pop-up where the user picks a recharge package and a payment method, then runs
 * the WeChat or Alipay payment flow. On creation it binds the views, sets up the package grid,
 * asks the AppViewModel for packages chosen by sealType and user status, and observes setMealList
 * and payResultEvent. Tapping the pay card requests payment data, and an event with code 0 carries
 * the order string into startPay, which routes by PayTypeManager's current type. Each payment
 * callback reports through notifyResult to the PayDismissCallback, and on success submitOrder
 * reports the sale before the dialog dismisses itself. PayTypeManager is shared global state,
 * reset and set again each time the content initializes.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.bumptech.glide.Glide
import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.alipay.AliPayApi
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.app.utils.PayTypeManager
import com.dravovel.mobileirdc.data.common.UserInfoChecker
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.adapter.SelectSetMealPayAdapter
import com.dravovel.mobileirdc.ui.dialog.common.PayDismissCallback
import com.dravovel.mobileirdc.wxapi.WxPayClient
import com.lxj.xpopup.core.CenterPopupView

class CloudPayDialog : CenterPopupView {
    private lateinit var rechargeBackView: View
    private lateinit var wxPayItem: View
    private lateinit var aliPayItem: View
    private lateinit var payCard: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var startPayView: TextView
    private lateinit var wxSelectIcon: ImageView
    private lateinit var aliSelectIcon: ImageView
    private var payAdapter: SelectSetMealPayAdapter? = null
    private var appViewModel: AppViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var callback: PayDismissCallback? = null

    private var selectedSetMeal: PaySetMealBean? = null
    /**
     * Holds 0 for WeChat and 1 for Alipay, set beside each PayTypeManager selection. submitOrder
     * sends it as a string in the ChannelSdk.pay call.
     */
    private var payChannel: Int = 0
    /**
     * A value of -1 means no package type was given, so setupViews picks 0 or 1 from
     * UserInfoChecker.checkUser. Any other value goes straight to queryAppSetMeal and to
     * ChannelSdk.pay.
     */
    private var sealType = -1
    private var connectId = ""

    /**
     * With this constructor the view model, owner and callback stay null, so every ?. call skips
     * its step. No packages are queried, no observers attach and no results are reported.
     */
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        appViewModel: AppViewModel,
        lifecycleOwner: LifecycleOwner,
        callback: PayDismissCallback
    ) : super(context) {
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.callback = callback
    }

    /**
     * connectId defaults to empty, and that empty value is then sent with WeChat requests.
     */
    constructor(
        context: Context,
        sealType: Int,
        appViewModel: AppViewModel,
        lifecycleOwner: LifecycleOwner,
        callback: PayDismissCallback,
        connectId: String = ""
    ) : super(context) {
        this.sealType = sealType
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.callback = callback
        this.connectId = connectId
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_pay
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // Views must be bound before setupViews, which creates payAdapter. initData must run after
        // it, because payAdapter?.setOnItemClickListener silently does nothing while the adapter
        // is null.
        rechargeBackView = findViewById(R.id.rl_recharge_back)
        wxPayItem = findViewById(R.id.item_wx_pay)
        aliPayItem = findViewById(R.id.item_ali_pay)
        payCard = findViewById(R.id.cv_pay)
        recyclerView = findViewById(R.id.recycler_view)
        startPayView = findViewById(R.id.tv_start_pay)
        wxSelectIcon = findViewById(R.id.iv_select_wx)
        aliSelectIcon = findViewById(R.id.iv_select_ali)
        setupViews()
        initData()
        // PayTypeManager is global, so without the reset a type chosen in an earlier dialog could
        // carry over before the WeChat default is set.
        PayTypeManager.reset()
        PayTypeManager.selectWeChat()
        rechargeBackView.setOnClickListener {
            // Closing reports a closed result under whichever pay type is current, then dismisses.
            notifyResult(PayTypeManager.getCurrentPayType(), PayResultCode.closed())
            dismiss()
        }
        wxPayItem.setOnClickListener {
            PayTypeManager.selectWeChat()
            payChannel = 0
            Glide.with(context).load(R.mipmap.icon_pay_select)
                .into(wxSelectIcon)
            Glide.with(context).load(R.mipmap.icon_pay_unselect)
                .into(aliSelectIcon)
        }
        aliPayItem.setOnClickListener {
            PayTypeManager.selectAliPay()
            payChannel = 1
            Glide.with(context).load(R.mipmap.icon_pay_unselect)
                .into(wxSelectIcon)
            Glide.with(context).load(R.mipmap.icon_pay_select)
                .into(aliSelectIcon)
        }
        // A second tap within 500 ms is dropped, so one tap makes only one payment-data request.
        ClickUtils.applySingleDebouncing(payCard, 500) {
            // the result of this comparison is not used
            connectId == "not find SDev"
            // Every type other than Alipay takes the WeChat branch. If no package was tapped,
            // selectedSetMeal is null and the first adapter item is used instead.
            if (PayTypeManager.getCurrentPayType() != PayTypeManager.getAliPayType()) {
                selectedSetMeal?.let {
                    appViewModel?.requestPayData("wxpay", it.id, connectId, 0, 0)
                } ?: run {
                    appViewModel?.let {
                        val item = payAdapter!!.getItem(0)
                        it.requestPayData("wxpay", item.id, connectId, 0, 0)
                    }
                }
            } else {
                selectedSetMeal?.let {
                    appViewModel?.requestPayData("alipay", it.id, "", 0, 0)
                } ?: run {
                    appViewModel?.let {
                        val item = payAdapter!!.getItem(0)
                        it.requestPayData("alipay", item.id, connectId, 0, 0)
                    }
                }
            }
        }
        // When the stored close_weixin_pay value is 1, WeChat is hidden and Alipay is forced. This
        // runs after the selectWeChat default above, so it overrides it.
        if (SPStaticUtils.getInt("close_weixin_pay", 0) == 1) {
            wxPayItem.setVisibility(View.GONE)
            PayTypeManager.selectAliPay()
            payChannel = 1
            Glide.with(context).load(R.mipmap.icon_pay_unselect)
                .into(wxSelectIcon)
            Glide.with(context).load(R.mipmap.icon_pay_select)
                .into(aliSelectIcon)
        }
    }

    private fun initData() {
        // A tap stores the package, puts its price in the button's tag and label, and calls
        // selectPosition only when the tapped position differs from the current one.
        payAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter is SelectSetMealPayAdapter) {
                val select = adapter.selectedPosition()
                selectedSetMeal = adapter.getItem(position)
                startPayView.tag = selectedSetMeal?.productPrice
                SpanUtils.with(startPayView)
                    .append("立即支付 ¥${selectedSetMeal?.productPrice}")
                    .setFontSize(13, true)
                    .create()
                if (select != position) {
                    adapter.selectPosition(position)
                }
            }
        }
        // Both observers need the owner and the view model. If either is null, no list arrives and
        // no payment can start.
        lifecycleOwner?.let { owner ->
            appViewModel?.let { vm ->
                vm.setMealList?.observe(owner) {
                    // Removing the observers inside the first delivery means only one emission is
                    // ever applied. If that first list is empty, the grid stays empty for the life
                    // of the dialog.
                    vm.setMealList?.removeObservers(owner)
                    if (it.isNotEmpty()) {
                        payAdapter?.setData(it)
                        // The label starts with the first package's price, for example "立即支付 ¥6"
                        // when item 0 costs 6. This matches the pay-time fallback to item 0.
                        startPayView.tag = it.firstOrNull()?.productPrice
                        SpanUtils.with(startPayView)
                            .append("立即支付 ¥${it.firstOrNull()?.productPrice}")
                            .setFontSize(13, true)
                            .create()
                    }
                }
                // This observer stays attached until dismiss removes it. Only code 0 starts a
                // payment; every other code is ignored.
                vm.payResultEvent?.observe(owner) {
                    when (it.code) {
                        0 -> {
                            startPay(it.data)
                        }
                    }
                }
            }
        }
    }


    /**
     * WeChat results are reported with pay type 2.
     */
    private fun payByWeChat(orderStr: String) {
        val payClient = WxPayClient.getInstance(context, "YOUR_WECHAT_APP_ID")
        payClient.pay(orderStr, object : WxPayClient.WxPayCallback {
            override fun onSuccess() {
                notifyResult(2, PayResultCode.succeeded())
                ToastUtils.showShort(R.string.pay_success)
                // submitOrder runs before dismiss. Dismissing and onPaySuccess happen only when a
                // callback was supplied, so with no callback the dialog stays open after success.
                submitOrder()
                callback?.let {
                    dismiss()
                    callback?.onPaySuccess()
                }
            }

            override fun onError(errorCode: Int) {
                notifyResult(2, PayResultCode.failed(), errorCode)
                // Error codes 1, 2 and 3 each show a toast. Any other code is still reported but
                // shows nothing.
                when (errorCode) {
                    3 -> {
                        ToastUtils.showShort(R.string.pay_failure)
                    }

                    2 -> {
                        ToastUtils.showShort("参数错误")
                    }

                    1 -> {
                        ToastUtils.showShort("未安装微信或微信版本过低")
                    }
                }

            }

            override fun onCancel() {
                notifyResult(2, PayResultCode.cancelled())
                ToastUtils.showShort("支付取消")
            }

        })
    }

    /**
     * Alipay results are reported with pay type 1. The callback object is passed to the
     * constructor before pay() starts the flow.
     */
    private fun payByAlipay(orderStr: String) {
        AliPayApi(context, orderStr, object : AliPayApi.AliPayCallback {
            override fun onError(errorCode: Int) {
                notifyResult(1, PayResultCode.failed(), errorCode)
                when (errorCode) {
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

            // This state shows a toast only. notifyResult is not called, so the callback hears
            // nothing until a final result.
            override fun onProcessing() {
                ToastUtils.showShort("支付处理中...")
            }

            override fun onCancel() {
                notifyResult(1, PayResultCode.cancelled())
                ToastUtils.showShort("支付取消")
            }

            override fun onSuccess() {
                notifyResult(1, PayResultCode.succeeded())
                ToastUtils.showShort(R.string.pay_success)
                submitOrder()
                callback?.let {
                    dismiss()
                    callback?.onPaySuccess()
                }
            }
        }).pay()
    }

    /**
     * Removing the payResultEvent observers keeps later events from starting a payment from a
     * closed dialog. removeObservers(owner) drops every observer that owner has on that LiveData,
     * not only this dialog's.
     */
    override fun dismiss() {
        super.dismiss()
        lifecycleOwner?.let {
            appViewModel?.payResultEvent?.removeObservers(it)
        }
    }

    private fun setupViews() {
        Glide.with(context)
            .load(R.mipmap.icon_pay_select)
            .into(wxSelectIcon)
        Glide.with(context)
            .load(R.mipmap.icon_pay_unselect)
            .into(aliSelectIcon)

        // The grid has two columns, and the decoration is built for the same column count with an
        // 8dp spacing.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                context.resources.getDimension(R.dimen.dp_8).toInt(), true
            )
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        // The adapter starts empty and is filled by the setMealList observer in initData.
        payAdapter = SelectSetMealPayAdapter(mutableListOf())
        recyclerView.adapter = payAdapter
        // With sealType -1, a user who passes checkUser gets queryAppSetMeal(0, 0) and others get
        // (0, 1). A given sealType such as 3 queries (0, 3).
        if (sealType == -1) {
            if (UserInfoChecker.checkUser()) {
                appViewModel?.queryAppSetMeal(0, 0)
            } else {
                appViewModel?.queryAppSetMeal(0, 1)
            }
        } else {
            appViewModel?.queryAppSetMeal(0, sealType)
        }
    }

    private fun submitOrder() {
        // The item is taken from the adapter's selected position, not from selectedSetMeal. It
        // falls back to position 0, and the method returns with no report if no item exists.
        val position = payAdapter?.selectedPosition() ?: 0
        val item = payAdapter?.getItem(position) ?: return
        if (ChannelSdk.getInstance().isBiliBiliChannel()) {
            // The price is sent in hundredths, for example "12.5" becomes 1250, rounded to the
            // nearest hundredth.
            val realPrice = Math.round(item.productPrice.toDouble() * 100).toInt()
            appViewModel?.uploadChannelPaySuccess(realPrice)
        } else {
            // The user record is read from the database on whichever thread delivered the payment
            // callback. It is passed both as userId and through checkUserInfo.
            val dbData = AppDatabase.getInstance().userInfoDao().getUserInfo()
            ChannelSdk.getInstance().pay(
                sealType.toString(),
                item.productName,
                item.id.toString(),
                payChannel.toString(),
                item.productPrice.toDouble(),
                true,
                dbData.userId,
                UserInfoChecker.checkUserInfo(dbData)
            )
        }
    }

    private fun startPay(data: PayDto) {
        if (PayTypeManager.getCurrentPayType() == PayTypeManager.getAliPayType()) {
            // resignData is handed unchanged to the chosen SDK as its order string.
            payByAlipay(data.resignData)
        } else {
            payByWeChat(data.resignData)
        }
    }

    /**
     * A null code is reported as -1, and errorCode stays -1 when no error code was given.
     */
    fun notifyResult(payType: Int, code: Int? = null, errorCode: Int = -1) {
        callback?.onResult(payType, code ?: -1, errorCode)
    }
}
