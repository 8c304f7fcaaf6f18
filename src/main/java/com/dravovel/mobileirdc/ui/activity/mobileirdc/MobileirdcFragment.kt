/*
 * Turns the touch gestures that the base fragment reads on its root view into mouse commands of
 * the activity that hosts it. Each override passes straight to that activity's
 * sendDevicesMouseEvent or sendRemoteMessage, so the fragment keeps no state of its own.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseControlActivity
import com.dravovel.mobileirdc.app.base.BaseControlActivity.Companion.COMMAND_HIDE_MOUSE
import com.dravovel.mobileirdc.app.base.BaseControlActivity.Companion.COMMAND_MOUSE_BUTTON_LEFT
import com.dravovel.mobileirdc.app.base.BaseControlActivity.Companion.COMMAND_MOUSE_BUTTON_RIGHT
import com.dravovel.mobileirdc.app.base.BaseControlActivity.Companion.COMMAND_MOUSE_SCROLL_DOWN
import com.dravovel.mobileirdc.app.base.BaseControlActivity.Companion.COMMAND_MOUSE_SCROLL_UP
import com.dravovel.mobileirdc.app.base.BaseControlFragment
import com.dravovel.mobileirdc.app.base.MouseMoveEvent

/** Touch as mouse on the play screen: its clicks, scrolls, cursor moves and heartbeat go out as the activity's remote messages. */
class MobileirdcFragment : BaseControlFragment<MobileirdcViewModel, ViewDataBinding>() {

    /**
     * The cast runs on every read, so a host that is not a BaseControlActivity fails at the first
     * event sent, not when the fragment is attached.
     */
    private val control get() = mActivity as BaseControlActivity<*, *>

    override fun layoutId() = R.layout.fragment_mobileirdc

    override fun initView(savedInstanceState: Bundle?) = attachTouchView(mDatabind.root)

    override fun sendLeftButton(pressed: Boolean, x: Float, y: Float) = control.sendDevicesMouseEvent(COMMAND_MOUSE_BUTTON_LEFT, pressed, x, y)

    override fun sendRightButton(pressed: Boolean, x: Float, y: Float) = control.sendDevicesMouseEvent(COMMAND_MOUSE_BUTTON_RIGHT, pressed, x, y)

    /**
     * The sign of delta picks the direction: 3 sends scroll up, while -3 or 0 sends scroll down.
     * The point is 0,0 because a scroll has no cursor position.
     */
    override fun sendScrollEvent(delta: Int, pressed: Boolean) =
        control.sendDevicesMouseEvent(if (delta > 0) COMMAND_MOUSE_SCROLL_UP else COMMAND_MOUSE_SCROLL_DOWN, pressed, 0f, 0f)

    /**
     * Sends a heartbeat message with an empty JSON object as its body.
     */
    override fun sendHeartbeat() = control.sendRemoteMessage("heartbeat", "{}")

    /**
     * Sends the absolute point of the move, not a delta. The action argument takes no part in what
     * is sent.
     */
    override fun dispatchCursorMove(mouseMoveEvent: MouseMoveEvent, action: Int, pressed: Boolean) =
        control.sendDevicesMouseEvent(COMMAND_HIDE_MOUSE, pressed, mouseMoveEvent.absoluteX, mouseMoveEvent.absoluteY)
}
