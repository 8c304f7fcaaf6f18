/*
 * Renders a TextView's text through a LinearGradient shader set on its paint, running either
 * horizontally across the width or vertically down the height. Styled attributes are read once at
 * construction. The shader is rebuilt by updateShader whenever the size changes or
 * setGradientColors runs. When translateAnimate is on, each onDraw shifts the shader's local
 * matrix a step and schedules another draw 100 ms later, which gives a moving shine.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.dravovel.mobileirdc.R

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val matrix = Matrix()

    private var gradient: LinearGradient? = null

    @ColorInt
    var startColor = 0

    @ColorInt
    var endColor = 0
    private var translateOffset = 0f
    var translateAnimate = false
    var translateSpeed = 0

    /**
     * Multi-stop palette used only in animated mode. It stays empty until updateColors runs while
     * translateAnimate is true.
     */
    var colors = intArrayOf()

    var direction = 0

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
            // Attributes are read only when inflated from XML. A view built in code keeps colours
            // at 0 and direction at 0, and with direction 0 updateShader assigns no gradient.
            startColor = array.getColor(R.styleable.GradientTextView_startColor, resources.getColor(R.color.color_FFFF00))
            endColor = array.getColor(R.styleable.GradientTextView_endColor, resources.getColor(R.color.color_6DDBFF))
            translateAnimate = array.getBoolean(R.styleable.GradientTextView_translateAnimate, false)
            translateSpeed = array.getInt(R.styleable.GradientTextView_translateSpeed, DEFAULT_TRANSLATE_SPEED)
            direction = array.getInt(R.styleable.GradientTextView_direction, DIRECTION_HORIZONTAL)
            updateColors()
            array.recycle()
        }
    }

    /**
     * The shader is built only once the view has a non-zero size. A direction changed later takes
     * effect only at the next size change.
     */
    private fun updateShader() {
        if (measuredWidth > 0 && measuredHeight > 0) {
            if (direction == DIRECTION_HORIZONTAL) {
                //横向
                gradient = if (translateAnimate) {
                    LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
                } else {
                    LinearGradient(0f, 0f, measuredWidth.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)
                }
            } else if (direction == DIRECTION_VERTICAL) {
                //纵向
                gradient = if (translateAnimate) {
                    LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(), colors, null, Shader.TileMode.CLAMP)
                } else {
                    LinearGradient(0f, 0f, 0f, measuredHeight.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
                }
            }
        }
    }

    fun updateColors() {
        if (translateAnimate) {
            // The stops are spaced evenly because positions are null. The array begins and ends
            // with startColor, so the CLAMP fill exposed as the gradient slides is the same colour
            // as its edges, and the band looks seamless.
            colors = intArrayOf(startColor, endColor, startColor, startColor, startColor)
        }
    }

    fun setGradientColors(@ColorInt startColor: Int, @ColorInt endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        updateColors()
        updateShader()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the flag makes the next onDraw skip postInvalidateDelayed, which ends the
        // redraw loop. Reattaching does not turn it back on.
        translateAnimate = false
    }

    override fun onDraw(canvas: Canvas) {
        // The shader must be on the paint before super.onDraw so the text glyphs are filled with
        // it.
        paint.setShader(gradient)
        super.onDraw(canvas)
        if (translateAnimate) {
            if (direction == DIRECTION_HORIZONTAL) {
                // The step uses integer division. With width 300 and speed 10, the offset grows 30
                // px per frame, reaches 330 on the 11th step, and resets to 0, so one sweep takes
                // about 1.1 s.
                translateOffset += (measuredWidth / translateSpeed).toFloat()
                if (translateOffset > measuredWidth) {
                    translateOffset = 0f
                }
                matrix.setTranslate(translateOffset, 0f)
            } else {
                translateOffset += (measuredHeight / translateSpeed).toFloat()
                if (translateOffset > measuredHeight) {
                    translateOffset = 0f
                }
                matrix.setTranslate(0f, translateOffset)
            }
            if (gradient != null) {
                gradient!!.setLocalMatrix(matrix)
            }
            postInvalidateDelayed(100)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    companion object {
        const val DIRECTION_HORIZONTAL = 1
        const val DIRECTION_VERTICAL = 2
        const val DEFAULT_TRANSLATE_SPEED = 10
        const val MAX_TRANSLATE_SPEED = 20
        const val MIN_TRANSLATE_SPEED = 5
    }
}
