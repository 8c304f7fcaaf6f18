/*
 * Robolectric tests of the single gamepad keys on their own, without a HandleView: the button, the
 * directional pad and the stick. host adds a view at a fixed size to a frame set as the activity's
 * content and lays it out from the origin, and each test records the listener callbacks it
 * receives as strings in calls so their order can be compared. The tests also check the label a
 * button builds from its key code and description, and that a movable key keeps a drag as its
 * layout margins.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView.Direction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VirtualHandleKeysTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private fun host(view: View, w: Int, h: Int) {
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(w, h)) })
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
    }

    private fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(0, 0, action, x, y, 0)

    @Test
    fun buttonReportsItsKeyDownAndUp() {
        val button = HandleButtonView(activity).apply { keyCode = 25 }
        button.setOnHandleButtonOperateListener(object : HandleButtonView.OnHandleButtonOperateListener {
            override fun onKeyDown(keyCode: Int) { calls += "down $keyCode" }
            override fun onKeyUp(keyCode: Int) { calls += "up $keyCode" }
        })
        host(button, 100, 100)
        button.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 50f, 50f))
        button.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50f, 50f))
        assertEquals(listOf("down 25", "up 25"), calls)
    }

    @Test
    fun padReportsEachDirectionOnce() {
        val pad = HandleDirectionalPadView(activity)
        pad.setOnHandleDirectionalPadOperateListener(object : HandleDirectionalPadView.OperateListener {
            override fun onDirectionChanged(direction: Direction) { calls += direction.name }
            override fun onStart() { calls += "start" }
            override fun onEnd() { calls += "end" }
        })
        host(pad, 400, 400)
        pad.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        // With the centre at 200,200: 200,300 lies straight below, giving start and
        // DIRECTION_DOWN; 200,310 is still down and must not repeat it; 300,200 gives
        // DIRECTION_RIGHT, 100,100 DIRECTION_UP_LEFT, and the up gives end.
        pad.onTouchEvent(event(MotionEvent.ACTION_DOWN, 200f, 300f))
        pad.onTouchEvent(event(MotionEvent.ACTION_MOVE, 200f, 310f))
        pad.onTouchEvent(event(MotionEvent.ACTION_MOVE, 300f, 200f))
        pad.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100f, 100f))
        pad.onTouchEvent(event(MotionEvent.ACTION_UP, 100f, 100f))
        assertEquals(listOf("start", "DIRECTION_DOWN", "DIRECTION_RIGHT", "DIRECTION_UP_LEFT", "end"), calls)
    }

    @Test
    fun keyLabelJoinsKeyNameAndDescription() {
        val key = HandleButtonView(activity).apply { keyCode = 25 }
        key.keyboardDescription = "跳"
        // Key code 25 labels as A; a description goes on a second line, one equal to the key name
        // is not repeated, and with keyType 5 only the description shows.
        assertEquals("A\n跳", key.text.toString())
        key.keyboardDescription = "A"
        assertEquals("A", key.text.toString())
        key.keyType = 5
        key.keyboardDescription = "跳"
        assertEquals("跳", key.text.toString())
    }

    @Test
    fun draggedKeyKeepsItsNewMargins() {
        val key = HandleButtonView(activity).apply { mCanTouchMove = true }
        host(key, 200, 100)
        key.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10f, 10f))
        // The finger moves by 100,50 from the down point, and the key laid out at 0,0 must keep
        // that offset as its left and top margins after the up.
        key.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 110f, 60f))
        key.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 110f, 60f))
        val lp = key.layoutParams as FrameLayout.LayoutParams
        assertEquals(100 to 50, lp.leftMargin to lp.topMargin)
    }

    @Test
    fun stickReportsKnobInItsRangeAndRecentres() {
        val stick = HandleStickView(activity)
        stick.onHandleStickOperateListener = object : HandleStickView.OnHandleStickOperateListener {
            override fun onStickDelta(deltaX: Int, deltaY: Int, mode: HandleStickView.DirectionMode) { calls += "delta $deltaX,$deltaY" }
            override fun onStickCentered(mode: HandleStickView.DirectionMode) { calls += "centre $mode" }
            override fun onStickPositionChanged(x: Int, y: Int, maxX: Int, maxY: Int, minX: Int, minY: Int, mode: HandleStickView.DirectionMode) {
                calls += "at $x,$y in $minX..$maxX,$minY..$maxY"
            }
        }
        host(stick, 200, 200)
        // In the 200 by 200 stick, 150,100 is 50 right of the centre, reported as delta 50,0 and
        // then as a position; dragging to 400,100 stops at the right bound 200, and resetStick
        // reports the centre for mode L.
        stick.startDrag(150f, 100f)
        stick.drag(400f, 100f)
        stick.resetStick()
        assertEquals(listOf("delta 50,0", "at 150,100 in 0..200,0..200", "at 200,100 in 0..200,0..200", "centre L"), calls)
    }
}
