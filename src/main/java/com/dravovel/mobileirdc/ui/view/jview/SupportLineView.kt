package com.dravovel.mobileirdc.ui.view.jview

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Guide line of the key editor, placed in a FrameLayout by its margins: orientation 1 is vertical,
 * 2 horizontal. Dragged keys snap to it.
 */
class SupportLineView(context: Context, private val orientation: Int) : View(context) {
    fun getOrientation(): Int = orientation

    fun getLeftMargin(): Int = (layoutParams as ViewGroup.MarginLayoutParams).leftMargin

    fun getTopMargin(): Int = (layoutParams as ViewGroup.MarginLayoutParams).topMargin
}
