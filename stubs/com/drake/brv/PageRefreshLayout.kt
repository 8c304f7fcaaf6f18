// Stand-in for BRV's PageRefreshLayout (not served): a layout holding one content view, with its load-more and state switches.
package com.drake.brv

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class PageRefreshLayout(context: Context) : FrameLayout(context) {
    private var loadMoreEnabled = false
    var stateEnabled = false

    fun setRefreshContent(content: View) {
        removeAllViews()
        addView(content)
    }

    fun setEnableLoadMore(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    /**
     * Nothing to set up: this stand-in has no refresh header, footer or state views.
     */
    fun initialize() {
    }
}
