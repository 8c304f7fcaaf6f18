package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The "more services" grid: four entries a row, scrolled with the page rather than by itself. */
class MoreServerLayoutManager(context: Context) : GridLayoutManager(context, 4) {
    override fun canScrollVertically() = false
}
