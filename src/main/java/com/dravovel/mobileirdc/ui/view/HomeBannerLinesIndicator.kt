/*
 * Draws a banner page indicator as a row of solid rectangles: the current page is drawn with the
 * selected colour and width, and the others with the normal ones. The row is drawn from the left
 * edge with a fixed gap, and onMeasure sizes the view to exactly fit it.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.youth.banner.indicator.BaseIndicator

class HomeBannerLinesIndicator : BaseIndicator {

    init {
        mPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val indicatorSize = config.indicatorSize
        // With zero or one page, nothing beyond the base drawing is painted.
        if (indicatorSize <= 1) {
            return
        }
        var left = 0f
        for (i in 0 until indicatorSize) {
            if (config.currentPosition == i) {
                mPaint.color = config.selectedColor
            } else {
                mPaint.color = config.normalColor
            }

            val width = if (config.currentPosition == i) {
                config.selectedWidth
            } else {
                config.normalWidth
            }
            canvas.drawRect(left, 0f, (left + width), config.height.toFloat(), mPaint)
            left += width + config.indicatorSpace.toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val indicatorSize = config.indicatorSize
        if (indicatorSize <= 1) {
            return
        }
        // Exactly one item is selected. For example, 4 pages, a gap of 10, selected width 40 and
        // normal width 20 give 3·10 + 40 + 3·20 = 130.
        val measuredWidth =
            (indicatorSize - 1) * config.indicatorSpace + config.selectedWidth + config.normalWidth * (indicatorSize - 1)
        setMeasuredDimension(measuredWidth, config.height)
    }
}
