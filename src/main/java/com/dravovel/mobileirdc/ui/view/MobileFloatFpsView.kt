/*
 * Builds, entirely in code, a small status badge with three parts: a tinted circle at the start, a
 * two-line delay label centred on that circle, and a two-line text block that fills the space to
 * the circle's right. The init block creates and constrains each child first, then adds all three
 * to this layout at the end. Constraints refer to siblings by the same string names used to make
 * their ids, so any name change must be made in both places. Callers reach the two labels through
 * the public properties and replace their placeholder texts.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.*
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 手机设备帧率信息展示视图
 */
class MobileFloatFpsView constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val circleViewId = "circleView"
    private val circleView: View
    private val networkSpeedViewId = "networkSpeedTextView"
    val networkDelayTextView: AppCompatTextView
    private val networkQualityViewId = "networkQualityTextView"

    /**
     * 网络质量
     */
    val networkQualityTextView: AppCompatTextView

    init {

        // Zero width and height with a 1:1 ratio make the circle span the layout's full height,
        // since it is pinned top to bottom, and become a square of that size; the oval background
        // then draws it as a circle.
        circleView = View(context).apply {
            id = circleViewId.toLayoutId()
            layout_width = 0
            layout_height = 0
            dimension_radio = "1:1"
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            bottom_toBottomOf = parent_id
            background = GradientDrawable().apply {
                shape = shape_oval
                setColor(ContextCompat.getColor(context, R.color.color_8_white))
            }
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                MarginLayoutParamsCompat.setMarginStart(this, dpToPx(4f))
                topMargin = dpToPx(4f)
                bottomMargin = dpToPx(4f)
            }
        }
        networkDelayTextView = AppCompatTextView(context).apply {
            id = networkSpeedViewId.toLayoutId()
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Constrained on all four sides to the circle, so the label is centred over it; it is
            // added after the circle and is therefore drawn on top.
            top_toTopOf = circleViewId
            start_toStartOf = circleViewId
            bottom_toBottomOf = circleViewId
            end_toEndOf = circleViewId
            text = "50\nms"
            textSize = 8f
            vertical_chain_style = chain_style
            includeFontPadding = false
            // An extra of -8 pixels and a 0.9 multiplier pull the two text lines closer together
            // so both fit inside the circle.
            setLineSpacing(-8f, 0.9f)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.color_6dd400))
        }
        networkQualityTextView = AppCompatTextView(context).apply {
            id = networkQualityViewId.toLayoutId()
            // Match-constraint on both axes lets this label stretch from the circle's end to the
            // parent's end and over the full height; the params are set before the margin cast
            // below, so the 4dp start gap lands on these params.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            top_toTopOf = parent_id
            start_toEndOf = circleViewId
            bottom_toBottomOf = parent_id
            end_toEndOf = parent_id
            text = "59FPS\n17.1kb"
            textSize = 8f
            vertical_chain_style = chain_style
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                MarginLayoutParamsCompat.setMarginStart(it, dpToPx(4f))
            }
            setTextColor(ContextCompat.getColor(context, R.color.color_70_white))
        }
        layout_width = wrap_content
        layout_height = wrap_content
        addView(circleView)
        addView(networkDelayTextView)
        addView(networkQualityTextView)
    }

    /**
     * Converts a dp value to whole pixels for this view's context.
     */
    private fun dpToPx(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }
}
