/*
 * onTouch tracks one-finger moves and two-finger taps itself, then hands each event to a platform
 * GestureDetector, which reports taps, double taps and long presses. The two parts share flags:
 * the detector's callbacks set doubleTapping and dragging, and onTouch reads them to route a move
 * and clears them on up or cancel. Creating a detector installs its touch listener on the view,
 * which replaces any listener the view already had.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.dravovel.mobileirdc.data.model.entity.MotionEventPoint

/**
 * Reads the touches on a view as touchpad gestures: a tap, a double tap, a two-finger tap, a move
 * of one finger, a move after a long press (a drag, released when the finger lifts) and a move of
 * the second press of a double tap.
 */
@SuppressLint("ClickableViewAccessibility")
class WebRTCGestureDetector(view: View, private val listener: OnWebRTCGestureDetectorListener) {
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    private var doubleTapping = false
    private var doubleTapMoved = false
    private var twoFingers = false
    private val point1 = MotionEventPoint()
    private val point2 = MotionEventPoint()

    private val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.onSingleTapUp(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            doubleTapping = true
            doubleTapMoved = false
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            // The double-tap up is reported only when the second press did not move; a moved
            // second press has already gone out as press-moves.
            if (e.actionMasked == MotionEvent.ACTION_UP && !doubleTapMoved) listener.onDoubleTapUp(e)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // A long press during the second press of a double tap is ignored, so that press stays
            // a press-move and does not become a drag.
            if (doubleTapping) return
            dragging = true
            listener.onLongPress()
            listener.onDragStart(0, 0)
        }
    })

    init {
        view.setOnTouchListener { _, event -> onTouch(event) }
    }

    private fun onTouch(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
                twoFingers = false
                point1.setActionDown(e.x, e.y)
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (e.pointerCount == 2) {
                twoFingers = true
                point2.setActionDown(e.getX(1), e.getY(1))
            }
            MotionEvent.ACTION_MOVE -> if (!twoFingers) {
                // Deltas are cut to whole pixels, and lastX advances by the whole part only, so
                // fractions carry over: from lastX 10, moves to 10.6 and then 11.2 give dx 0 and
                // then 1.
                val dx = (e.x - lastX).toInt()
                val dy = (e.y - lastY).toInt()
                if (dx != 0 || dy != 0) {
                    lastX += dx
                    lastY += dy
                    when {
                        dragging -> listener.onDragMove(dx, dy, true)
                        doubleTapping -> {
                            doubleTapMoved = true
                            listener.onPressMove(dx, dy)
                        }
                        else -> listener.onMove(dx, dy)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) listener.onDragMove(0, 0, false)
                // The whole gesture, from the first down to the last up, must end within the
                // double-tap timeout; a longer two-finger hold sends nothing.
                if (twoFingers && e.eventTime - e.downTime < ViewConfiguration.getDoubleTapTimeout()) {
                    point1.setActionUp(e.x, e.y)
                    listener.onPoint2Click(point1, point2)
                }
                dragging = false
                doubleTapping = false
            }
            MotionEvent.ACTION_CANCEL -> {
                if (dragging) listener.onDragMove(0, 0, false)
                dragging = false
                doubleTapping = false
            }
        }
        // The detector sees each event after onTouch, so the flags its callbacks set act on later
        // events.
        detector.onTouchEvent(e)
        return true
    }
}
