package com.dravovel.mobileirdc.app.utils

import android.view.View
import android.view.ViewGroup

/**
 * The floating view shown over the app's screens; whoever shows one puts it in floatView.
 */
object FloatViewUtils {
    var floatView: View? = null

    fun dismissFloatView() {
        floatView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        floatView = null
    }
}
