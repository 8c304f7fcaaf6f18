package com.dravovel.mobileirdc.app.utils.handler2

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent

/** Turns the input of attached gamepads into whole gamepad states for the remote machine. */
interface GameControllerDelegate {
    fun onCreate(activity: Activity)
    fun setControllerCallback(callback: ControllerCallback)

    /** True when the event came from a gamepad and was taken. */
    fun dispatchGenericMotionEvent(event: MotionEvent): Boolean
    fun dispatchKeyEvent(event: KeyEvent): Boolean
    fun onInputDeviceAdded(deviceId: Int)
    fun onInputDeviceChanged(deviceId: Int)
    fun onInputDeviceRemoved(deviceId: Int)
    fun onDestroy()

    interface ControllerCallback {
        /** buttonFlags: CommandJsonBuilder.BUTTON_FLAG_* bits; triggers 0..255; sticks -1..1, up positive. */
        fun onGamepadStateChanged(
            vendorName: String,
            controllerId: Int,
            buttonFlags: Int,
            leftTrigger: Float,
            rightTrigger: Float,
            leftStickX: Float,
            leftStickY: Float,
            rightStickX: Float,
            rightStickY: Float
        )
    }
}
