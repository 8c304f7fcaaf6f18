package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.hypot
import kotlin.math.min

/**
 * 摇杆
 *
 * The knob follows the finger inside the circle inscribed in the view. Each move reports the knob
 * centre and the box it can reach (the circle less the knob radius, rockerRadius in dp); release
 * re-centres it. directionMode tells the left stick from the right one.
 */
@SuppressLint("AppCompatCustomView")
class HandleStickView(context: Context) : CustomHandleKeyView(context) {
    var rockerRadius = 0
    var rockerBitmap: Bitmap? = null
    var directionMode = DirectionMode.L
    var onHandleStickOperateListener: OnHandleStickOperateListener? = null

    private var defaultBitmap: Bitmap? = null
    private var pressBitmap: Bitmap? = null
    private var pressed = false
    private var knobX = 0f
    private var knobY = 0f
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setBackgroundBitmaps(defaultBitmap: Bitmap?, pressBitmap: Bitmap?) {
        this.defaultBitmap = defaultBitmap
        this.pressBitmap = pressBitmap
        invalidate()
    }

    private fun knobRadius() = rockerRadius * resources.displayMetrics.density

    /** Press at (x, y) in this view: the offset from the centre, then the knob moves there. */
    fun startDrag(x: Float, y: Float) {
        pressed = true
        onHandleStickOperateListener?.onStickDelta((x - width / 2f).toInt(), (y - height / 2f).toInt(), directionMode)
        drag(x, y)
    }

    fun drag(x: Float, y: Float) {
        val centerX = width / 2f
        val centerY = height / 2f
        val range = min(width, height) / 2f - knobRadius()
        var dx = x - centerX
        var dy = y - centerY
        val length = hypot(dx, dy)
        if (length > range) {
            dx = dx * range / length
            dy = dy * range / length
        }
        knobX = centerX + dx
        knobY = centerY + dy
        invalidate()
        onHandleStickOperateListener?.onStickPositionChanged(
            knobX.toInt(), knobY.toInt(), (centerX + range).toInt(), (centerY + range).toInt(),
            (centerX - range).toInt(), (centerY - range).toInt(), directionMode
        )
    }

    fun resetStick() {
        pressed = false
        invalidate()
        onHandleStickOperateListener?.onStickCentered(directionMode)
    }

    override fun onDraw(canvas: Canvas) {
        (if (pressed) pressBitmap else defaultBitmap)?.let {
            canvas.drawBitmap(it, null, Rect(0, 0, width, height), bitmapPaint)
        }
        rockerBitmap?.let {
            val x = if (pressed) knobX else width / 2f
            val y = if (pressed) knobY else height / 2f
            val r = knobRadius()
            canvas.drawBitmap(it, null, RectF(x - r, y - r, x + r, y + r), bitmapPaint)
        }
        super.onDraw(canvas)
    }

    enum class DirectionMode { L, R }

    interface OnHandleStickOperateListener {
        fun onStickDelta(deltaX: Int, deltaY: Int, mode: DirectionMode)

        fun onStickCentered(mode: DirectionMode)

        fun onStickPositionChanged(x: Int, y: Int, maxX: Int, maxY: Int, minX: Int, minY: Int, mode: DirectionMode)
    }
}
