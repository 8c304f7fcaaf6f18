/*
 * Floating view base class that follows a finger drag and, on release, animates itself to the
 * nearest left or right screen edge. A touch-down records the starting view and finger positions,
 * refreshes the screen bounds and stops any running snap. Each move shifts the view by the
 * finger's raw delta, clamped to those bounds. Release snaps the view to an edge and reports a
 * click when the finger stayed within the touch slop. The snap runs in MoveAnimator, which reposts
 * itself on the main looper and nudges the outer view's x and y.
 */
package com.dravovel.mobileirdc.ui.view.floatview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * FloatBaseView 提供贴边及简单拖拽逻辑的悬浮视图基类。
 */
open class FloatBaseView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /** 浮动视图点击事件回调。 */
    fun interface FloatClickListener {
        fun onFloatClick(floatView: FloatBaseView?)
    }

    /** 浮动视图开始拖动时的回调。 */
    fun interface FloatMoveListener {
        fun onFloatMove(floatView: FloatBaseView?)
    }

    /** 内部 runnable 负责执行贴边动画。 */
    protected inner class MoveAnimator : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private var startTime: Long = 0L
        private var targetX: Float = 0f
        private var targetY: Float = 0f

        /** 将视图移动到指定坐标。 */
        fun moveTo(x: Float, y: Float) {
            targetX = x
            targetY = y
            startTime = System.currentTimeMillis()
            handler.post(this)
        }

        /** 停止贴边动画。 */
        fun cancelMove() {
            handler.removeCallbacks(this)
        }

        override fun run() {
            if (rootView == null || rootView.parent == null) return
            // 动画时长 400ms
            val progress = kotlin.math.min(1f, (System.currentTimeMillis() - startTime) / 400f)
            val deltaX = (targetX - x) * progress
            val deltaY = (targetY - y) * progress
            translateBy(deltaX, deltaY)
            // It reposts itself with no frame delay until progress reaches 1, so only cancelMove
            // stops it early.
            if (progress < 1f) handler.post(this)
        }
    }

    companion object {
        const val MIN_TOP = 100
        const val DEFAULT_ZERO = 0
    }

    /**
     * Captured on ACTION_DOWN; dragTo offsets the start view position by how far the raw finger
     * point has moved since then.
     */
    private var viewStartX = 0f
    private var viewStartY = 0f
    private var touchStartRawX = 0f
    private var touchStartRawY = 0f
    private var currentRawX = 0f
    private var currentRawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * Screen width minus view width, the largest x that keeps the view on screen; it is recomputed
     * on every ACTION_DOWN because at construction the view has not been laid out and its width is
     * still 0.
     */
    private var maxViewX = 0
    private var screenHeight = 0

    protected var mMoveAnimator: MoveAnimator? = null

    private var clickListener: FloatClickListener? = null
    private var moveListener: FloatMoveListener? = null

    init {
        init()
    }

    /** 初始化动画助手并更新边界。 */
    private fun init() {
        mMoveAnimator = MoveAnimator()
        isClickable = true
        updateBounds()
    }

    fun setFloatClickListener(listener: FloatClickListener?) {
        clickListener = listener
    }

    fun setFloatMoveListener(listener: FloatMoveListener?) {
        moveListener = listener
    }

    /** 判断手势是否为点击而非拖拽。 */
    private fun isClickGesture(): Boolean {
        val touchSlop = ViewConfiguration.get(mContext).scaledTouchSlop
        val deltaX = abs(downRawX - currentRawX)
        val deltaY = abs(downRawY - currentRawY)
        return deltaX <= touchSlop && deltaY <= touchSlop
    }

    /** 判断视图当前是否位于屏幕左侧。 */
    protected fun isOnLeftSide(): Boolean {
        // E.g. screen 1080 px and view 200 px give maxViewX 880 and half 440, so x = 400 counts as
        // left.
        val half = maxViewX / 2
        return x < half
    }

    /** 触发用户配置的点击事件监听。 */
    protected fun notifyClick() {
        clickListener?.onFloatClick(this)
    }

    /** 将像素偏移应用到视图。 */
    private fun translateBy(dx: Float, dy: Float) {
        x = x + dx
        y = y + dy
    }

    /** dp 转 px 的工具函数。 */
    fun dpToPx(dp: Float): Int {
        val density = mContext.resources.displayMetrics.densityDpi.toFloat()
        // Scales by densityDpi over 160 and adds 0.5 to round; e.g. 35 dp at 480 dpi gives 105.5,
        // truncated to 105 px.
        return (dp * (density / DisplayMetrics.DENSITY_DEFAULT) + 0.5f).toInt()
    }

    /** 更新最大 X 坐标及屏幕高度。 */
    protected fun updateBounds() {
        maxViewX = getScreenWidth(context) - width
        screenHeight = getScreenHeight(context)
    }

    /** 以动画贴靠最近的左右边缘。 */
    fun snapToEdge() {
        // dpToPx(0) is 0, so the target is x = 0 or maxViewX, and y is kept.
        val targetX = if (isOnLeftSide()) {
            dpToPx(DEFAULT_ZERO.toFloat()).toFloat()
        } else {
            maxViewX.toFloat() - dpToPx(DEFAULT_ZERO.toFloat())
        }
        mMoveAnimator!!.moveTo(targetX, y)
    }

    /** 贴靠最近的左右边缘，并与边缘保持指定的像素偏移。 */
    fun setEdgeOffset(offset: Float) {
        // offset is already in pixels, so the view stops offset px right of x = 0 on the left
        // side, or offset px left of maxViewX on the right.
        val offsetPx = dpToPx(DEFAULT_ZERO.toFloat()) + offset
        val targetX = if (isOnLeftSide()) {
            offsetPx
        } else {
            maxViewX - offsetPx
        }
        mMoveAnimator!!.moveTo(targetX, y)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 获取当前 View 的位置
                recordTouchDown(event)
                updateBounds()
                // Stopping the snap keeps the animator from pulling the view during the drag; the
                // move listener fires on every touch-down, taps included.
                mMoveAnimator!!.cancelMove()
                notifyMoveListener()
                downRawX = event.rawX
                downRawY = event.rawY
                currentRawX = downRawX
                currentRawY = downRawY
            }

            MotionEvent.ACTION_MOVE -> {
                currentRawX = event.rawX
                currentRawY = event.rawY
                dragTo(event)
            }

            MotionEvent.ACTION_UP -> {
                snapToEdge()
                // The snap starts before the click check, so a tap also settles the view on an
                // edge.
                if (isClickGesture()) notifyClick()
            }
        }
        // Returning false on ACTION_DOWN means Android delivers no later MOVE or UP events to this
        // view, so a subclass must return true itself, as FloatView does.
        return false
    }

    /** 根据触摸事件更新视图位置。 */
    private fun dragTo(event: MotionEvent) {
        var newX = viewStartX + event.rawX - touchStartRawX
        newX = if (newX > 0) {
            newX
        } else {
            0f
        }
        x = if (newX > maxViewX) maxViewX.toFloat() else newX

        var newY = viewStartY + event.rawY - touchStartRawY
        // The top limit is MIN_TOP raw pixels, while the bottom limit converts MIN_TOP as dp; e.g.
        // screen 2000 px, view 200 px and 3x density keep y between 100 and 1500.
        newY = if (newY > MIN_TOP) {
            newY
        } else {
            MIN_TOP.toFloat()
        }
        y = if (newY > (screenHeight - height - dpToPx(MIN_TOP.toFloat()))) {
            screenHeight - height - dpToPx(MIN_TOP.toFloat()).toFloat()
        } else {
            newY
        }
    }

    /** 记录按下时视图与触点的位置。 */
    private fun recordTouchDown(event: MotionEvent) {
        viewStartX = x
        viewStartY = y
        touchStartRawX = event.rawX
        touchStartRawY = event.rawY
    }

    /** 通知外部视图开始拖动。 */
    private fun notifyMoveListener() {
        moveListener?.onFloatMove(this)
    }

    /** 获取当前屏幕宽度。 */
    private fun getScreenWidth(context: Context): Int {
        return try {
            context.resources.displayMetrics.widthPixels
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            -1
        }
    }

    /** 获取当前屏幕高度。 */
    private fun getScreenHeight(context: Context): Int {
        return try {
            context.resources.displayMetrics.heightPixels
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            -1
        }
    }
}
