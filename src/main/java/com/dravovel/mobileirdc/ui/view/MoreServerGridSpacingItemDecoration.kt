/*
 * Leaves the first row flush and puts gap pixels above each later item. Rows are counted by span
 * count, which comes from the GridLayoutManager, or is 1 for any other layout manager.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils

/** Gaps of the "more services" grid: 16dp between rows, none before the first. */
class MoreServerGridSpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = ConvertUtils.dp2px(16f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // For example, with 3 spans, positions 0 to 2 get no top gap and position 3 onward get
        // 16dp; a view with no adapter position reports -1 and gets none.
        if (parent.getChildAdapterPosition(view) >= spanCount) outRect.top = gap
    }
}
