package com.dravovel.mobileirdc.ui.view.jview

import android.view.MotionEvent

/** Takes the fingers HandleView leaves to the mouse: raw events, or moves as deltas. */
interface MouseOperationListener {
    fun onMouseEvent(event: MotionEvent)

    fun onMouseDelta(deltaX: Float, deltaY: Float)
}
