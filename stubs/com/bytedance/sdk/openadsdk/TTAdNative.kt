// Stands in for Pangle's ad loader (the ad SDK is not served): a code id of digits gets a rewarded
// video, loaded and cached on the main thread; any other code id gets the SDK's error.
package com.bytedance.sdk.openadsdk

import android.os.Handler
import android.os.Looper

class TTAdNative {
    interface RewardVideoAdListener {
        fun onError(code: Int, errorMessage: String)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached()
        fun onRewardVideoCached(ad: TTRewardVideoAd?)
    }

    fun loadRewardVideoAd(adSlot: AdSlot, listener: RewardVideoAdListener) {
        Handler(Looper.getMainLooper()).post {
            if (adSlot.codeId.isEmpty() || !adSlot.codeId.all { it.isDigit() }) {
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
