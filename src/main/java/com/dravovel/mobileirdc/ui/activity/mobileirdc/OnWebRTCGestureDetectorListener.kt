package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.MotionEvent
import com.dravovel.mobileirdc.data.model.entity.MotionEventPoint

/** The touch gestures of the play screen's touchpad mode; moves are in pixels since the last call. */
interface OnWebRTCGestureDetectorListener {
    fun onSingleTapUp(e: MotionEvent)
    fun onDoubleTapUp(e: MotionEvent)
    fun onDragStart(dx: Int, dy: Int)
    fun onDragMove(x: Int, y: Int, pressed: Boolean)
    fun onMove(dx: Int, dy: Int)
    fun onPoint2Click(motionEventPoint1: MotionEventPoint, motionEventPoint2: MotionEventPoint)
    fun onPressMove(dx: Int, dy: Int)
    fun onLongPress()
}
