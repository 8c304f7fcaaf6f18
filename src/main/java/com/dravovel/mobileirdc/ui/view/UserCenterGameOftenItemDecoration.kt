package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils

/** Gaps between the often-played games of the "my" tab: 12dp between neighbours. */
class UserCenterGameOftenItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = ConvertUtils.dp2px(12f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = gap
    }
}
