/*
 * Stacks a title strip over a RecyclerView in code, and the whole layout wraps its content.
 * Callers reach the title only through the forwarding methods below. They fill the list through
 * the public recyclerView.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_id
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.wrap_content

class CloudGameMultiple9ItemBinderLayout constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val titleLayoutId = "titleLayout"
    private val titleLayout = CloudGameItemTitleLayout(context).apply {
        layout_id = titleLayoutId
        layout_width = match_parent
        layout_height = 60
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
    }

    /**
     * No layout id is set here, because no sibling constrains against the list; only the title's
     * id is referenced.
     */
    val recyclerView = RecyclerView(context).apply {
        layout_width = match_parent
        layout_height = wrap_content
        top_toBottomOf = titleLayoutId
        start_toStartOf = parent_id
        end_toEndOf = parent_id
    }

    init {
        layout_width = match_parent
        // With wrap content on both the root and the list, the height is 60 plus the list's
        // measured height. For example, a 240-tall list gives 300.
        layout_height = wrap_content

        addView(titleLayout)
        addView(recyclerView)
    }

    /**
     * This hides both the container and its text, but the title itself stays visible.
     */
    fun hideMoreViews() {
        titleLayout.moreConstraintLayout.visibility = View.GONE
        titleLayout.moreTextView.visibility = View.GONE
    }

    fun setMoreConstraintLayoutClickListener(clickListener: View.OnClickListener) {
        titleLayout.setMoreConstraintLayoutClickListener(clickListener)
    }

    fun setTitleText(titleText: String) {
        titleLayout.setTitle(titleText)
    }

    /**
     * This applies to the whole title strip, not just its text. Passing View.GONE lets the list
     * move up to the parent's top.
     */
    fun setTitleTextVisibility(visibility: Int) {
        titleLayout.visibility = visibility
    }
}
