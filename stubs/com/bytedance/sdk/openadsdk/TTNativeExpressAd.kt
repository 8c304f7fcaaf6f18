// Stands in for Pangle's native express (banner) ad (the ad SDK is not served): render hands the
// listener its view, a plain placeholder.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.view.View

class TTNativeExpressAd(private val view: View) {
    interface ExpressAdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onRenderFail(view: View?, msg: String?, code: Int)
        fun onRenderSuccess(view: View?, width: Float, height: Float)
    }

    private var listener: ExpressAdInteractionListener? = null

    fun setSlideIntervalTime(intervalTime: Int) {}

    fun setExpressInteractionListener(listener: ExpressAdInteractionListener) {
        this.listener = listener
    }

    fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {}

    fun render() {
        listener?.onRenderSuccess(view, view.width.toFloat(), view.height.toFloat())
    }

    fun destroy() {
        listener = null
    }
}
