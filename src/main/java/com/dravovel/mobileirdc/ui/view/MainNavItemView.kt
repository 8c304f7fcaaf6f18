package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.bottom_toBottomOf
import com.timmy.customlayout.bottom_toTopOf
import com.timmy.customlayout.end_toEndOf
import com.timmy.customlayout.vertical_chain_style
import com.timmy.customlayout.chain_style
import com.timmy.customlayout.parent_id
import com.timmy.customlayout.start_toStartOf
import com.timmy.customlayout.state_selected
import com.timmy.customlayout.state_unselected
import com.timmy.customlayout.toLayoutId
import com.timmy.customlayout.top_toBottomOf
import com.timmy.customlayout.top_toTopOf
import me.jessyan.autosize.utils.AutoSizeUtils

class MainNavItemView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * These string names serve both as the source of each child's view id and as the target of
     * sibling constraints, so renaming one would break the other.
     */
    private val imageViewId = "imageView"

    private val textViewId = "textView"

    private val redPointViewId = "redPointView"

    /**
     * These are lateinit because the caller supplies them after construction. Reading either one
     * before it is set throws, which is why each setter checks the other with isInitialized.
     */
    private lateinit var selectDrawable: Drawable
    private lateinit var unSelectDrawable: Drawable

    private val imageView = AppCompatImageView(context).apply {
        id = imageViewId.toLayoutId()
        layoutParams = LayoutParams(dpToPx(24f), dpToPx(24f))
        top_toTopOf = parent_id
        start_toStartOf = parent_id
        // The icon's bottom is tied to the label and the label's top to the icon, and the two form
        // a chain. With chain_style, the pair is laid out together between the parent's top and
        // bottom.
        bottom_toTopOf = textViewId
        end_toEndOf = parent_id
        vertical_chain_style = chain_style
    }

    private val textView = AppCompatTextView(context).apply {
        id = textViewId.toLayoutId()
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        top_toBottomOf = imageViewId
        start_toStartOf = parent_id
        bottom_toBottomOf = parent_id
        end_toEndOf = parent_id

        //设置文本大小(单位:sp)
        maxLines = 1
        textSize = 11F
        setTextColor(ContextCompat.getColor(context, R.color.color_3c))
        typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
    }

    private val redPointView = View(context).apply {
        id = redPointViewId.toLayoutId()
        layoutParams = LayoutParams(dpToPx(7f), dpToPx(7f))
        setBackgroundResource(R.drawable.shape_mobileirdc_float_network_state_high)
        // This replaces the size-only params with circle positioning. The dot's centre sits
        // dpToPx(13f) from the icon's centre at 45 degrees, and ConstraintLayout counts that angle
        // clockwise from the top, which puts the dot at the icon's upper right.
        layoutParams = (layoutParams as LayoutParams).apply {
            circleConstraint = imageViewId.toLayoutId()
            circleAngle = 45f
            circleRadius = dpToPx(13f)
        }
        visibility = View.GONE
    }


    /**
     * The views are added in this order, so the dot is drawn after the icon and label and so lies
     * over them.
     */
    init {
        addView(imageView)
        addView(textView)
        addView(redPointView)
    }

    /**
     * StateListDrawable uses the first added state set that matches the view's current state.
     * Because of that, swapping these two addState calls can change which drawable shows.
     */
    private fun refreshImageState() {
        val listDrawable = StateListDrawable()
        listDrawable.addState(intArrayOf(state_unselected), unSelectDrawable)
        listDrawable.addState(intArrayOf(state_selected), selectDrawable)
        imageView.setImageDrawable(listDrawable)
    }


    /**
     * Converts dp to pixels with AutoSizeUtils, using this view's context. It is called while the
     * children are being initialized.
     */
    private fun dpToPx(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }


    //是否显示红点
    fun setRedPointVisible(show: Boolean) {
        redPointView.visibility = if (show) View.VISIBLE else View.GONE
    }

    //选中状态图片
    fun setImageSelectBitmap(drawable: Drawable) {
        this.selectDrawable = drawable
        if (::unSelectDrawable.isInitialized) {
            refreshImageState()
        }
    }

    //未选中状态图片
    fun setImageUnSelectBitmap(drawable: Drawable) {
        this.unSelectDrawable = drawable
        if (::selectDrawable.isInitialized) {
            refreshImageState()
        }
    }

    fun setText(text: String) {
        textView.text = text
    }
}
