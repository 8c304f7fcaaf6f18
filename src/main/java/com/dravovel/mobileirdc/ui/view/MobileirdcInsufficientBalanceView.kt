/*
 * Builds, in code, a low-balance banner: a 22dp-high bar holding a message and a top-up button,
 * with a close icon centred beneath it. The message and button are children of the inner bar, so
 * their parent constraints refer to the bar. The close icon sits in this outer layout and is tied
 * to the bar by the bar's string name. The button and close icon are public so callers can react
 * to taps. The message can be swapped with setInsufficientBalanceText.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.dravovel.mobileirdc.R
import com.timmy.customlayout.*
import me.jessyan.autosize.utils.AutoSizeUtils

class MobileirdcInsufficientBalanceView constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {
    private val contentLayoutId = "layoutInsufficientContent"
    private val contentLayout: ConstraintLayout

    private val balanceTextViewId = "tvInsufficientBalance"
    private val balanceTextView: TextView

    private val buttonCardPayId = "buttonCardPay"

    /**
     * 快速支付按钮
     */
    val buttonCardPay: TextView

    /**
     * 关闭布局
     */
    val closeImageView: AppCompatImageView

    init {


        contentLayout = ConstraintLayout(context).apply {
            id = contentLayoutId.toLayoutId()
            // Fixed 22dp height with wrap-content width: the bar widens with the message and
            // button but keeps its height.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(22f))
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            end_toEndOf = parent_id
            background =
                ContextCompat.getDrawable(context, R.drawable.shape_machine_normal)
        }
        balanceTextView = TextView(context).apply {
            id = balanceTextViewId.toLayoutId()
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            text = "你的余额已不足, 请及时续费"
            textSize = 8f
            setTextColor(ContextCompat.getColor(context, R.color.white))
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                MarginLayoutParamsCompat.setMarginStart(this, dp(9f))
                MarginLayoutParamsCompat.setMarginEnd(this, dp(9f))
            }
            top_toTopOf = parent_id
            start_toStartOf = parent_id
            // This and the button's start_toEndOf link the two views to each other, so they sit
            // side by side between the bar's edges instead of overlapping.
            end_toStartOf = buttonCardPayId
            bottom_toBottomOf = parent_id
        }

        buttonCardPay = TextView(context).apply {
            id = buttonCardPayId.toLayoutId()
            // Fixed 52dp width; the match-constraint height, with top and bottom tied to the bar,
            // makes the button fill the bar's full 22dp height.
            layoutParams = ConstraintLayout.LayoutParams(
                dp(52f),
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            )
            text = "快速充值"
            textSize = 8f
            setTextColor(ContextCompat.getColor(context, R.color.color_0d))

            top_toTopOf = parent_id
            start_toEndOf = balanceTextViewId
            end_toEndOf = parent_id
            bottom_toBottomOf = parent_id
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                shape = shape_rectangle
                // The corner radius is set in pixels, so 6dp is converted and then turned into a
                // Float.
                cornerRadius = dp(6f).toFloat()
                setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            }
        }
        // The icon gets no id, and no other view here constrains to it.
        closeImageView = AppCompatImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setImageResource(R.mipmap.img_keyboard_close)
            // Sits under the bar and is centred on it horizontally, so its position follows the
            // bar's width.
            top_toBottomOf = contentLayoutId
            start_toStartOf = contentLayoutId
            end_toEndOf = contentLayoutId
            // 10dp of padding on every side enlarges the tappable area around the icon without
            // changing the image size.
            val padding = dp(10f)
            this.setPadding(padding, padding, padding, padding)
        }
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        contentLayout.addView(balanceTextView)
        contentLayout.addView(buttonCardPay)
        // The bar is added before the close icon, which refers to it by name; the message and
        // button were already placed inside the bar.
        addView(contentLayout)
        addView(closeImageView)
    }


    /**
     * 设置余额不足文本
     */
    fun setInsufficientBalanceText(insufficientBalanceText: String) {
        // Replaces the default message; because the bar wraps its content, its width changes with
        // the length of the new text.
        balanceTextView.text = insufficientBalanceText
    }

    private fun dp(dpValue: Float): Int {
        return AutoSizeUtils.dp2px(context, dpValue)
    }
}
