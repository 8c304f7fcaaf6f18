/*
 * Spaces RecyclerView grid items evenly between columns and below every row.
 */
package com.dravovel.mobileirdc.ui.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GameLibraryItemDecoration(val spanCount: Int, val rowSpacing: Int, val columnSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column
        // Splits columnSpacing between neighbours: with spanCount 3 and spacing 30, the columns
        // get left/right offsets of 0/20, 10/10 and 20/0, so each item gives up 20 and every inner
        // gap is 30.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        outRect.bottom = rowSpacing // item bottom
    }
}
