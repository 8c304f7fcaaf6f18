// Stand-in for WheelView (com.github.zyyoona7:wheelview, not served): a list of items with a selected one, its look held as set.
package com.zyyoona7.wheel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

open class WheelView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: List<T> = emptyList()
    var isSoundEffect = false
    var isCyclic = false
    var textAlign = 1
    var visibleItems = 5
    var lineSpacing = 0f
    var isCurved = true
    var curvedArcDirection = 1
    var isShowDivider = false
    var dividerType = 0
    var dividerColor = 0
    var dividerHeight = 0f
    var selectedItemTextColor = 0
    var normalItemTextColor = 0
    var textSize = 0f
    var refractRatio = 1f
    private var listener: OnItemSelectedListener<T>? = null

    fun interface OnItemSelectedListener<T> {
        fun onItemSelected(wheelView: WheelView<T>, data: T, position: Int)
    }

    fun setTextSize(size: Float, isSp: Boolean) {
        textSize = if (isSp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics) else size
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener<T>?) {
        this.listener = listener
    }

    /** The item the wheel stops at, as the user's scroll selects it. */
    fun setSelectedItemPosition(position: Int) {
        listener?.onItemSelected(this, data[position], position)
    }
}
