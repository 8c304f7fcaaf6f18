/*
 * Shows a positioned, card-style reminder popup near the top of the screen that responds to
 * gestures. show offsets it down by the sum of two status-bar height readings, with no shadow or
 * blur, keeps the screen on, and destroys it on dismiss. initPopupContent styles the card and
 * texts, then builds a GestureDetector that the popup's own touch listener feeds. The tap handler
 * uses isPointInsideView against itemRootLayout, which is assigned before the detector is created.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.timmy.customlayout.dp
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Popup where a single tap runs dismiss and also calls clickItem when the tap falls on
 * item_root_layout. An upward fling also runs dismiss.
 */
@SuppressLint("ViewConstructor")
class LongQueueRemindDialog(
    context: Context,
    private val clickItem: () -> Unit,
) : PositionPopupView(context) {
    /**
     * Null until initPopupContent assigns it. The touch listener is set after that, so the `!!` there
     * follows the assignment.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Set in initPopupContent. The tap handler reads it for the hit test.
     */
    private lateinit var itemRootLayout: View

    @SuppressLint("ClickableViewAccessibility")
    override fun initPopupContent() {
        super.initPopupContent()

        itemRootLayout = findViewById(R.id.item_root_layout)
        // Swaps the layout's background for a white rectangle drawn in code with 12dp rounded
        // corners.
        itemRootLayout.background = GradientDrawable().apply {
            shape = shape_rectangle
            setColor(Color.parseColor("#FFFFFF"))
            cornerRadius = 12.dp.toFloat()
        }

        findViewById<TextView>(R.id.tv_title).apply {
            // The title uses a bold style and the message a normal style, each created from the
            // given family name.
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        }
        findViewById<TextView>(R.id.tv_message).apply {
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }

        gestureDetector =
            GestureDetector(context, object : GestureDetector.OnGestureListener {
                // Returning false here is also what the touch listener returns for ACTION_DOWN.
                override fun onDown(e: MotionEvent?): Boolean {
                    return false
                }

                override fun onShowPress(e: MotionEvent?) {
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Dismissal starts before the hit test, so clickItem runs while the popup is
                    // already closing.
                    dismiss()
                    val x = e.x
                    val y = e.y
                    if (isPointInsideView(itemRootLayout, x, y)) {
                        clickItem.invoke()
                    }
                    // Marks every single tap as consumed, whether or not it hit the card.
                    return true
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent?,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Scrolls are reported as consumed but trigger no action.
                    return true
                }

                override fun onLongPress(e: MotionEvent?) {
                }

                override fun onFling(
                    event1: MotionEvent,
                    event2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // Screen y grows downward, so a negative velocity means an upward fling. For
                    // example, -800 dismisses, while +800 returns false and the popup stays.
                    if (velocityY < 0) {
                        dismiss()
                        return true
                    }
                    return false
                }
            })

        // 设置触摸事件监听器给窗口或者其他需要触摸事件的视图
        setOnTouchListener { _, event ->
            gestureDetector!!.onTouchEvent(event)
        }
    }

    /**
     * A null view gives false. Bounds are inclusive on every edge. For example, a view at screen
     * (40,100) measured 300x200 accepts x from 40 to 340 and y from 100 to 300, so (340,300) is
     * inside and (341,300) is outside.
     */
    private fun isPointInsideView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) return false

        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        // 视图区域的左上角和右下角坐标
        val left = viewX
        val top = viewY
        // The edges use the measured size, which stays 0 until the view has gone through a measure
        // pass.
        val right = viewX + view.measuredWidth
        val bottom = viewY + view.measuredHeight

        return y >= top && y <= bottom && x >= left && x <= right
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_long_queue_remind
    }

    override fun getPopupWidth(): Int {
        // The 331dp width is converted to pixels for the current screen by AutoSizeUtils.
        return AutoSizeUtils.dp2px(context, 331f)
    }

    companion object {
        fun show(
            context: Context,
            clickItem: () -> Unit
        ): LongQueueRemindDialog {
            // Non-Activity contexts use 0 in place of ImmersionBar.getStatusBarHeight, which is only
            // called with an Activity.
            val marginTop = if (context is Activity) {
                ImmersionBar.getStatusBarHeight(context)
            } else {
                0
            } + BarUtils.getStatusBarHeight()
            // The returned view is cast back to LongQueueRemindDialog. This cast holds because
            // asCustom receives the instance built here.
            return XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(true)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .keepScreenOn(true)
                .offsetY(marginTop)
                .asCustom(LongQueueRemindDialog(context, clickItem))
                .show() as LongQueueRemindDialog
        }
    }
}
