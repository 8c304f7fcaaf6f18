package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The often-played games: up to three in one row, not scrolled. */
class GameOftenLayoutManager(context: Context) : GridLayoutManager(context, 3) {
    override fun canScrollVertically() = false
}
