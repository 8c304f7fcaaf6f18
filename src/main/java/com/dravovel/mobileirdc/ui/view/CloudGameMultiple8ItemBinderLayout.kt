/*
 * Builds a fixed-height card in code, with a title strip pinned to the top and a Banner that fills
 * the space below it. Both children are created as property initializers and are added only in
 * init. The banner finds the title through the shared string id, so the two ids must stay in step.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.CloudGameMultiple8ItemBinderBannerAdapter
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_id
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.match_parent
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import com.youth.banner.Banner

class CloudGameMultiple8ItemBinderLayout constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val titleLayoutId = "titleLayout"
    private val bannerId = "banner_id"
    private val titleLayout = CloudGameItemTitleLayout(context).apply {
        layout_id = titleLayoutId
        layout_width = match_parent
        layout_height = 60
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
    }

    val banner = Banner<Any, CloudGameMultiple8ItemBinderBannerAdapter>(context).apply {
        layout_id = bannerId
        layout_width = match_parent
        // Zero means match constraints, so the banner stretches from the title's bottom to the
        // parent's bottom. With a root of 343 and a title of 60, the banner gets 283.
        layout_height = 0
        top_toBottomOf = titleLayoutId
        bottom_toBottomOf = parent_id
        start_toStartOf = parent_id
        end_toEndOf = parent_id
    }

    init {
        layout_width = match_parent
        layout_height = 343

        addView(titleLayout)
        addView(banner)
    }

    /**
     * A GONE child collapses to a point at the parent's top, so the banner grows to the full 343.
     */
    fun hideTitleLayout() {
        titleLayout.visibility = View.GONE
    }
}
