/*
 * Shows an icon and a white text label side by side in a vertically centred horizontal row, both
 * created in code. Sizes are given in dp and converted to pixels through AutoSizeUtils, so they
 * follow that library's screen adaptation. setOnlineNumber parses a string count, substitutes
 * fixed numbers for empty, zero or unparsable input, caps the display at 999 and adds an "h"
 * suffix.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dravovel.mobileirdc.R
import com.timmy.customlayout.toLayoutId

import me.jessyan.autosize.utils.AutoSizeUtils

class GameOnlineUserLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val imageViewKey = "gameOnlineImageView"
    /**
     * 12 by 12 dp with a 0.5 dp top margin; dpToPx is a member function, so it can be called while
     * this property is being initialized.
     */
    private val iconView = ImageView(context).apply {
        id = imageViewKey.toLayoutId()
        layoutParams = LayoutParams(dpToPx(12f), dpToPx(12f)).apply {
            topMargin = dpToPx(0.5f)
        }
        setImageResource(R.mipmap.img_game_clear_time)
    }

    /**
     * dp转px
     */
    private  fun dpToPx(dp: Float): Int {
        return AutoSizeUtils.dp2px(context, dp.toFloat());
    }

    private val onlineText = TextView(context).apply {
        id = imageViewKey.toLayoutId()
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = dpToPx(2f)
        }
        textSize = 12F
        typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
        setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    private val textViewKey = "gameOnlineImageView"

    /**
     * Runs after iconView and onlineText are initialized because both are declared above it.
     */
    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        addView(iconView)
        addView(onlineText)
    }

    /**
     * 将数字格式化为显示格式
     * @param onlineNumber 原始数字
     * @return 格式化后的字符串
     */
    private fun formatOnlineNumber(onlineNumber: Int): String {
        return when {
            onlineNumber >= 10000 -> {
                val wan = onlineNumber / 10000
                val remainder = onlineNumber % 10000
                if (remainder == 0 || remainder.toString().isEmpty()) {
                    "$wan" + "万"
                } else {
                    val firstDigit = remainder.toString().substring(0, 1)
                    "$wan.$firstDigit" + "万"
                }
            }
            else -> onlineNumber.toString()
        }
    }
    /**
     * Each argument is in dp and is converted separately before being passed to setPadding.
     */
    fun setPaddingDp(left: Float,top: Float,right: Float,bottom: Float) {
        setPadding(dpToPx(left),dpToPx(top),dpToPx(right),dpToPx(bottom))
    }

    /**
     * 设置在线人数
     * @param onlineNumber 在线人数
     */
    fun setOnlineNumber(onlineNumber: String) {
        // Empty input or "0" gives 99, and text that is not an integer, such as "abc", gives 999
        // because toInt throws.
        val tempOnlineNumber = try {
            if (onlineNumber.isNotEmpty() && onlineNumber.toInt() != 0) {
                onlineNumber.toInt()
            } else {
                99
            }
        } catch (e: Throwable) {
            999
        }
        // Every value above 999 gets the same label: "1500" shows "999+h", while "42" shows "42h".
        val onlineNumberString = if (tempOnlineNumber > 999) {
            "999+h"
        } else {
            "${tempOnlineNumber}h"
        }
        onlineText.text = onlineNumberString
    }
}
