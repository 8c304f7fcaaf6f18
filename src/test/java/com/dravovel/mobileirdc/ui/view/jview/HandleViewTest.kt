/*
 * Robolectric tests that lay a HandleView over a row of virtual gamepad keys and check the
 * messages it posts on the app's event bus when the keys are touched. pad places the keys 300 px
 * apart, gives the pad 800 by 400 px and subscribes to two channels, the JSON pad state and the
 * flag for the right trigger going down, collecting both into sent. Touches go to the HandleView
 * itself, which is expected to route them to the key under the finger. The control mode set
 * through App is global, so the @After step puts it back to 0 after every test.
 */
package com.dravovel.mobileirdc.ui.view.jview

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.eventbus.EventBusManager
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HandleViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Moved straight to resumed so that the bus observers bound to it in pad count as active.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }.apply { registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
    private val sent = mutableListOf<String>()

    /** A gamepad over keys of 200x200 from 0,0, 300 apart, the way the play screen lays it over the stream. */
    private fun pad(vararg key: View): HandleView {
        val keys = FrameLayout(activity).apply {
            key.forEachIndexed { i, it -> addView(it, FrameLayout.LayoutParams(200, 200).apply { leftMargin = 300 * i }) }
        }
        val handle = HandleView(activity).apply { setContentView(keys) }
        activity.setContentView(handle)
        handle.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        handle.layout(0, 0, 800, 400)
        EventBusManager.observe<String>(owner, "VirtualHandleKeyMessage", true) { sent += it }
        EventBusManager.observeFlag(owner, "button_r2_key_down", true) { sent += "R2 down" }
        sent.clear() // the bus hands a new observer the last message: drop it
        return handle
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /**
     * Parses entry i of sent as JSON and returns its body object; the plain "R2 down" entry would
     * throw here.
     */
    private fun body(i: Int) = JSONObject(sent[i]).getJSONObject("body")

    @After
    fun fullStateMode() = App.setControlMode(0)

    @Test
    fun pressingAPostsItsButtonInThePadState() {
        val handle = pad(HandleButtonView(activity).apply { keyCode = 25 })
        touch(handle, MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(handle, MotionEvent.ACTION_UP, 50f, 50f)
        // One tap gives two state messages: 4096 in buttons while key 25 is held, then 0 once it
        // is released.
        assertEquals(listOf(4096, 0), sent.indices.map { body(it).getInt("buttons") })
    }

    @Test
    fun unmappedKeyPressesNoButton() {
        val handle = pad(HandleButtonView(activity).apply { keyCode = 99 })
        touch(handle, MotionEvent.ACTION_DOWN, 50f, 50f)
        assertEquals(emptyList<String>(), sent)
    }

    @Test
    fun movingTheStickAlongOneAxisSendsIt() {
        val handle = pad(HandleStickView(activity))
        touch(handle, MotionEvent.ACTION_DOWN, 150f, 100f)
        // The stick key spans 0..200, so 150,100 lies 50 px right of its centre on one axis only:
        // LX 16383 and LY 0.
        assertEquals(16383 to 0, body(0).getInt("thumb_LX") to body(0).getInt("thumb_LY"))
    }

    @Test
    fun rightTriggerPostsItsDownFlagInKeyMode() {
        // In this control mode key 33 is expected to post only the flag, with no pad state
        // message.
        App.setControlMode(12289)
        val handle = pad(HandleButtonView(activity).apply { keyCode = 33 })
        touch(handle, MotionEvent.ACTION_DOWN, 50f, 50f)
        assertEquals(listOf("R2 down"), sent)
    }

    @Test
    fun aCancelledGestureReleasesEveryHeldButton() {
        val handle = pad(HandleButtonView(activity).apply { keyCode = 25 }, HandleButtonView(activity).apply { keyCode = 24 })
        // Pointer 0 at x 50 lands on the first key (0..200), pointer 1 at x 350 on the second
        // (300..500).
        val fingers = arrayOf(50f, 350f).map { MotionEvent.PointerCoords().apply { x = it; y = 50f } }.toTypedArray()
        fun both(action: Int) = MotionEvent.obtain(0, 0, action, 2, intArrayOf(0, 1), fingers, 0, 1f, 1f, 0, 0, 0, 0)
        touch(handle, MotionEvent.ACTION_DOWN, 50f, 50f)
        handle.dispatchTouchEvent(both(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)))
        handle.dispatchTouchEvent(both(MotionEvent.ACTION_CANCEL))
        // After ACTION_CANCEL with both keys held, the last state posted must have no button left
        // pressed.
        assertEquals(0, body(sent.lastIndex).getInt("buttons"))
    }
}
