/*
 * Builds the section header in code: a title pinned to the start and a tap area at the end that
 * wraps the "more" label. Top and bottom constraints to the parent centre both vertically.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.top_toTopOf
import com.timmy.customlayout.wrap_content

/**
 * Header of a home section: the title at the start and a "more" button at the end.
 */
class CloudGameItemTitleLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val titleTextView = TextView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        textSize = 16f
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Public so callers can restyle the label; it has no constraints inside its wrapper, which
     * wraps it tightly.
     */
    val moreTextView = TextView(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        text = "更多"
        textSize = 12f
        setTextColor(ContextCompat.getColor(context, R.color.color_65_white))
    }

    /**
     * Wraps the label so the whole box is the tap target.
     */
    val moreConstraintLayout = ConstraintLayout(context).apply {
        layout_width = wrap_content
        layout_height = wrap_content
        top_toTopOf = parent_id
        end_toEndOf = parent_id
        bottom_toBottomOf = parent_id
        addView(moreTextView)
    }

    /**
     * Runs after the property initializers above, so both views already exist when they are added.
     */
    init {
        addView(titleTextView)
        addView(moreConstraintLayout)
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    /**
     * Sets the listener on the wrapper, not the label, and replaces any earlier listener.
     */
    fun setMoreConstraintLayoutClickListener(clickListener: View.OnClickListener) {
        moreConstraintLayout.setOnClickListener(clickListener)
    }
}
