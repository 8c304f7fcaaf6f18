/*
 * Concrete floating view that inflates view_floating into itself, shows a cover image loaded with
 * Glide and calls the close listener when its close button is clicked. Touches go to FloatBaseView
 * first for dragging and snapping, and every event is then consumed.
 */
package com.dravovel.mobileirdc.ui.view.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R

@SuppressLint("ViewConstructor")
class FloatView(
    context: Context,
    private val onCloseFloatViewListener: OnCloseFloatViewListener,
) : FloatBaseView(context) {
    private val coverImage: ImageView
    private val closeButton: ImageView

    fun interface OnCloseFloatViewListener {
        fun onClose()
    }

    /**
     * 35 dp and 70 dp are converted to pixels and kept as the gap from the nearest side edge.
     */
    fun peekEdge() {
        setEdgeOffset(dpToPx(35f).toFloat())
    }

    fun hideEdge() {
        setEdgeOffset(dpToPx(70f).toFloat())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)

        when (event.action) {
            //按下
            MotionEvent.ACTION_DOWN -> {

                return true
            }

            MotionEvent.ACTION_MOVE -> {
                //移动

            }

            MotionEvent.ACTION_UP -> {
                //松开

            }
        }
        // Returning true, unlike the base class, keeps MOVE and UP events arriving after
        // ACTION_DOWN.
        return true
    }

    init {
        View.inflate(context, R.layout.view_floating, this)
        coverImage = findViewById(R.id.iv_cover)
        closeButton = this.findViewById(R.id.float_close)
        closeButton.setOnClickListener {
            onCloseFloatViewListener.onClose()
        }
    }

    /**
     * 预览的封面图
     */
    fun setIconImage(resId: String) {
        // The string goes straight to Glide's load(String), and the result fills coverImage.
        Glide.with(context)
            .load(resId)
            .into(coverImage)
    }
}
