/*
 * Builds a compact row in code. From the left, it holds a 16dp icon and a white 9sp label in a
 * horizontal chain across the parent, plus a 1dp by 8dp divider. The label has a 4dp start margin.
 * The divider has no id and is pinned only to the parent's start, top and bottom, so it sits
 * vertically centred at the left edge with no sibling depending on it. Content comes in through
 * one call, setIconAndText, which sets both the icon and the label together.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.end_toStartOf
import com.timmy.customlayout.horizontal_chain_style
import com.timmy.customlayout.chain_style
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toEndOf
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toTopOf
import me.jessyan.autosize.utils.AutoSizeUtils

class MobileFloatChildView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val imageViewId = "imageView"

    private val textViewId = "textView"

    private val imageView = AppCompatImageView(context).apply {
        id = imageViewId.toLayoutId()
        layoutParams = LayoutParams(dpToPx(16f), dpToPx(16f))
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        // The icon's end is tied to the label and the label's start to the icon, so the two form a
        // chain that is positioned as one group between the parent's start and end.
        end_toStartOf = textViewId
        horizontal_chain_style = chain_style
    }

    private val textView = AppCompatTextView(context).apply {
        id = textViewId.toLayoutId()
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        top_toTopOf = parent_id
        start_toEndOf = imageViewId
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id

        //设置文本大小(单位:sp)
        textSize = 9F
        setTextColor(ContextCompat.getColor(context, R.color.white))
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginStart(it, dpToPx(4f))
        }
    }

    private val dividerView = View(context).apply {
        layoutParams = LayoutParams(dpToPx(1f), dpToPx(8f))
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_30_white))
    }


    init {
        addView(imageView)
        addView(textView)
        addView(dividerView)
    }


    private fun dpToPx(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }


    /**
     * The icon argument is a drawable resource id, which is handed to setImageResource.
     */
    fun setIconAndText(icon: Int, textStr: String) {
        imageView.setImageResource(icon)
        textView.text = textStr
    }


}
