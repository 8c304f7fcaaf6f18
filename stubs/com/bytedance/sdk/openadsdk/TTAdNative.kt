// Stands in for Pangle's ad loader (the ad SDK is not served): a code id of digits gets a rewarded
// video or a banner, loaded on the main thread; any other code id gets the SDK's error.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

class TTAdNative(private val context: Context? = null) {
    interface RewardVideoAdListener {
        fun onError(code: Int, errorMessage: String)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached()
        fun onRewardVideoCached(ad: TTRewardVideoAd?)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String)
        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }

    private fun valid(adSlot: AdSlot) = adSlot.codeId.isNotEmpty() && adSlot.codeId.all { it.isDigit() }

    fun loadBannerExpressAd(adSlot: AdSlot?, listener: NativeExpressAdListener) {
        Handler(Looper.getMainLooper()).post {
            if (adSlot == null || !valid(adSlot)) listener.onError(40006, "code id invalid: ${adSlot?.codeId}")
            else listener.onNativeExpressAdLoad(mutableListOf(TTNativeExpressAd(View(context))))
        }
    }

    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener) {
        Handler(Looper.getMainLooper()).post {
            if (!valid(adSlot)) {
                listener.onError(40006, "code id invalid: ${adSlot.codeId}")
                return@post
            }
            val ad = TTRewardVideoAd()
            listener.onRewardVideoAdLoad(ad)
            listener.onRewardVideoCached()
            listener.onRewardVideoCached(ad)
        }
    }
}
