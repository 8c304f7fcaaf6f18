/*
 * The EditText's own text holds the code. onDraw never calls super, so the text and cursor are not
 * drawn; instead it paints the boxes and the characters entered so far inside them. A TextWatcher
 * calls the completion listener whenever the text length equals codeLength. The box size and gap
 * from the setters drive both onMeasure and onDraw.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Boxed entry of an SMS code or a password: one box a digit, as many boxes as android:maxLength.
 * setWidth/setHeight size each box, setDivideWidth the gap between them; show mode 0 shows the
 * digits, any other mode dots. Once every box is filled the listener gets the code.
 */
class VerifyCodeView(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    /**
     * Read once from the layout's android:maxLength, or 4 when the attribute or attrs is absent;
     * TextView also applies maxLength as an input limit.
     */
    private val codeLength = attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4
    private var divideWidth = 0
    private var boxWidth = 0
    private var boxHeight = 0
    private var showMode = 0
    private var onInputComplete: ((String) -> Unit)? = null
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f; color = Color.GRAY }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textAlign = Paint.Align.CENTER }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        // With no background, only the painted boxes show.
        background = null
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires on every change that leaves exactly codeLength characters, so deleting and
                // retyping the last digit calls the listener again.
                if (s?.length == codeLength) onInputComplete?.invoke(s.toString())
            }
        })
    }

    fun setDivideWidth(width: Int) {
        divideWidth = width
        requestLayout()
    }

    /**
     * This replaces TextView.setWidth, so the value is the width of one box, not the whole view.
     */
    override fun setWidth(pixels: Int) {
        boxWidth = pixels
        requestLayout()
    }

    override fun setHeight(pixels: Int) {
        boxHeight = pixels
        requestLayout()
    }

    fun setShowMode(mode: Int) {
        showMode = mode
        invalidate()
    }

    fun setOnInputCompleteListener(listener: (String) -> Unit) {
        onInputComplete = listener
    }

    fun clearInput() = setText("")

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no box width set, normal EditText measuring applies; onDraw still uses boxWidth 0.
        if (boxWidth == 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, 4 boxes of 100 px with 20 px gaps measure 4*100 + 3*20 = 460 px wide. The
        // measure specs are ignored, so the parent's limits do not apply.
        setMeasuredDimension(codeLength * boxWidth + (codeLength - 1) * divideWidth, boxHeight)
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString().orEmpty()
        // Text size is half the box height; each character sits centred horizontally with its
        // baseline at 65% of the height.
        digitPaint.textSize = boxHeight / 2f
        for (i in 0 until codeLength) {
            val left = i * (boxWidth + divideWidth).toFloat()
            // Inset 1 px at the top and bottom so the 2 px stroke is not cut off by the view's
            // edges.
            canvas.drawRect(left, 1f, left + boxWidth, boxHeight - 1f, boxPaint)
            // Boxes past the typed length stay empty; code "12" with length 4 fills boxes 0 and 1.
            if (i < code.length) {
                canvas.drawText(if (showMode == 0) code[i].toString() else "•", left + boxWidth / 2f, boxHeight * 0.65f, digitPaint)
            }
        }
    }
}
