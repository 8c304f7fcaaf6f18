// Stand-in for EasyFloat (com.github.princekin-f:EasyFloat, not served): a float layout over the current activity.
package com.lzf.easyfloat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

class EasyFloat private constructor(private val activity: Activity) {
    private var layoutId = 0
    private var tag: String? = null
    private var x = 0
    private var y = 0
    private val callbacks = Callbacks()

    class Callbacks {
        internal var created: ((Boolean, String?, View?) -> Unit)? = null
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) { created = action }
    }

    fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
    fun setTag(tag: String) = apply { this.tag = tag }
    fun setShowPattern(pattern: ShowPattern) = this
    fun setSidePattern(pattern: SidePattern) = this
    fun setDragEnable(enable: Boolean) = this
    fun setLocation(x: Int, y: Int) = apply { this.x = x; this.y = y }
    fun registerCallback(builder: Callbacks.() -> Unit) = apply { callbacks.builder() }

    fun show() {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val view = LayoutInflater.from(activity).inflate(layoutId, content, false)
        view.tag = tag
        view.translationX = x.toFloat()
        view.translationY = y.toFloat()
        content.addView(view)
        callbacks.created?.invoke(true, null, view)
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = EasyFloat(activity)
    }
}
