/*
 * Loads and plays reward videos through TTAdSdk behind the AdPlatform contract. init starts the
 * SDK through AdManagerHolder. loadRewardVideo builds a slot for the current user, requests the ad
 * and plays it as soon as it is cached, relaying playback events to the caller's SimpleAdListener.
 */
package com.dravovel.mobileirdc.ext.advertise

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import java.lang.ref.WeakReference

class RewardVideoPlatform : AdPlatform {

    override fun setListener(listener: AdEventListener) {
    }

    /**
     * Does nothing, but it is called from the cached callback just before the video is shown.
     */
    override fun onCached() {
    }

    /**
     * Reused across loads while non-null; it is cleared on close or completion, so the next load
     * asks AdManagerHolder for a new one.
     */
    var adNative: TTAdNative? = null
    override val tag: String
        get() = AdKeys.slotTag

    override fun init(context: Context) {
        // Skips SDK setup when the SDK already reports success, so repeated calls do not start it
        // again.
        if (!TTAdSdk.isInitSuccess()) {
            AdManagerHolder.init(context)
        }
    }

    override fun loadRewardVideo(context: Context, posId: String, listener: SimpleAdListener) {
        // Held weakly so the pending request does not keep the caller alive; once the caller is
        // collected, get() returns null.
        val weakContext = WeakReference<Context?>(context)

        // Read synchronously on the calling thread and passed to the slot as the user id.
        val uid =
            AppDatabase.getInstance().userDao().getUser().userId
        if (adNative == null) {
            adNative = AdManagerHolder.getAdManager().createAdNative(weakContext.get())
        }

        // posId serves as both the slot code id and the media extra; the video is requested in
        // vertical orientation.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(posId)
            .setSupportDeepLink(true)
            .setDownloadType(TTAdConstant.DOWNLOAD_TYPE_POPUP)
            .setUserID(uid)
            .setMediaExtra(posId)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        //请求广告数据
        adNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {

            override fun onError(code: Int, errorMessage: String) {
                listener.onError(code, errorMessage)
            }

            // This variant only logs; the overload that receives the ad does the showing.
            override fun onRewardVideoCached() {
                LogUtils.d("onRewardVideoCached")
            }

            // Plays the ad as soon as it is cached, so loading a reward video also shows it; the
            // cast throws if the context is not an Activity.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                this@RewardVideoPlatform.onCached()
                LogUtils.d("onRewardVideoCached with param")
                ad?.showRewardVideoAd(
                    weakContext.get() as Activity?,
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test"
                )
            }

            // onLoaded fires when the ad object arrives, before its video is cached and shown.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                listener.onLoaded()
                // Shown once, when cached; interaction callbacks are attached before that.
                ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        listener.onShow()
                    }

                    override fun onAdVideoBarClick() {
                        listener.onVideoBarClick()
                    }

                    override fun onAdClose() {
                        listener.onClose()
                        adNative = null
                    }

                    override fun onVideoComplete() {
                        listener.onComplete()
                        adNative = null
                    }

                    override fun onVideoError() {
                        // Sends code 0 because this SDK callback supplies no error code.
                        listener.onError(0, "onRewardVideoAdLoad_onVideoError")
                    }

                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?,
                        errorCode: Int,
                        errorMsg: String?
                    ) {
                        // Only the verify flag is forwarded; the amount, name and error details
                        // are dropped.
                        listener.onReward(rewardVerify)
                    }

                    override fun onSkippedVideo() {
                        listener.onSkipped()
                    }
                })
            }
        })

    }

    override fun showInView(
        context: Context,
        adId: String,
        parentView: ViewGroup,
        listener: SimpleAdListener
    ) {
    }


    /**
     * Reads the app id and app name from string resources and allows direct downloads on Wi-Fi and
     * 3G.
     */
    fun buildConfig(context: Context): TTAdConfig? {
        val appId: String = context.resources.getString(R.string.TT_AD_APP_ID)
        return TTAdConfig.Builder()
            .appId(appId)
            .useTextureView(true)
            .allowShowNotify(false)
            .appName(context.getString(R.string.app_name))
            .debug(false)
            .directDownloadNetworkType(
                TTAdConstant.NETWORK_STATE_WIFI,
                TTAdConstant.NETWORK_STATE_3G
            )
            .supportMultiProcess(true)
            .needClearTaskReset()
            .build()
    }

}
