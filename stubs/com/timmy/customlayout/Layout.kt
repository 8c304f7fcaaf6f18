// Stands in for the in-house com.timmy.customlayout layout DSL (not served): string ids, sizes and ConstraintLayout constraints set on views in code.
package com.timmy.customlayout

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout

const val parent_id = "parent_id"
const val match_parent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrap_content = ViewGroup.LayoutParams.WRAP_CONTENT
const val chain_style = ConstraintLayout.LayoutParams.CHAIN_PACKED
const val shape_rectangle = GradientDrawable.RECTANGLE
const val gradient_type_linear = GradientDrawable.LINEAR_GRADIENT
val gradient_left_right = GradientDrawable.Orientation.LEFT_RIGHT
const val shape_oval = GradientDrawable.OVAL
const val state_selected = android.R.attr.state_selected
const val state_unselected = -android.R.attr.state_selected

/** The view id a string names; parent_id names the parent. */
fun String.toLayoutId(): Int = if (this == parent_id) ConstraintLayout.LayoutParams.PARENT_ID else hashCode()

var View.layout_id: String
    get() = id.toString()
    set(value) {
        id = value.toLayoutId()
    }

/** Positive sizes are dp; 0, match_parent and wrap_content are kept as they are. */
var View.layout_width: Int
    get() = marginParams.width
    set(value) {
        marginParams.width = value.dp
        layoutParams = layoutParams
    }

var View.layout_height: Int
    get() = marginParams.height
    set(value) {
        marginParams.height = value.dp
        layoutParams = layoutParams
    }

var View.top_toTopOf: String
    get() = constraintParams.topToTop.toString()
    set(value) = constrain { topToTop = value.toLayoutId() }
var View.top_toBottomOf: String
    get() = constraintParams.topToBottom.toString()
    set(value) = constrain { topToBottom = value.toLayoutId() }
var View.bottom_toBottomOf: String
    get() = constraintParams.bottomToBottom.toString()
    set(value) = constrain { bottomToBottom = value.toLayoutId() }
var View.bottom_toTopOf: String
    get() = constraintParams.bottomToTop.toString()
    set(value) = constrain { bottomToTop = value.toLayoutId() }
var View.start_toStartOf: String
    get() = constraintParams.startToStart.toString()
    set(value) = constrain { startToStart = value.toLayoutId() }
var View.start_toEndOf: String
    get() = constraintParams.startToEnd.toString()
    set(value) = constrain { startToEnd = value.toLayoutId() }
var View.end_toEndOf: String
    get() = constraintParams.endToEnd.toString()
    set(value) = constrain { endToEnd = value.toLayoutId() }
var View.end_toStartOf: String
    get() = constraintParams.endToStart.toString()
    set(value) = constrain { endToStart = value.toLayoutId() }
var View.horizontal_chain_style: Int
    get() = constraintParams.horizontalChainStyle
    set(value) = constrain { horizontalChainStyle = value }
var View.vertical_chain_style: Int
    get() = constraintParams.verticalChainStyle
    set(value) = constrain { verticalChainStyle = value }
var View.vertical_bias: Float
    get() = constraintParams.verticalBias
    set(value) = constrain { verticalBias = value }
var View.dimension_radio: String
    get() = constraintParams.dimensionRatio
    set(value) = constrain { dimensionRatio = value }
var View.width_percentage: Float
    get() = constraintParams.matchConstraintPercentWidth
    set(value) = constrain {
        matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT
        matchConstraintPercentWidth = value
    }

val Int.dp: Int
    get() = if (this > 0) (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt() else this

private val View.marginParams: ViewGroup.MarginLayoutParams
    get() = layoutParams as? ViewGroup.MarginLayoutParams
        ?: ViewGroup.MarginLayoutParams(layoutParams ?: ViewGroup.LayoutParams(wrap_content, wrap_content)).also { layoutParams = it }

/** The view's params as ConstraintLayout params, made from the size and margins it has. */
private val View.constraintParams: ConstraintLayout.LayoutParams
    get() = layoutParams as? ConstraintLayout.LayoutParams ?: ConstraintLayout.LayoutParams(marginParams).also {
        val old = marginParams
        it.setMargins(old.leftMargin, old.topMargin, old.rightMargin, old.bottomMargin)
        layoutParams = it
    }

private inline fun View.constrain(block: ConstraintLayout.LayoutParams.() -> Unit) {
    layoutParams = constraintParams.apply(block)
}
