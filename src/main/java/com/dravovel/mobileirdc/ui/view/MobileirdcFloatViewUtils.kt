/*
 * initFloatView creates a FloatView, adds it to rootLayout at wrap-content size and routes its
 * close callback to listener. release takes that view off rootLayout and drops the reference.
 */
package com.dravovel.mobileirdc.ui.view

import android.app.Activity
import android.view.ViewGroup
import com.dravovel.mobileirdc.ui.view.floatview.FloatView

/** The play screen's float button over [rootLayout]; closing it tells [listener]. */
class MobileirdcFloatViewUtils(
    private val activity: Activity,
    private val rootLayout: ViewGroup,
    private val listener: Listener
) {
    interface Listener {
        fun onCloseFloatView()
    }

    private var floatView: FloatView? = null

    /**
     * Only the newest view is kept for removal, so call release before calling this again.
     */
    fun initFloatView() {
        floatView = FloatView(activity) { listener.onCloseFloatView() }.also {
            rootLayout.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    fun release() {
        // Does nothing before initFloatView or after an earlier release.
        floatView?.let { rootLayout.removeView(it) }
        floatView = null
    }
}
