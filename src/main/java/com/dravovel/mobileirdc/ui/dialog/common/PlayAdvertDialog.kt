/*
 * Shows a full-screen promotional popup with an image, a pay button and a close button, and loads
 * one banner express ad into it. The companion builds and shows the popup through XPopup and keeps
 * the latest instance for isShowing. It also stores a small JSON state (last show time, show
 * count, queue flag) as one string through SPStaticUtils. When created with isQueue true,
 * initPopupContent updates that state, and clearQueueState later resets only the queue flag.
 * Dismissal sets a flag so that an ad finishing its load afterwards is destroyed instead of shown.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.databinding.PlayAdvertDialogLayoutBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class PlayAdvertDialog : FullScreenPopupView  {

    companion object {
        // 记录上次显示弹窗的时间
        const val LAST_SHOW_TIME = "lastShowTime"

        // 存储今日的弹窗展示次数
        const val TODAY_SHOW_COUNT = "todayShowCount"

        // 标识当前队列是否已经展示过弹窗
        const val CURRENT_QUEUE_IS_SHOW = "currentQueueIsShow"

        /**
         * Key under which the dialog's state config is stored
         */
        private const val CONFIG_KEY = "PlayAdvertDialogConfig"
        /**
         * Every stored field starts here: time 0, count 0, queue flag false. getConfig falls back
         * to this object's JSON when nothing is stored under CONFIG_KEY.
         */
        private val defaultConfig = JSONObject().apply {
            put(LAST_SHOW_TIME, 0)
            put(TODAY_SHOW_COUNT, 0)
            put(CURRENT_QUEUE_IS_SHOW, false)
        }
        /**
         * Latest dialog built by create. isShowing reads it, and onDismiss clears it only while it
         * still points at the dialog being dismissed.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance:PlayAdvertDialog? = null

        /**
         * 获取当前弹窗的状态配置
         */
        fun getConfig(): JSONObject {
            // Parses a new JSONObject from the stored string on every call, so changes to the
            // result persist only after saveConfig writes them back.
            return JSONObject(
                SPStaticUtils.getString(CONFIG_KEY, defaultConfig.toString())
            )
        }

        /**
         * 重置弹窗的状态配置
         */
        fun resetConfig(): JSONObject {
            SPStaticUtils.put(CONFIG_KEY, defaultConfig.toString())
            // Returns the shared default object itself, not a freshly parsed copy.
            return defaultConfig
        }

        fun saveConfig(updateConfigInfo: JSONObject){
            // Overwrites the whole stored string, so callers start from getConfig to keep the
            // other keys.
            SPStaticUtils.put(CONFIG_KEY, updateConfigInfo.toString())
        }

        fun create(
            context: Context,
            payEntranceAppBean: PayEntranceAppBean,
            listener: PlayAdvertListener,
            isQueue: Boolean,
        ): PlayAdvertDialog {
            // The popup has no animation, is destroyed on dismiss, and ignores outside touches and
            // the back key, so it closes through the close or pay button. instance is set before
            // show() so that isShowing sees the new dialog.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    PlayAdvertDialog(
                        context,
                        payEntranceAppBean,
                        listener,
                        isQueue
                    )
                ).apply {
                    instance = this as PlayAdvertDialog
                    show()
                } as PlayAdvertDialog
        }

        /**
         * 显示弹窗
         */
        fun show(
            context: Context,
            payEntranceAppBean: PayEntranceAppBean,
            listener: PlayAdvertListener,
            isQueue: Boolean = false
        ): PlayAdvertDialog {
            // isQueue defaults to false, so the stored config is left untouched unless a caller
            // passes true.
            return create(context, payEntranceAppBean, listener, isQueue)
        }

        /**
         * 检查弹窗是否已经显示
         */
        fun isShowing(): Boolean{
            // Before any dialog is created, or after the latest one is dismissed, the result is
            // false without asking the popup.
            return if(instance == null){
                false
            }else{
                instance?.isShow()!!
            }
        }

        /**
         * 清除弹窗的队列状态
         */
        @Throws(JSONException::class)
        fun clearQueueState(){
            // Read-modify-write of the stored JSON: only the queue flag goes back to false, while
            // the last show time and the count keep their values.
            val config = getConfig()
            config.put(CURRENT_QUEUE_IS_SHOW, false)
            saveConfig(config)
        }
    }

    // 回调接口，用于处理支付和关闭事件
    interface PlayAdvertListener{
        /**
         * Receives payEntranceAppBean.payKind unchanged. closeType is whatever the close handler
         * sends.
         */
        fun onPay(payKind: Int)
        fun onClose(closeType: Int)
    }

    constructor(context: Context, payEntranceAppBean: PayEntranceAppBean, listener: PlayAdvertListener, isQueue: Boolean): super(context) {
        this.payEntranceAppBean = payEntranceAppBean
        this.listener = listener
        this.isQueue = isQueue
    }
    private lateinit var binding:PlayAdvertDialogLayoutBinding
    private val listener: PlayAdvertListener
    /**
     * Kept so that onDismiss can destroy the ad. It stays null when no ad loaded or when the load
     * arrived after dismissal.
     */
    private var expressAd: TTNativeExpressAd? = null
    /**
     * Set only in onDismiss. The load callback checks it because loading can finish after the
     * dialog has closed.
     */
    private var dismissed = false
    private lateinit var adNative: TTAdNative
    private val payEntranceAppBean: PayEntranceAppBean
    private val isQueue: Boolean // 是否是队列展示

    private lateinit var logViewModel: LogViewModel


    override fun getImplLayoutId(): Int {
        return R.layout.play_advert_dialog_layout
    }

    /**
     * 初始化广告回调
     * 用于处理广告的渲染成功、关闭等事件
     */
    private fun setupAdCallbacks(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // Clearing first keeps at most one rendered ad view in adLayout if render succeeds
                // more than once.
                binding.adLayout.removeAllViews()
                binding.adLayout.addView(view)
            }
        })

        // 设置“不再显示广告”的回调
        ad.setDislikeCallback(context as Activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}

            // Picking a dislike reason removes the ad view and hides the slot. The cast to
            // Activity above means the dialog must be created with an Activity context.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                binding.adLayout.removeAllViews()
                binding.adLayout.visibility = View.GONE
            }

            override fun onCancel() {
            }
        })
    }
    private fun loadAd() {
        // A new loader is created on each call.
        adNative = AdManagerHolder.get().createAdNative(context)
        val adId = context.getString(R.string.PLAY_ADVERT_DIALOG_ID)
        // An empty ad id skips loading entirely, leaving adLayout as the layout defines it.
        if (adId.isNotEmpty()) {
            // Width is the screen width converted from px to dp, and height is width / 2.4. For
            // example, a 1080 px screen at density 3 gives 360 dp wide and 150 dp high.
            val expressViewAcceptedSize = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()).toFloat()

            val adSlot = AdSlot.Builder()
                .setCodeId(adId)
                .setDownloadType(1)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(expressViewAcceptedSize, expressViewAcceptedSize / 2.4f)
                .build()

            // logViewModel must already be set, which initPopupContent does before it calls
            // loadAd.
            logViewModel.logAdEvent(1, adId)

            adNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    logViewModel.logAdEvent(-1, adId, code, message)
                    LogUtils.e("id: $adId loadBannerTTAd errorCode: $code errorMessage: $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    logViewModel.logAdEvent(2, adId)
                    // Only the first ad in the list is used; a null or empty list does nothing.
                    ads?.firstOrNull()?.let { ad ->
                        if (dismissed) {
                            ad.destroy()
                            return@let
                        }
                        expressAd = ad
                        // The interval is in milliseconds: 30 * 1000 = 30000.
                        ad.setSlideIntervalTime(30 * 1000) // 设置轮播间隔
                        setupAdCallbacks(ad) // 初始化广告回调
                        // The ad view reaches adLayout only when onRenderSuccess is called, not
                        // through this call.
                        ad.render()
                    }
                }
            })
        }
    }


    override fun initPopupContent() {
        super.initPopupContent()
        // This must run before loadAd, whose logging and callbacks use logViewModel and binding.
        logViewModel = (context.applicationContext as App).getAppViewModelProvider().get(LogViewModel::class.java)
        binding = PlayAdvertDialogLayoutBinding.bind(contentView)
        // Only queued shows update the stored state. For example, a stored count of 2 becomes 3,
        // the time becomes now in ms, and the flag becomes true. The count only grows here;
        // resetConfig puts it back to 0.
        if (isQueue) {
            val info = getConfig()
            info.put(LAST_SHOW_TIME, System.currentTimeMillis())
            info.put(TODAY_SHOW_COUNT, info.getInt(TODAY_SHOW_COUNT) + 1)
            info.put(CURRENT_QUEUE_IS_SHOW, true)
            saveConfig(info)
        }
        Glide.with(binding.ivContent)
            .load(payEntranceAppBean.url).into(binding.ivContent)
        // The listener is notified before dismiss() runs. Close always reports type 0.
        ClickUtils.applySingleDebouncing(binding.ivClose, 500) {
            listener.onClose(0)
            dismiss()
        }
        ClickUtils.applySingleDebouncing(binding.ivPay, 500) {
            // Debounced at 500 ms like close, so a second tap inside that window does not call
            // onPay again.
            listener.onPay(payEntranceAppBean.payKind)
            dismiss()
        }
        // Ad loading starts last, after binding and both click handlers are in place.
        loadAd()
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissed = true
        // The identity check keeps a newer dialog's reference when an older dialog is dismissed
        // later.
        if (instance === this) instance = null
        expressAd?.destroy() // 释放广告资源
        expressAd = null
    }

}
