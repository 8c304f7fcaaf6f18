/*
 * Turns touch gestures on an attached view into mouse input for a remote game screen. Gesture
 * callbacks either move a locally tracked cursor, which is scaled by sensitivity and clamped to
 * gameRect, or send button presses whose positions are fractions of gameRect. Subclasses do the
 * actual sending of buttons, scroll and heartbeat, and receive cursor moves through
 * dispatchCursorMove. initData must run before any gesture or cursor call, because it sets the
 * lateinit fields and starts a one-minute heartbeat that onDestroyView stops.
 */
package com.dravovel.mobileirdc.app.base

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.entity.MotionEventPoint
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MouseStateManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.OnWebRTCGestureDetectorListener
import com.dravovel.mobileirdc.ui.activity.mobileirdc.WebRTCGestureDetector
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import session.GameSession

abstract class BaseControlFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    lateinit var mouseMoveEvent: MouseMoveEvent
    /**
     * Created in init, so it exists from construction. stopScheduler sets it to null, and after
     * that startScheduler does nothing.
     */
    private var scheduler: ScheduledExecutorService?
    var cursorX = 0f
    var cursorY = 0f
    lateinit var gameRect: GameRect

    private val screenWidthLazy by lazy {
        ScreenUtils.getScreenWidth()
    }

    private val screenHeightLazy by lazy {
        ScreenUtils.getScreenHeight()
    }

    /**
     * Only 256 and 257 are handled. With any other value, taps do nothing and a main-thread move
     * leaves the event's percent fields as they were.
     */
    var controlMode = 256
    /**
     * 10 is neutral, since the factor is (sensitivity - 10) / 10. For example, 15 gives 0.5, so dx
     * 4 becomes 6; 5 gives -0.5, so dx 4 becomes 2; 0 cancels all movement.
     */
    var sensitivity = 10

    val screenWidth
        get() = screenWidthLazy
    val screenHeight
        get() = screenHeightLazy

    abstract fun sendLeftButton(pressed: Boolean, x: Float, y: Float)
    abstract fun sendRightButton(pressed: Boolean, x: Float, y: Float)
    abstract fun sendScrollEvent(delta: Int, pressed: Boolean)
    abstract fun sendHeartbeat()
    lateinit var currentConnectConfig: GameSession.CloudGameInfo

    /**
     * Without an event it clicks at the tracked cursor. With an event it clicks at the touch
     * point, and touches outside gameRect send nothing. Example: with the rect spanning x 100 to
     * 1100, e.x 350 gives 0.25.
     */
    fun sendMouseLeft(pressed: Boolean, e: MotionEvent? = null) {
        val leftOffset = gameRect.leftValue
        val topOffset = gameRect.topValue
        val rightOffset = gameRect.rightValue
        val bottomOffset = gameRect.bottomValue

        if (e == null) {
            val xPercent = (cursorX - leftOffset) / (rightOffset - leftOffset)
            val yPercent = (cursorY - topOffset) / (bottomOffset - topOffset)
            sendLeftButton(pressed, xPercent, yPercent)
        } else {
            if (e.x >= leftOffset && e.x <= rightOffset && e.y >= topOffset && e.y <= bottomOffset) {
                val xPercent = (e.x - leftOffset) / (rightOffset - leftOffset)
                val yPercent = (e.y - topOffset) / (bottomOffset - topOffset)
                sendLeftButton(pressed, xPercent, yPercent)
            }
        }
    }

    /**
     * Same position rules as sendMouseLeft, but for the right button.
     */
    fun sendMouseRight(pressed: Boolean, e: MotionEvent? = null) {
        val leftOffset = gameRect.leftValue
        val topOffset = gameRect.topValue
        val rightOffset = gameRect.rightValue
        val bottomOffset = gameRect.bottomValue

        if (e == null) {
            val xPercent = (cursorX - leftOffset) / (rightOffset - leftOffset)
            val yPercent = (cursorY - topOffset) / (bottomOffset - topOffset)
            sendRightButton(pressed, xPercent, yPercent)
        } else {
            if (e.x >= leftOffset && e.x <= rightOffset && e.y >= topOffset && e.y <= bottomOffset) {
                val xPercent = (e.x - leftOffset) / (rightOffset - leftOffset)
                val yPercent = (e.y - topOffset) / (bottomOffset - topOffset)
                sendRightButton(pressed, xPercent, yPercent)
            }
        }
    }


    /**
     * action and pressed are passed straight to dispatchCursorMove. Drag and press-move gestures
     * pass 1 and a pressed state, while plain moves use the defaults.
     */
    fun cursorMovePosition(
        dx: Float,
        dy: Float,
        action: Int = 0,
        pressed: Boolean = false
    ) {
        val sensitivityFactor = (sensitivity - 10.0f) / 10f
        val dxAdjusted = dx + dx * sensitivityFactor
        val dyAdjusted = dy + dy * sensitivityFactor

        cursorX += dxAdjusted
        cursorY += dyAdjusted

        val minX = gameRect.leftValue
        val minY = gameRect.topValue
        val maxX = gameRect.rightValue
        val maxY = gameRect.bottomValue

        // Keeps the cursor inside gameRect. Example: with right at 1080, cursorX 1050 plus a delta
        // of 60 stops at 1080.
        cursorX = cursorX.coerceAtLeast(minX.toFloat())
            .coerceAtMost(maxX.toFloat())
        cursorY = cursorY.coerceAtLeast(minY.toFloat())
            .coerceAtMost(maxY.toFloat())

        val gameWidth = maxX - minX
        val gameHeight = maxY - minY

        // Only the main-thread branch writes into mouseMoveEvent. The other branch re-dispatches
        // the event on the UI thread, in mode 256 only, with the values from the last main-thread
        // update.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 当前是主线程
            mouseMoveEvent.localMousePointX = cursorX
            mouseMoveEvent.localMousePointY = cursorY
            // Holds the scaled delta of this move, not a position.
            mouseMoveEvent.absoluteX = dxAdjusted
            mouseMoveEvent.absoluteY = dyAdjusted
            when (controlMode) {
                256 -> {
                    // Example: with the rect spanning 0 to 1080 and cursorX at 540, xPercent is
                    // 0.5.
                    mouseMoveEvent.xPercent =
                        (cursorX - minX) / gameWidth
                    mouseMoveEvent.yPercent =
                        (cursorY - minY) / gameHeight
                }

                // In this mode receivers get zero percents and only the delta fields.
                257 -> {
                    mouseMoveEvent.xPercent = 0f
                    mouseMoveEvent.yPercent = 0f
                }
            }
            dispatchCursorMove(mouseMoveEvent, action, pressed)
        } else {
            mActivity.runOnUiThread {
                if (controlMode == 256) {
                    dispatchCursorMove(mouseMoveEvent, action, pressed)
                }
            }
        }

    }

    /**
     * Does nothing by default. It always receives the same shared mouseMoveEvent instance, which
     * later moves overwrite.
     */
    open fun dispatchCursorMove(
        mouseMoveEvent: MouseMoveEvent,
        action: Int,
        pressed: Boolean
    ) {
    }

    open fun updateControlMode(mode: Int) {
        controlMode = mode
    }

    open fun onCursorUpdate(xPercent: Float, yPercent: Float, action: Int, pressed: Boolean) {}
    open fun onCursorReset(xPercent: Float, yPercent: Float) {}

    open fun onCursorDrag(dx: Float, dy: Float) {}
    open fun onCursorDragEnd(dx: Float, dy: Float) {}

    /**
     * Centers on the screen in pixels and reports 0.5, 0.5 to onCursorReset.
     */
    fun resetCursorToCenter() {
        cursorX = screenWidth / 2f
        cursorY = screenHeight / 2f
        onCursorReset(0.5f, 0.5f)
    }

    override fun initData() {
        // gameRect, mouseMoveEvent and currentConnectConfig are lateinit, so no gesture or cursor
        // call may arrive before this runs. The heartbeat starts once they are set.
        currentConnectConfig =
            AppDatabase.instance.cloudGameDao().getConnectConfigs().first()
        // gameRect starts as the full screen until updateGameRect changes it.
        gameRect = GameRect(
            0,
            0,
            screenWidth,
            screenHeight
        )
        mouseMoveEvent = MouseMoveEvent(
            0f,
            0f,
            0f,
            0f,
            0f,
            0f
        )
        // Runs last, once every lateinit field the heartbeat might need has been set.
        startScheduler()
    }

    /**
     * Loaded once, on first access to currentCloudGame or currentGame, which both return this same
     * object. The !! throws if the DAO returns null.
     */
    private val currentCloudGameLazy: SpareadGame by lazy {
        AppDatabase.instance.cloudGameDao().getCurrentGame()!!
    }

    val currentCloudGame
        get() = currentCloudGameLazy


    val currentGame
        get() = currentCloudGameLazy


    init {
        scheduler = Executors.newScheduledThreadPool(1)
    }


    /**
     * With an initial delay of 0, the first heartbeat runs at once and then every minute.
     * sendHeartbeat always runs on the scheduler thread, not the main thread.
     */
    private fun startScheduler() {
        if (null == scheduler) {
            return
        }
        scheduler?.let {
            it.scheduleAtFixedRate(
                { sendHeartbeat() },
                0,
                1,
                TimeUnit.MINUTES
            )
        }
    }

    /**
     * shutdownNow interrupts a running heartbeat. Nulling the field makes repeated calls do
     * nothing.
     */
    private fun stopScheduler() {
        scheduler?.let {
            it.shutdownNow()
            scheduler = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopScheduler()
    }

    private val onWebRTCGestureDetectorListener = object : OnWebRTCGestureDetectorListener {
        // Mode 256 clicks at the tracked cursor and ignores e. Mode 257 right-clicks at the touch
        // point, which is dropped if it lies outside gameRect.
        override fun onSingleTapUp(e: MotionEvent) {
            // 单击：256 模式发送左键，257 模式发送右键
            if (controlMode == 256) {
                // Press and release are sent 10 ms apart inside a coroutine, so the caller does
                // not block.
                lifecycleScope.launch {
                    sendMouseLeft(true)
                    delay(10)
                    sendMouseLeft(false)
                }

            } else if (controlMode == 257) {
                lifecycleScope.launch {
                    sendMouseRight(true, e)
                    delay(10)
                    sendMouseRight(false, e)
                }

            }
        }

        override fun onDoubleTapUp(e: MotionEvent) {
            // Replays two single taps 20 ms apart. Each tap launches its own press-release
            // coroutine.
            lifecycleScope.launch {
                // 使用 lifecycleScope 管理协程生命周期
                // 两次单击
                onSingleTapUp(e)
                delay(20)
                onSingleTapUp(e)
            }
        }

        override fun onDragStart(dx: Int, dy: Int) {
            // A zero move with action 1 and pressed true reports the press at the current cursor
            // without moving it.
            cursorMovePosition(0f, 0f, 1, true)
        }

        override fun onDragMove(x: Int, y: Int, pressed: Boolean) {
            // Records the pressed state before the move is dispatched.
            MouseStateManager.getInstance().setMousePressed(pressed)
            cursorMovePosition(x.toFloat(), y.toFloat(), 1, pressed)
        }

        override fun onMove(dx: Int, dy: Int) {
            cursorMovePosition(dx.toFloat(), dy.toFloat())
        }

        // Two-finger tap: right-click at the midpoint of both touch-down points, whatever
        // controlMode is, with no bounds check. Example: (200,300) and (400,500) give (300,400).
        override fun onPoint2Click(
            motionEventPoint1: MotionEventPoint,
            motionEventPoint2: MotionEventPoint
        ) {
            val x1 = motionEventPoint1.actionDownPointX
            val y1 = motionEventPoint1.actionDownPointY
            val x2 = motionEventPoint2.actionDownPointX
            val y2 = motionEventPoint2.actionDownPointY
            val divisor = 2.0f
            val centerX = (x1 + x2) / divisor
            val centerY = (y1 + y2) / divisor


            val leftOffset = gameRect.leftValue.toFloat()
            val topOffset = gameRect.topValue.toFloat()
            val rightOffset = gameRect.rightValue.toFloat()
            val bottomOffset = gameRect.bottomValue.toFloat()
            val xPercent = (centerX - leftOffset) / (rightOffset - leftOffset)
            val yPercent = (centerY - topOffset) / (bottomOffset - topOffset)

            lifecycleScope.launch {
                // 使用 lifecycleScope 管理协程生命周期
                // 按下鼠标右键
                sendRightButton(true, xPercent, yPercent)

                // 使用 delay 实现等待 10 毫秒
                delay(10)

                // 释放鼠标右键
                sendRightButton(false, xPercent, yPercent)
            }
        }

        override fun onPressMove(dx: Int, dy: Int) {
            cursorMovePosition(dx.toFloat(), dy.toFloat(), 1, true)
        }

        override fun onLongPress() {
            this@BaseControlFragment.onLongPress()
        }

    }


    open fun onLongPress() {}

    /**
     * 动态附加新的手势识别层
     */
    fun attachTouchView(viewTouch: View) {
        // The detector is not stored here. The view and listener are handed to its constructor.
        WebRTCGestureDetector(viewTouch, onWebRTCGestureDetectorListener)
    }


    open fun updateGameRect(left: Int, top: Int, right: Int, bottom: Int) {
        // Acts only when a bound actually changes. It then logs, replaces the bounds and recenters
        // the cursor.
        if (gameRect.leftValue != left || gameRect.topValue != top || gameRect.rightValue != right || gameRect.bottomValue != bottom) {
            LogUtils.d("setGameRect left: $left top: $top right: $right bottom: $bottom")
            gameRect.setBounds(left, top, right, bottom)
            resetCursorToCenter()
        }
    }

    /**
     * Empty overrides, so this base class shows no loading UI.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {
    }

}
