/*
 * Turns multi-touch input on a layout of gamepad controls into gamepad and mouse messages. Every
 * MotionEvent goes to dispatchHandlePointerEvent. It hit-tests the sticks, buttons and directional
 * pads collected by setContentView, then stores a TrackedPoint per finger so that later move and
 * up events reach the same control. A touch on empty area becomes a mouse event for
 * mouseOperationListener, or, with certain preferences, a temporary floating stick. Controls call
 * back through the listener methods. In control mode 12289 each key or axis change is posted as
 * its own "VirtualHandleKeyMessage"; otherwise the view keeps key, direction, trigger and axis
 * state and sendState posts it all at once.
 */
package com.dravovel.mobileirdc.ui.view.jview

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.CommandJsonBuilder
import com.dravovel.mobileirdc.data.model.entity.TrackedPoint
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView.Direction
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView.DirectionMode
import app.eventbus.EventBusManager
import session.GameSession.CloudGameInfo
import kotlin.math.abs

class HandleView : RelativeLayout, HandleDirectionalPadView.OperateListener,
    HandleStickView.OnHandleStickOperateListener {
    companion object {
        private val TAG = HandleView::class.java.simpleName

        /**
         * Only applyDirection and onEnd use these states, and only in control mode 12289. HOLD
         * keys get a press posted, CONTINUE keys get a release posted, and PRESSED keys are
         * skipped.
         */
        const val STATE_PRESSED = 1   // 未按下（已释放）
        const val STATE_HOLD = 2      // 按住
        const val STATE_CONTINUE = 3  // 待松开
    }
    /**
     * Last axis pair that onStickMoved sent. A move that computes the same pair sends nothing.
     * onStickReleased sets both back to zero.
     */
    private var lastStickX = 0
    private var lastStickY = 0
    private val stickViews = mutableListOf<HandleStickView>()
    private val buttonViews = mutableListOf<HandleButtonView>()
    private val directionalPadViews: MutableList<HandleDirectionalPadView> = mutableListOf<HandleDirectionalPadView>()
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * repeatRunnables is filled in onButtonPressed under the button's keyCode and searched in
     * updateButtonState by scanCode.
     */
    private var repeatRunnable: KeyRepeatRunnable? = null
    private var repeatRunnables = HashMap<Int, KeyRepeatRunnable>()
    private var handler = ThreadUtils.getMainHandler()
    /**
     * Long-press buttons that are currently latched, keyed by their button mask.
     */
    private val pressedViews = android.util.ArrayMap<Int?, View?>()
    /**
     * One entry per finger that is down, bound to the control it first landed on. A null view
     * means the finger drives the mouse. The list is cleared when the last finger lifts or the
     * gesture is cancelled.
     */
    private val trackedPoints =
        ArrayList<TrackedPoint>()
    /**
     * Counts only fingers on empty area in mouse mode. handlePointerMove sends relative mouse
     * deltas only while this is exactly 1.
     */
    private var activePointerCount = 0
    private var mouseHeld = false

    /**
     * Direction key states for control mode 12289, keyed by CommandJsonBuilder direction flags.
     */
    private var keyStates:  ArrayMap<Int, Int> = ArrayMap()
    /**
     * Button masks that sendState ORs into every combined state outside mode 12289.
     */
    private var pressedKeys: MutableList<Int> = mutableListOf()
    /**
     * Direction flags from the latest applyDirection call. They are replaced, not accumulated, on
     * each call.
     */
    private var directionKeys: MutableList<Int> = mutableListOf()

    /**
     * Triggers hold 0 or 255. Stick values come scaled from onStickMoved. sendState reads all six.
     */
    @Volatile
    private var leftTrigger = 0

    @Volatile
    private var rightTrigger = 0

    @Volatile
    private var leftStickX = 0

    @Volatile
    private var leftStickY = 0

    @Volatile
    private var rightStickX = 0

    @Volatile
    private var rightStickY = 0
    var mouseOperationListener: MouseOperationListener?= null// 鼠标监听器

    constructor(context: Context?) : super(context)


    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    )


    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Vibrates for 50 ms unless the "vibration_switch" preference is off (it defaults to on). It
     * then turns the pad direction into key output.
     */
    override fun onDirectionChanged(direction: Direction) {
        if (SPStaticUtils.getBoolean("vibration_switch", true)) VibrateUtils.vibrate(50L)
        applyDirection(direction)
    }


    override fun onStart() {}

    /**
     * The mode argument is ignored. Only the delta is used.
     */
    override fun onStickDelta(deltaX: Int, deltaY: Int, mode: DirectionMode) {
        applyStickOffset(deltaX.toFloat(), deltaY.toFloat())
    }

    override fun onStickCentered(mode: DirectionMode) {
        onStickReleased(mode)
    }



    /**
     * In mode 12289, each direction key still in HOLD gets one release posted and is marked
     * PRESSED, so applyDirection will not release it again. In the other mode, centering clears
     * directionKeys and sends a state without direction bits.
     */
    override fun onEnd() {
        if (App.getControlMode() == 12289) {
            for ((key, value) in keyStates) {
                if (value==STATE_HOLD){
                    EventBusManager.postEvent(
                        "VirtualHandleKeyMessage",
                        CommandJsonBuilder.buildGamepadKey(key, false)
                    )
                    keyStates[key] = STATE_PRESSED
                }
            }

        }else{
            applyDirection(Direction.DIRECTION_CENTER)
        }
    }

    override fun onStickPositionChanged(
        x: Int,
        y: Int,
        maxX: Int,
        maxY: Int,
        minX: Int,
        minY: Int,
        mode: DirectionMode
    ) {
        onStickMoved(x, y, maxX, maxY, minX, minY, mode)
    }

    /**
     * Only collected controls change. Floating sticks from createStickView are never added to
     * stickViews, so they keep their own alpha.
     */
    fun setAllViewsAlpha(alpha: Float) {
        stickViews.forEach { it.alpha = alpha }
        buttonViews.forEach { it.alpha = alpha }
        directionalPadViews.forEach { it.alpha = alpha }
    }

    /**
     * Clears pressed keys and axes and cancels pending repeat callbacks on handler, but sends
     * nothing. directionKeys, keyStates and trackedPoints are left as they are, so the next
     * sendState still carries any direction bits.
     */
    fun reset() {
        pressedKeys.clear()
        leftTrigger = 0
        rightTrigger = 0
        leftStickX = 0
        leftStickY = 0
        rightStickX = 0
        rightStickY = 0
        repeatRunnables.clear()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Children never receive touches directly. All hit testing happens in dispatchHandlePointerEvent.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // dispatchHandlePointerEvent returns true for every action, so this view keeps every
        // gesture.
        return dispatchHandlePointerEvent(event)
    }
    /**
     * Only direct children of content are collected. isPointInView compares their left/top
     * with this view's touch coordinates, so the group is expected to sit at this view's origin.
     */
    fun setContentView(content: ViewGroup) {
        // 4. 重置控件列表（避免旧控件残留）
        stickViews.clear()
        // Hit-test priority inside each list follows the children's order in content.
        buttonViews.clear()
        directionalPadViews.clear()

        // 5. 收集布局的直接子控件
        collectChildViews(content)

        // 6. 将新布局添加到当前视图
        addView(content)
    }

    /**
     * Auto-repeat for a continuous button. Each run presses, holds for 20 ms, releases, then
     * reposts itself. The scanCode parameter receives the button mask computed in onButtonPressed
     * and passes it straight to pressKey and releaseKey.
     */
    inner class KeyRepeatRunnable(
        private val roundView: HandleButtonView,
        private val scanCode: Int
    ) : Runnable {
        override fun run() {
            try {
                pressKey(scanCode)
                // With continuousFrequency 0.1, the delay is 100 - 20 = 80 ms. Adding the 20 ms
                // hold, a new press starts about every 100 ms.
                val delayMillis = roundView.continuousFrequency * 1000L - 20L
                // Blocks the handler's thread for 20 ms between the press and the release.
                Thread.sleep(20)
                releaseKey(scanCode)
                // Any exception thrown earlier in run skips this repost, which ends the repeat
                // loop.
                handler.postDelayed(this, delayMillis.toLong())
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Every tracked point is released, then tracked points and mouse state are cleared.
     */
    private fun cancelAllPointers(event: MotionEvent, id: Int, x: Float, y: Float) {
        // 1. 遍历所有活跃触点
        for (point in trackedPoints) {

            // Each tracked point is released according to the control it was bound to at
            // touch-down.
            val view = point.view
            when (view) {
                // 左/右摇杆：重置摇杆位置并移除临时摇杆
                is HandleStickView -> {
                    // Resetting sends the stick back to centre. Every floating stick child is then
                    // removed, not only this one.
                    view.resetStick()
                    for (i in childCount - 1 downTo 0) {
                        val child = getChildAt(i)
                        if (child is HandleStickView) {
                            if (child.isFling) removeView(child)
                        }
                    }
                }

                // 按钮：取消当前触点对应的按键状态
                is HandleButtonView -> {
                    // Goes through the normal release path. For a long-press or continuous button
                    // this may only toggle its latch.
                    updateButtonState(App.getControlMode(), view.keyCode, view)
                }

                is HandleDirectionalPadView -> {
                    val directionCenter = view
                    directionCenter.onTouchUp()
                }

                // 空白区域的鼠标操作：取消当前按压
                null -> {
                    // The mouse listener gets the cancel event once per mouse finger, with the
                    // anchor moved to the cancel position.
                    touchDownX = x
                    touchDownY = y
                    mouseHeld = false
                    mouseOperationListener?.onMouseEvent(event)
                }
            }
        }
        trackedPoints.clear()
        activePointerCount = 0
        mouseHeld = false
    }

    /**
     * Handles ACTION_DOWN, the first finger of a gesture. Sticks are tested first, then buttons,
     * then pads, and the first hit wins. x and y are in this view's space, so each control
     * receives them shifted by its own x and y.
     */
    private fun handlePointerDown(motionEvent: MotionEvent, actionIndex: Int, pointerId: Int, x: Float, y: Float): Boolean {
        for (view in stickViews) {
            if(isPointInView(view, x, y)) {
                view.onHandleStickOperateListener = this
                val trackedPoint = TrackedPoint()
                view.startDrag(x - view.x, y - view.y)
                trackedPoint.apply {
                    this.x= x
                    this.y = y
                    this.pointerId= pointerId
                    this.actionIndex = actionIndex
                    this.view = view
                }
                trackedPoints.add(trackedPoint)
                return true
            }
        }
        for (roundView in buttonViews) {

            if (isPointInView(roundView, x, y)) {
                // Sends the press right away. The release comes from updateButtonState when this
                // finger lifts.
                onButtonPressed(roundView,roundView.keyCode)
                val trackedPoint = TrackedPoint()
                trackedPoint.apply {
                    this.x= x
                    this.y = y
                    this.pointerId= pointerId
                    this.actionIndex = actionIndex
                    this.view = roundView
                }
                trackedPoints.add(trackedPoint)
                return true
            }
        }
        for (directionCenter in directionalPadViews) {

            if (isPointInView(directionCenter, x, y)) {
                directionCenter.setOnHandleDirectionalPadOperateListener(this)
                val trackedPoint = TrackedPoint()
                directionCenter.onTouchDown(x - directionCenter.x, y - directionCenter.y)
                trackedPoint.apply {
                    this.x= x
                    this.y = y
                    this.pointerId= pointerId
                    this.actionIndex = actionIndex
                    this.view = directionCenter
                }
                trackedPoints.add(trackedPoint)
                return true
            }
        }
        // 触摸空白区域：鼠标逻辑（每个手指独立）
        val newPoint = TrackedPoint()
        newPoint.x = x
        newPoint.y = y
        newPoint.pointerId = pointerId
        newPoint.actionIndex = actionIndex
        // A floating stick replaces the mouse only when "mouse_show" is false, the current
        // CloudGameInfo allows a virtual mouse and "mouse_mode_switch" is 1. With the preference
        // defaults (true and 1), the finger drives the mouse.
        val connectConfig = getCurrentConnectConfig()
        val isMouseShow= SPStaticUtils.getBoolean("mouse_show", true)
        var virtualMouseI= SPStaticUtils.getInt("mouse_mode_switch", 1)
        if (!isMouseShow &&
            connectConfig != null &&
            connectConfig.isVirtualMouseAllowed == true &&
            virtualMouseI== 1 ) {
            // 创建虚拟摇杆（每个手指独立）
            val v = createStickView(x, y)
            addView(v)
            newPoint.view = v // 绑定摇杆
        }else{
            // The mouse anchor is set and mouseHeld marks that the gesture began on empty area.
            // handlePointerMove then forwards raw events instead of deltas.
            activePointerCount++
            touchDownX = x
            touchDownY = y
            newPoint.view = null // 绑定鼠标
            mouseHeld = true
            mouseOperationListener?.onMouseEvent(motionEvent)
        }

        trackedPoints.add(newPoint)
        return true
    }

    /**
     * A MOVE event carries every finger, so each pointer is matched to its tracked point by id.
     * Its position is read through findPointerIndex because indices can shift between events.
     */
    private fun handlePointerMove(motionEvent: MotionEvent):Boolean {
        // 遍历所有触点，更新全局状态
        val pointerCount = motionEvent.pointerCount
        for (pointerIndex in 0 until pointerCount) {
            val pointerId = motionEvent.getPointerId(pointerIndex)
            // 找到当前移动的 pointer 对应的触点
            for (point in trackedPoints) {
                // Points whose pointerId is -1 are never matched.
                if (point.pointerId == -1 || pointerId != point.pointerId) continue

                val x = motionEvent.getX(motionEvent.findPointerIndex(point.pointerId))
                val y = motionEvent.getY(motionEvent.findPointerIndex(point.pointerId))

                // 分发移动事件到对应控件
                val view = point.view
                if (view == null) {
                    // 鼠标移动
                    if (abs((x - point.x).toDouble()) > 10 || abs((y - point.y).toDouble()) > 10) {
                        // When the gesture began on empty area with one mouse finger, the raw
                        // event goes to the listener. Otherwise, for example a first finger on a
                        // button and a second on empty area, a delta from the last anchor is sent
                        // and the anchor moves. With two or more mouse fingers nothing is sent.
                        if (this.mouseHeld && this.activePointerCount == 1) {
                            mouseOperationListener?.onMouseEvent(motionEvent)
                        }else{
                            val deltaX = x - touchDownX
                            val deltaY = y - touchDownY
                            if (activePointerCount == 1) {
                                mouseOperationListener?.onMouseDelta(deltaX,deltaY)
                                touchDownX = x
                                touchDownY = y
                            }
                        }
                    }
                    continue
                }
                // 摇杆移动
                if (view is HandleStickView) {
                    // Drag positions are local to the stick, matching the offset used in
                    // startDrag.
                    view.drag(x - view.x, y - view.y)
                }
                if (view is HandleDirectionalPadView) {
                    view.onTouchMove(x - view.x, y - view.y)
                }

            }
        }

        return true

    }

    /**
     * Handles ACTION_POINTER_UP, when a finger lifts while others stay down. Only tracked points
     * with that pointer id are released and removed.
     */
    private fun handlePointerUp(event: MotionEvent, id: Int, x: Float, y: Float) {
        // 1. 查找当前触点的控件
        val iterator = trackedPoints.iterator()
        while (iterator.hasNext()) {
            val point = iterator.next()
            if (id == point.pointerId) {
                val pointView = point.view

                // 2. 按控件类型处理抬起逻辑
                // 空白区域的鼠标操作：仅取消当前按压，不影响其他触点
                if ( pointView== null) {
                    // The count never drops below zero. The listener hears the lift only when
                    // exactly one mouse finger remains.
                    if (activePointerCount > 0) activePointerCount--
                    if (activePointerCount == 1) {
                        mouseOperationListener?.onMouseEvent(event)
                    }
                } else if (pointView is HandleStickView) {
                    pointView.resetStick()
                    // Only this stick is removed, and only if it is a floating one. The other
                    // floating sticks stay.
                    if (pointView.isFling) this.removeView(pointView)
                } else if (pointView is HandleButtonView) {
                    updateButtonState(App.getControlMode(), pointView.keyCode, pointView)
                } else if (pointView is HandleDirectionalPadView) {
                    pointView.onTouchUp()
                }

                // 3. 移除已抬起的触点
                iterator.remove()
            }
        }
    }


    /**
     * Same hit-testing as handlePointerDown, for extra fingers. On empty area it differs:
     * mouseHeld is left unchanged, and the event is forwarded only if the gesture already began as
     * a mouse touch.
     */
    private fun handleSecondaryPointerDown(event: MotionEvent, actionIndex: Int, pointerId: Int, x: Float, y: Float) {

        for (view in stickViews) {
            if (isPointInView(view, x, y)) {
                view.onHandleStickOperateListener = this
                val newPoint = TrackedPoint().apply {
                    this.x= x
                    this.y = y
                    this.pointerId= pointerId
                    this.actionIndex = actionIndex
                    this.view = view
                }
                trackedPoints.add(newPoint)
                view.startDrag(x - view.x, y - view.y)
                return
            }
        }
        for (roundView in buttonViews) {
            if (isPointInView(roundView,  x,  y)) {
                onButtonPressed(roundView,roundView.keyCode)
                val newPoint = TrackedPoint().apply {
                    this.x= x
                    this.y = y
                    this.pointerId= pointerId
                    this.actionIndex = actionIndex
                    this.view = roundView
                }
                trackedPoints.add(newPoint)
                return
            }
        }
        for (directionCenter in directionalPadViews) {

            if (isPointInView(directionCenter, x, y)) {
                directionCenter.setOnHandleDirectionalPadOperateListener(this)
                val newPoint = TrackedPoint().apply {
                    this.x= x
                    this.y = y
                    this.pointerId= pointerId
                    this.actionIndex = actionIndex
                    this.view = directionCenter
                }
                trackedPoints.add(newPoint)
                directionCenter.onTouchDown(x - directionCenter.x, y - directionCenter.y)
                return
            }
        }
        // 触摸空白区域：鼠标逻辑（每个手指独立）
        val newPoint = TrackedPoint().apply {
            this.x= x
            this.y = y
            this.pointerId= pointerId
            this.actionIndex = actionIndex
         }
        val connectConfig = getCurrentConnectConfig()
        val isMouseShow= SPStaticUtils.getBoolean("mouse_show", true)
        var virtualMouseI= SPStaticUtils.getInt("mouse_mode_switch", 1)
        if (!isMouseShow && connectConfig?.isVirtualMouseAllowed == true && virtualMouseI== 1) {
            // 创建虚拟摇杆（每个手指独立）
            val v = createStickView(x, y)
            addView(v)
            newPoint.view = v // 绑定摇杆
        } else {
            ++activePointerCount
            touchDownX = x
            touchDownY = y
            newPoint.view = null // 绑定鼠标
            if (mouseHeld) {
                mouseOperationListener?.onMouseEvent(event)
            }
        }
        trackedPoints.add(newPoint)
    }

    /**
     * Handles ACTION_UP, when the last finger lifts. All floating sticks are removed, the mouse
     * count is reset, and trackedPoints is emptied whatever matched.
     */
    private fun handleActionUp(motionEvent: MotionEvent, id: Int, x: Float, y: Float): Boolean {
        val iterator = trackedPoints.iterator()
        while (iterator.hasNext()) {
            val point = iterator.next()
            if (id == point.pointerId) {
                val pointView = point.view
                if (pointView == null ) {
                    activePointerCount = 0
                    touchDownX = x
                    touchDownY = y
                    mouseOperationListener?.onMouseEvent(motionEvent)
                    // Skips the control checks below. The point is still dropped by the clear at
                    // the end.
                    continue
                }
                if (pointView is HandleStickView) {
                    pointView.resetStick()
                    for (i in this.childCount - 1 downTo 0) {
                        val child = getChildAt(i)
                        if (child is HandleStickView) {
                            if (child.isFling) this.removeView(child)
                        }
                    }
                }
                if (pointView is HandleButtonView) {
                    updateButtonState(App.getControlMode(), pointView.keyCode, pointView)
                }
                if (pointView is HandleDirectionalPadView) {
                    pointView.onTouchUp()
                }
            }
        }

        mouseHeld = false
        trackedPoints.clear()
        return true
    }

    /**
     * 根据屏幕位置判断触点是否位于控件的左半部分
     */
    private fun isInLeftHalf(view: View, touchX: Float, touchY: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        // 限制在控件内部区域
        return touchX >= viewX && touchX <= viewX + view.width / 2 && touchY >= viewY && touchY <= viewY + view.height
    }

    /**
     * An unmapped key (-1) sends nothing. Mode 12289 posts on every call. In the other mode a key
     * already in pressedKeys sends nothing, and releaseKey mirrors this.
     */
    private fun pressKey(buttonMask: Int) {
        if (buttonMask == -1) return
        if (App.getControlMode() == 12289) {

            EventBusManager.postEvent(
                "VirtualHandleKeyMessage",
                CommandJsonBuilder.buildGamepadKey(buttonMask, true)
            )
        }else{
            if (!pressedKeys.contains(buttonMask)) {
                pressedKeys.add(buttonMask)
                sendState(0)
            }
        }

    }

    /**
     * Outside mode 12289 a release is sent only if the key is in pressedKeys. Releasing twice
     * therefore sends one state, matching pressKey.
     */
    private fun releaseKey(buttonMask: Int) {
        if (App.getControlMode() == 12289) {
            EventBusManager.postEvent(
                "VirtualHandleKeyMessage",
                CommandJsonBuilder.buildGamepadKey(buttonMask, false)
            )

        }else{
            if (pressedKeys.contains(buttonMask)) {
                pressedKeys.remove(buttonMask)
                sendState(0)
            }
        }

    }

    /**
     * Each stick or trigger setter stores its value and then resends the full combined state.
     */
    private fun setLeftStick(x: Int, y: Int) {
        leftStickX = x
        leftStickY = y
        sendState(0)
    }
    /**
     * In mode 12289, HOLD keys are first demoted to CONTINUE, then the new direction's keys are
     * set back to HOLD. Example: UP_LEFT followed by UP gives UP HOLD (press posted again) and
     * LEFT CONTINUE (release posted). A key left in CONTINUE keeps that state, so its release is
     * posted again on every later call. Outside mode 12289, directionKeys is replaced and one
     * state is sent.
     */
    private fun applyDirection(direction: Direction) {
        for ((key, value) in keyStates) {
            if (value== STATE_HOLD){
                keyStates[key]= STATE_CONTINUE
            }
        }
        directionKeys.clear()
        when (direction) {
            Direction.DIRECTION_UP ->{
                if (App.getControlMode() == 12289) {
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_UP]= STATE_HOLD
                }else{
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_UP)
                }
            }
            Direction.DIRECTION_LEFT   ->{
                if (App.getControlMode() == 12289) {
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_LEFT]= STATE_HOLD
                }else{
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_LEFT)
                }
            }
            Direction.DIRECTION_RIGHT  ->{
                if (App.getControlMode() == 12289) {
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_RIGHT]= STATE_HOLD
                }else{
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_RIGHT)
                }
            }
            Direction.DIRECTION_DOWN   ->{
                if (App.getControlMode() == 12289) {
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_DOWN]= STATE_HOLD
                }else{
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_DOWN)
                }
            }

            Direction.DIRECTION_UP_LEFT    ->{
                if (App.getControlMode() == 12289) {
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_UP]= STATE_HOLD
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_LEFT]= STATE_HOLD
                }else{
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_UP)
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_LEFT)
                }
            }
            Direction.DIRECTION_UP_RIGHT   ->{
                if (App.getControlMode() == 12289) {
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_UP]= STATE_HOLD
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_RIGHT]= STATE_HOLD
                }else{
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_UP)
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_RIGHT)
                }
            }
            Direction.DIRECTION_DOWN_LEFT  ->{
                if (App.getControlMode() == 12289) {
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_DOWN]= STATE_HOLD
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_LEFT]= STATE_HOLD
                }else{
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_DOWN)
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_LEFT)
                }
            }
            Direction.DIRECTION_DOWN_RIGHT ->{
                if (App.getControlMode() == 12289) {
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_DOWN]= STATE_HOLD
                    keyStates[CommandJsonBuilder.BUTTON_FLAG_RIGHT]= STATE_HOLD
                }else{
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_DOWN)
                    directionKeys.add(CommandJsonBuilder.BUTTON_FLAG_RIGHT)
                }
            }
            else -> {

            }
        }
        if (App.getControlMode() == 12289) {
            for ((key,value) in keyStates) {

                when (value) {
                    STATE_HOLD -> {
                        // 按住：发送按下
                        EventBusManager.postEvent(
                            "VirtualHandleKeyMessage",
                            CommandJsonBuilder.buildGamepadKey(key, true)
                        )
                    }
                    STATE_CONTINUE -> {

                        EventBusManager.postEvent(
                            "VirtualHandleKeyMessage",
                            CommandJsonBuilder.buildGamepadKey(key, false)
                        )
                    }
                }
            }
        }else{
            sendState(0)
        }

    }

    private fun setLeftTrigger(value: Int) {
        leftTrigger = value
        sendState(0)
    }

    // 收集布局的直接子控件
    private fun collectChildViews(group: ViewGroup) {
        for (i in 0 until group.childCount) {

            val childView = group.getChildAt(i)
            if (childView is HandleButtonView) {
                childView.alpha= getDefaultAlpha()
                buttonViews.add(childView)
            }else if (childView is HandleStickView) {
                childView.alpha= getDefaultAlpha()
                stickViews.add(childView)
            }else if (childView is HandleDirectionalPadView) {
                childView.alpha= getDefaultAlpha()
                directionalPadViews.add(childView)
            }

        }
    }

    private fun setRightTrigger(value: Int) {
        rightTrigger = value
        sendState(0)
    }

    private fun setRightStick(x: Int, y: Int) {
        rightStickX = x
        rightStickY = y
        sendState(0)
    }

    /**
     * The stick is a square of 0.20495728 times this view's width, centred on the touch. With
     * width 1000 the side is 204, so a touch at (500,300) gives margins 398 and 198.
     */
    private fun createStickView(x: Float, y: Float): HandleStickView {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 按视图宽度的比例计算摇杆尺寸
        layoutParams.width = (this.width * 0.20495728).toInt()
        layoutParams.height = (this.width * 0.20495728).toInt()
        layoutParams.leftMargin = x.toInt() - layoutParams.width / 2
        layoutParams.topMargin = y.toInt() - layoutParams.width / 2
        val padView = HandleStickView(context)
        // isFling marks the stick as temporary, so the up and cancel handlers remove it.
        padView.isFling = true
        padView.isContinuous = false
        padView.mCanTouchMove = false
        padView.continuousFrequency = 0.1f
        padView.keyType = 2
        padView.isLongPress = false
        padView.rockerRadius = 6
        padView.size = 6
        // 绘制摇杆背景图片和摇杆图片
        padView.setBackgroundBitmaps(
            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
        )
        padView.rockerBitmap =
            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
        // 设置摇杆的左右区域：区分摇杆作用于左手柄还是右手柄
        if (isInLeftHalf(this, x, y)) {
            // 左侧虚拟摇杆区域
            padView.keyCode = 18   //  摇杆上 LEFT:18 RIGHT:19
            padView.rockType = 0    // 摇杆类型   0 是左摇杆，1是右摇杆
            padView.directionMode = HandleStickView.DirectionMode.L
        } else {
            // 右侧虚拟摇杆区域
            padView.keyCode = 19   //  摇杆上 LEFT:18 RIGHT:19
            padView.rockType = 1    // 摇杆类型   0 是左摇杆，1是右摇杆
            padView.directionMode = HandleStickView.DirectionMode.R
        }
        // 设置摇杆事件监听
        padView.onHandleStickOperateListener = this
        padView.layoutParams = layoutParams
        // 开启震动时振动 50 毫秒
        if (SPStaticUtils.getBoolean("vibration_switch", true)) {
            VibrateUtils.vibrate(50L)
        }
        // 初始完全透明
        padView.alpha= 0.0f
        return padView
    }
    /**
     * Synchronized because state can also be sent from KeyRepeatRunnable. The callers here all
     * pass 0. Example: pressedKeys holds the A flag and directionKeys holds UP and LEFT, so the
     * mask sent is A|UP|LEFT, together with both triggers and all four axes.
     */
    @Synchronized
    private fun sendState(keyMask: Int) {
        // ① 付加所有“停留”的按键状态
        var finalMask = keyMask
        for (k in pressedKeys)      finalMask = finalMask or k
        for (d in directionKeys)    finalMask = finalMask or d

        // ② 发送手柄状态
        EventBusManager.postEvent(
            "VirtualHandleKeyMessage",
            CommandJsonBuilder.buildGamePadControl(
                finalMask,
                leftTrigger, rightTrigger,
                leftStickX,  leftStickY,
                rightStickX, rightStickY
            )
        )
    }

    /**
     * Used outside mode 12289. Codes not listed give -1, which pressKey ignores. Codes 31 and 33
     * are triggers and are handled in onButtonPressed and updateButtonState.
     */
    private fun mapScanCodeToMask(scanCode: Int): Int {
        return when (scanCode) {
            30 -> CommandJsonBuilder.BUTTON_FLAG_LB
            32 -> CommandJsonBuilder.BUTTON_FLAG_RB
            20 -> CommandJsonBuilder.BUTTON_FLAG_RIGHT_THUMB
            21 -> CommandJsonBuilder.BUTTON_FLAG_LEFT_THUMB
            22 -> CommandJsonBuilder.BUTTON_FLAG_X
            23 -> CommandJsonBuilder.BUTTON_FLAG_Y
            24 -> CommandJsonBuilder.BUTTON_FLAG_B
            25 -> CommandJsonBuilder.BUTTON_FLAG_A
            26 -> CommandJsonBuilder.BUTTON_FLAG_START
            27 -> CommandJsonBuilder.BUTTON_FLAG_BACK
            else -> -1
        }
    }
    /**
     * Release path, called when a finger on the button lifts or is cancelled. A long-press or
     * continuous button latches on its first lift, because isPressDown is set and the method
     * returns. The second lift clears the latch and performs the release. For continuous buttons
     * it also stops the repeat runnable.
     */
    private fun updateButtonState(systemType: Int, scanCode: Int, button: HandleButtonView) {
        val buttonMask = if (systemType == 12289) {
            CommandJsonBuilder.scanCodeToButtonFlag(scanCode)
        } else {
            mapScanCodeToMask(scanCode)
        }

        // 长按
        if (button.isLongPress) {
            if (!button.isPressDown) {
                button.isPressDown = true
                return
            } else {
                button.isPressDown = false
                if (pressedViews.containsKey(buttonMask!!)) {
                    pressedViews.remove(buttonMask)
                }
            }
        }
        // 连发
        if (button.isContinuous) {
            if (!button.isPressDown) {
                button.isPressDown = true
                return
            } else {
                button.isPressDown = false
                val hand = handler
                val runner = repeatRunnables[scanCode]
                if (runner != null) {
                    hand.removeCallbacks(runner)
                    if (repeatRunnables.containsKey(buttonMask!!)) {
                         repeatRunnables.remove(buttonMask)
                    }
                }
            }
        }

        button.background = button.keyDefaultDrawable
        when (scanCode) {
            // Triggers 31 and 33 post separate flag events in mode 12289. Otherwise they set the
            // trigger axis back to 0.
            31 -> if (systemType == 12289) EventBusManager.postFlag("button_L2_Key_Up") else setLeftTrigger(0)  // 左扳机松开 0
            33 -> if (systemType == 12289) EventBusManager.postFlag("button_R2_Key_Up") else setRightTrigger(0) // 右扳机松开 0
            else -> {
                button.background = button.keyDefaultDrawable
                // 其余按键
                releaseKey(buttonMask!!)
            }
        }
    }
    /**
     * Press path. A latched long-press or continuous button ignores the new touch here; its next
     * lift then releases it in updateButtonState. Example: touch sends the press, lift latches, a
     * second touch does nothing, and the second lift sends the release.
     */
    private fun onButtonPressed(button: HandleButtonView, scanCode: Int) {

        if (button.isLongPress && button.isPressDown) {
            return
        }
        if (button.isContinuous && button.isPressDown) {
            return
        }

        button.background = button.getKeyPressDrawable()
        val systemType= App.getControlMode()
        val buttonMask = if (systemType== 12289) {
            CommandJsonBuilder.scanCodeToButtonFlag(scanCode)
        } else {
            mapScanCodeToMask(scanCode)
        }
        // A continuous button starts repeating after 100 ms and returns early, so it skips trigger
        // handling and vibration.
        if (button.isContinuous) {
            repeatRunnable = KeyRepeatRunnable(button, buttonMask!!)
            if (handler == null) {
                handler = Handler()
            }
            handler.postDelayed(repeatRunnable!!, 100L)
            repeatRunnables[button.keyCode] = repeatRunnable!!
            return
        }
        if (button.isLongPress) {
            pressedViews[buttonMask] = button
        }

        // 左右扳机键
        when (scanCode) {
            31 -> if (App.getControlMode() == 12289) {
                EventBusManager.postFlag("button_L2_Key_Down")
            } else {
                setLeftTrigger(255)        // 左扳机按下 255
            }
            33 -> if (App.getControlMode() == 12289) {
                EventBusManager.postFlag("button_r2_key_down")
            } else {
                setRightTrigger(255)       // 右扳机按下 255
            }
            else -> {              // 其余方向/功能键
                button.background = button.getKeyPressDrawable()
                pressKey(buttonMask!!)
            }
        }

        // 开启震动时振动 50 毫秒
        if (SPStaticUtils.getBoolean("vibration_switch", true)) {
            VibrateUtils.vibrate(50L)
        }
    }

    /**
     * 摇杆复位松手
     */
    private fun onStickReleased(mode: DirectionMode) {
        if (App.getControlMode() == 12289) {
            if (mode== DirectionMode.R){
                EventBusManager.postEvent("VirtualHandleKeyMessage", CommandJsonBuilder.buildAxisRight(0, 0))
            }else{
                EventBusManager.postEvent("VirtualHandleKeyMessage", CommandJsonBuilder.buildAxisLeft(0, 0))
            }

        }else{
            if (mode== DirectionMode.R){
                setRightStick(0, 0)
            }else{
                setLeftStick(0, 0)
            }
        }
        lastStickX = 0
        lastStickY = 0
    }

    /**
     * Centres the reported position and scales it to the Short range with integer maths. The y
     * axis is flipped so that up is positive. Example: min 0 and max 200 give a centre of 100, so
     * x=150 gives 50*32767/100 = 16383 and y=50 gives +16383. A range below 2 makes the divisor
     * zero, and the division throws.
     */
    private fun onStickMoved(
        x: Int, y: Int, maxX: Int,
        maxY: Int, minX: Int,
        minY: Int,
        mode: DirectionMode
    ) {

        // 计算中间值
        val initX = minX + (maxX - minX) / 2
        val initY = minY + (maxY - minY) / 2
        // 计算新的值

        val x1 = (x - initX) * Short.MAX_VALUE / (maxX - initX)
        val y1 = -(y - initY) * Short.MAX_VALUE / (maxY - initY)
        // Unchanged values are not sent again.
        if (lastStickX != x1 || lastStickY != y1) {
            if (App.getControlMode() == 12289) {
                if (mode== DirectionMode.R){
                    EventBusManager.postEvent("VirtualHandleKeyMessage", CommandJsonBuilder.buildAxisRight(x1, y1))
                }else{
                    EventBusManager.postEvent("VirtualHandleKeyMessage", CommandJsonBuilder.buildAxisLeft(x1, y1))
                }

            }else{
                if (mode== DirectionMode.R){
                    setRightStick(x1, y1)
                }else{
                    setLeftStick(x1, y1)
                }
            }

            lastStickX = x1
            lastStickY = y1
        }
    }
    /**
     * Sends nothing. It only rewrites lastStickX and lastStickY, which onStickMoved compares
     * against, and vibrates. Example: lastStickX 100 with deltaX 30 becomes -70.
     */
    private fun applyStickOffset(deltaX: Float, deltaY: Float) {

        lastStickX = (deltaX - lastStickX).toInt()
        lastStickY = (deltaY - lastStickY).toInt()
        if (SPStaticUtils.getBoolean("vibration_switch", true)) {
            VibrateUtils.vibrate(50L)
        }
    }

    /**
     * Routes each masked action to its handler and always reports the event as consumed. For
     * ACTION_MOVE, the id and coordinates read here are not used.
     */
    private fun dispatchHandlePointerEvent(event: MotionEvent): Boolean {
        val eventAction = event.actionMasked
        // 触发事件的触点索引
        val actionIndex = event.actionIndex
        // 该触点对应手指的唯一 id（固定不变）
        val id = event.getPointerId(actionIndex)
        // 触点坐标
        val x = event.getX(actionIndex)
        val y = event.getY(actionIndex)
        when (eventAction) {
            MotionEvent.ACTION_DOWN  -> {
                return handlePointerDown(event, actionIndex, id, x, y)
            }

            MotionEvent.ACTION_UP   -> {
                return handleActionUp(event, id, x, y)
            }


            MotionEvent.ACTION_MOVE -> {
                return handlePointerMove(event)// 传入当前事件
            }

            MotionEvent.ACTION_POINTER_UP -> {
                handlePointerUp(event, id, x, y)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                cancelAllPointers(event, id, x, y)
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN-> {
                handleSecondaryPointerDown(event, actionIndex, id, x, y)
                return true
            }else ->{}
        }
        return true
    }



    /**
     * 判断触点是否在控件范围内（所有控件的通用方法）
     */
    private fun isPointInView(view: View?, x: Float, y: Float): Boolean {
        if(view == null) {
            return false
        }
        // 判断坐标是否在控件范围内
        val left = view.left.toFloat()
        val top = view.top.toFloat()
        val buttonWidth = view.measuredWidth
        val buttonHeight = view.measuredHeight
        return y >= top && y <= (top + buttonHeight) &&
                x >= left && x <= (left + buttonWidth)
    }
    /**
     * Read from the database on every blank-area touch-down. It is not cached.
     */
    private fun getCurrentConnectConfig(): CloudGameInfo? {
        return AppDatabase.getInstance().cloudGameInfoDao().queryCurrent()
    }
    // 默认透明度
    private fun getDefaultAlpha():Float{

        // The preference is a percentage. The default 50 gives alpha 0.5.
        return SPStaticUtils.getInt("change_keyboard_transparency", 50) / 100f
    }

}
