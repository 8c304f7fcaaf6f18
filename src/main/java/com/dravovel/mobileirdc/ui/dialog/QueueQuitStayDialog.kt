/*
 * Shows a full-screen prompt while the user waits in a queue, with a title, a message and two
 * buttons; each button dismisses the popup and then runs either the quit-queue or the fast-queue
 * callback from the caller. After onCreate styles the views, it asks the ad SDK for a banner
 * express ad, renders it, and puts it in the banner container once rendering succeeds. The loaded
 * ad is held in expressAd and is destroyed when the user dislikes it or when the popup is
 * destroyed. layoutAdBanner and bannerTTAdNative must be assigned before the ad load starts.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.event.LogViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class QueueQuitStayDialog(context: Context, private val quitQueue: () -> Unit, private val userFastQueue: () -> Unit) : FullScreenPopupView(context) {
    companion object {
        fun show(
            context: Context,
            quitQueue: () -> Unit,
            userFastQueue: () -> Unit
        ): QueueQuitStayDialog {
            // Outside touches and the back key are ignored, so the popup closes only through its
            // close icon or its buttons; destroy-on-dismiss makes onDestroy run and free the ad on
            // each dismiss.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(QueueQuitStayDialog(context, quitQueue, userFastQueue))
                .show() as QueueQuitStayDialog
        }
    }

    private lateinit var bannerTTAdNative: TTAdNative
    private lateinit var layoutAdBanner: FrameLayout
    /**
     * Holds the current loaded ad; it is null before a load, after a dislike selection and after
     * destruction.
     */
    private var expressAd: TTNativeExpressAd? = null
    private val logViewModel: LogViewModel by viewModels()


    /**
     * Only onRenderSuccess does anything: it replaces whatever is in the banner container with the
     * rendered ad view, and clicks, shows and render failures are ignored. The dislike callback is
     * attached here as well, so both are in place before render() is called.
     */
    private fun setupInteractionListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                layoutAdBanner.removeAllViews()
                layoutAdBanner.addView(view)
            }

        })
        setupDislikeCallback(ad)
    }

    private fun dpToPx(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }

    /**
     * The context is cast to Activity, so the popup must be created with an Activity context.
     * Choosing a dislike reason empties the banner container and destroys and clears the held ad,
     * so onDestroy later finds null.
     */
    private fun setupDislikeCallback(ad: TTNativeExpressAd) {
        ad.setDislikeCallback(
            context as Activity,
            object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                }

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    layoutAdBanner.removeAllViews()
                    expressAd?.destroy()
                    expressAd = null
                }

                override fun onCancel() {
                }

            })
    }


    private fun loadBannerAd() {
        // The accepted size is the full screen width in dp, with half that height in whole dp; for
        // example, a 1080 px screen at density 3 gives 360 x 180.
        val expressViewWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat())
        val expressViewHeight = expressViewWidth / 2
        // The id array needs at least one entry, because the random pick below takes a value
        // modulo its size; with three ids, a draw of 7 gives index 7 % 3 = 1.
        val codeIdArray = resources.getStringArray(R.array.QUEUE_QUIT_STAY_ID)
        // Picks one of the configured ad code ids at random
        val codeId = codeIdArray[(0..Int.MAX_VALUE).random() % codeIdArray.size]
        // An empty id skips the request entirely, so nothing is logged and the banner stays empty.
        if (!TextUtils.isEmpty(codeId)) {
            val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setDownloadType(1)
                .setAdCount(1)
                .setExpressViewAcceptedSize(
                    expressViewWidth.toFloat(),
                    expressViewHeight.toFloat()
                )
                .build()
            // The request is logged with code 1 before loading starts; the callbacks below log -1
            // with the SDK error details, or 2 when the load completes.
            logViewModel.logAdEvent(1, codeId)
            bannerTTAdNative.loadBannerExpressAd(
                adSlot,
                object : TTAdNative.NativeExpressAdListener {

                    override fun onError(errorCode: Int, errorMessage: String) {
                        logViewModel.logAdEvent(
                            -1,
                            codeId,
                            errorCode,
                            errorMessage
                        )
                        LogUtils.e("id: $codeId loadBannerTTAd errorCode: $errorCode errorMessage: $errorMessage")
                    }

                    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                        // Code 2 is logged even when the list is null or empty. Only the first ad
                        // is kept; it gets a 30 000 ms slide interval and its listeners, and is
                        // then rendered.
                        logViewModel.logAdEvent(2, codeId)
                        if (ads != null) {
                            ads.firstOrNull()?.let {
                                expressAd = it
                                it.setSlideIntervalTime(30 * 1000)
                                setupInteractionListener(it)
                                expressAd?.render()
                            }
                        }
                    }

                }
            )
        }
    }

    private fun initAds() {
        // The ad native object is created first because loadBannerAd uses it.
        bannerTTAdNative = AdManagerHolder.get().createAdNative(context)
        loadBannerAd()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first because the ad callbacks write into it and initAds, at the end of
        // onCreate, starts the load.
        layoutAdBanner = findViewById(R.id.layout_ad_banner)
        val dialogRootLayout = findViewById<View>(R.id.dialog_root_layout)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(ContextCompat.getColor(dialogRootLayout.context, R.color.white))
        gradientDrawable.cornerRadius = dpToPx(12F).toFloat()
        gradientDrawable.shape = shape_rectangle
        dialogRootLayout.background = gradientDrawable
        // The close icon only dismisses, and neither callback runs.
        findViewById<View>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "使用秒进卡可以更快进入游戏哦"
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.context, R.color.color_3c))
        tvTitle.setTextSize(17F)
        tvTitle.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        tvTitle.gravity = Gravity.CENTER
        val tvMessage = findViewById<TextView>(R.id.tv_message)
        tvMessage.text = "平台游戏24小时无限使用"
        tvMessage.setTextColor(ContextCompat.getColor(tvMessage.context, R.color.color_87))
        tvMessage.setTextSize(12F)
        tvMessage.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        tvMessage.gravity = Gravity.CENTER
        val btnCancel = findViewById<TextView>(R.id.btn_cancel)
        val btnCancelDrawable = GradientDrawable()
        btnCancelDrawable.setColor(ContextCompat.getColor(btnCancel.context, R.color.white))
        // Uses 19 dp corners with a 1 dp grey outline; the fast-queue button uses the same radius
        // with a filled background and no outline.
        btnCancelDrawable.cornerRadius = dpToPx(19F).toFloat()
        btnCancelDrawable.shape = shape_rectangle
        btnCancelDrawable.setStroke((dpToPx(1F)), Color.parseColor("#9E9E9E"))
        btnCancel.background = btnCancelDrawable
        btnCancel.text = "退出排队"
        btnCancel.setTextSize(12F)
        btnCancel.setTextColor(ContextCompat.getColor(btnCancel.context, R.color.color_35))
        btnCancel.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        btnCancel.gravity = Gravity.CENTER
        // The popup is dismissed before quitQueue runs; the fast-queue button below uses the same
        // order with userFastQueue.
        btnCancel.setOnClickListener {
            dismiss()
            quitQueue.invoke()
        }
        val btnUserCard = findViewById<TextView>(R.id.btn_user_card)
        val userCardDrawable = GradientDrawable()
        userCardDrawable.setColor(ContextCompat.getColor(btnUserCard.context, R.color.color_f9dd4a))
        userCardDrawable.cornerRadius = dpToPx(19F).toFloat()
        userCardDrawable.shape = shape_rectangle
        btnUserCard.background = userCardDrawable
        btnUserCard.setTextColor(ContextCompat.getColor(btnUserCard.context, R.color.color_0d))
        btnUserCard.text = "立即使用"
        btnUserCard.setTextSize(12F)
        btnUserCard.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        btnUserCard.gravity = Gravity.CENTER
        btnUserCard.setOnClickListener {
            dismiss()
            userFastQueue.invoke()
        }
        initAds()
    }

    /**
     * Because show() sets destroy-on-dismiss, this runs after every dismiss and releases any ad
     * still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        expressAd?.destroy()
        expressAd = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_queue_quit_stay
    }


}
