/*
 * Turns local key, mouse and gamepad input into JSON messages for a remote session, leaving
 * delivery to subclasses through sendRemoteMessage. Keyboard keys flow through onKeyDown/onKeyUp
 * into device-button messages, a captured mouse flows through handleCapturedMotion into mouse
 * messages, and gamepads are read by a GameControllerDelegate whose state callbacks become
 * VirtualHandle messages. dispatchKeyEvent and dispatchGenericMotionEvent give the delegate each
 * event first. Subclasses must call initControl and setupFloatViewUtils before input arrives or
 * the activity is destroyed, because both lateinit fields are read during dispatch and in
 * onDestroy.
 */
package com.dravovel.mobileirdc.app.base

import android.content.Context
import android.content.Intent
import android.hardware.input.InputManager
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.manage.CommandJsonBuilder
import com.dravovel.mobileirdc.app.utils.handler2.DefaultGameControllerDelegate
import com.dravovel.mobileirdc.app.utils.handler2.GameControllerDelegate
import com.dravovel.mobileirdc.app.utils.KeyCodeMapping
import com.dravovel.mobileirdc.app.utils.KeyEventUtils
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.mvvm.base.activity.BaseVmDbActivity
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.dialog.HaveFunFullControlDialog
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

import session.GameSession.CloudGameInfo

import keycode.KeyCodeUtils

import me.jessyan.autosize.utils.AutoSizeUtils

import org.json.JSONObject

/**
 * @Description: 按键、鼠标、游戏手柄
 */
abstract class BaseControlActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>(),
    ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Created in initGameController; reading it earlier, as dispatch or onDestroy would, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gameControllerDelegate: GameControllerDelegate
    /**
     * Only read by uncheckToggleBox, which does nothing while this is null.
     */
    private var toggleCheckBox: CheckBox? = null

    /**
     * Set by setupFloatViewUtils and released in onDestroy, so that method has to run before the
     * activity is destroyed.
     */
    lateinit var mobileirdcFloatViewUtils: MobileirdcFloatViewUtils

    /**
     * Left empty: no observers are registered at this level, and the base loading hooks show
     * nothing.
     */
    override fun createObserver() {
    }

    override fun dismissLoading() {
    }

    // 发送远程消息，子类实现
    abstract fun sendRemoteMessage(msgType: String, msgData: String)
    /**
     * Order matters: the delegate is created before the device listener is registered, because the
     * listener forwards straight to it. With a null handler the callbacks run on the calling
     * thread's looper.
     */
    fun initControl(controlView: View) {
        enablePointerCapture(controlView)
        initGameController()
        // 设置输入设置监听器
        val im = getSystemService(Context.INPUT_SERVICE) as InputManager
        im.registerInputDeviceListener(inputDeviceListener, null)
    }

    /**
     * Reads the game record straight from the database on the calling thread.
     */
    private fun loadSpareadGame(): SpareadGame {
        return AppDatabase.getInstance().gameDao().getSpareadGame()
    }

    /**
     * Queried again on every access rather than cached; the !! throws a NullPointerException when
     * no record is stored.
     */
    val cloudGameInfo: CloudGameInfo
        get() = AppDatabase.getInstance().gameDao().getCloudGameInfo()!!

    /**
     * Shows a draggable floating button on this activity only, snapped to a horizontal edge and
     * starting 200 mm (converted to pixels) from the top. Debounced taps open the dialog, and its
     * trailing callback sends SEND_KEYBOARD_F8 with a fixed payload.
     */
    fun showModFloatView() {
        EasyFloat.with(this)
            .setLayout(R.layout.item_mod_float_view1)
            .setTag("mod_float_view")
            .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setDragEnable(true)
            .setLocation(0, AutoSizeUtils.mm2px(this, 200f))
            .registerCallback {
                createResult { _, _, view ->
                    ClickUtils.applySingleDebouncing(view?.findViewById<View>(R.id.iv_have_fun)) {
                        HaveFunFullControlDialog.show(this@BaseControlActivity, {}) {
                            sendRemoteMessage("SEND_KEYBOARD_F8", "1234")

                        }
                    }
                }

            }
            .show()
    }
    /*
处理焦点
     */
    private fun enablePointerCapture(view: View) {
        // Pointer capture exists only from API 26; below that no listener is set and mouse input
        // arrives as ordinary events.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Capture can only be requested on a focused view, so the view is made focusable
            // without the default focus highlight.
            view.isFocusable = true
            view.defaultFocusHighlightEnabled = false
            // Setting the listener does not start capture; requestPointerCapture has to be called
            // separately, once the view has focus.
            view.setOnCapturedPointerListener { view: View?, motionEvent: MotionEvent ->
                handleCapturedMotion(this@BaseControlActivity, view, motionEvent)
            }
        }
    }

    /**
     * Maps one captured event to at most one mouse message and always returns true, so captured
     * events never reach other handlers.
     */
    private fun handleCapturedMotion(
        baseControlActivity: BaseControlActivity<VM, DB>,
        view: View?,
        motionEvent: MotionEvent
    ): Boolean {
        when (motionEvent.action) {
            // Movement is sent with COMMAND_HIDE_MOUSE and the event's x/y, which under pointer
            // capture are relative movements rather than screen positions.
            MotionEvent.ACTION_MOVE -> {
                baseControlActivity.sendDevicesMouseEvent(
                    COMMAND_HIDE_MOUSE,
                    false,
                    motionEvent.x,
                    motionEvent.y
                )
            }
            // Presses carry isDown=true and zero coordinates. Back and button 128 reuse the right
            // and middle codes; other buttons send nothing.
            MotionEvent.ACTION_BUTTON_PRESS -> when (motionEvent.actionButton) {
                MotionEvent.BUTTON_PRIMARY -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_LEFT,
                        true,
                        0f,
                        0f
                    )
                }
                MotionEvent.BUTTON_SECONDARY -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_RIGHT,
                        true,
                        0f,
                        0f
                    )
                }
                MotionEvent.BUTTON_TERTIARY -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_MIDDLE,
                        true,
                        0f,
                        0f
                    )
                }
                MotionEvent.BUTTON_BACK -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_RIGHT,
                        true,
                        0f,
                        0f
                    )
                }
                128 -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_MIDDLE,
                        true,
                        0f,
                        0f
                    )
                }
                else -> {

                }
            }
            // Mirrors the press table with isDown=false, so every press handled above has a
            // matching release.
            MotionEvent.ACTION_BUTTON_RELEASE -> when (motionEvent.actionButton) {
                MotionEvent.BUTTON_PRIMARY -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_LEFT,
                        false,
                        0f,
                        0f

                    )
                }
                MotionEvent.BUTTON_SECONDARY -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_RIGHT,
                        false,
                        0f,
                        0f
                    )
                }
                MotionEvent.BUTTON_TERTIARY -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_MIDDLE,
                        false,
                        0f,
                        0f
                    )
                }
                MotionEvent.BUTTON_BACK -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_RIGHT,
                        false,
                        0f,
                        0f
                    )
                }
                128 -> {
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_BUTTON_MIDDLE,
                        false,
                        0f,
                        0f
                    )
                }
                else -> {
                }
            }
            // Only the sign of the wheel axis matters: one scroll command per event whatever its
            // size, and nothing when the value is 0.
            MotionEvent.ACTION_SCROLL -> {
                val vScroll = motionEvent.getAxisValue(MotionEvent.AXIS_VSCROLL)
                if (vScroll > 0) {
                    // 滑轮向上滑动
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_SCROLL_UP,
                        false,
                        0f,
                        0f
                    )
                } else if (vScroll < 0) {
                    // 滑轮向下滑动
                    baseControlActivity.sendDevicesMouseEvent(
                        COMMAND_MOUSE_SCROLL_DOWN,
                        false,
                        0f,
                        0f
                    )
                }
            }
            else -> {
            }
        }
        return true
    }

    /**
     * The delegate sees gamepad motion first; normal dispatch runs only when it returns false.
     */
    override fun dispatchGenericMotionEvent(motionEvent: MotionEvent): Boolean {
        return gameControllerDelegate.dispatchGenericMotionEvent(motionEvent) ||
                super.dispatchGenericMotionEvent(motionEvent)
    }

    /**
     * Keys the delegate consumes never reach onKeyDown/onKeyUp.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return gameControllerDelegate.dispatchKeyEvent(event) || super.dispatchKeyEvent(
            event
        )
    }

    /**
     * Volume keys go to super so the device volume still works.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP
            || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        ) {
            return super.onKeyDown(keyCode, event)
        }
        val deviceId: Int = event.deviceId
        // Events whose device id is -1 are rejected here without reaching super; onKeyUp has no
        // such check.
        if (deviceId == -1) {
            return false
        }
        return if (handleKeyDownEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP
            || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        ) {
            return super.onKeyUp(keyCode, event)
        }
        return if (handleKeyUpEvent(keyCode, event)) {
            true
        } else super.onKeyUp(keyCode, event)
    }

    /**
     * Order: virtual hard keys are refused, back with scan code 273 becomes a mouse press,
     * pass-through keys use KeyCodeMapping, and everything else goes through translateKeyCode.
     */
    private fun handleKeyDownEvent(keyCode: Int, event: KeyEvent): Boolean {
        // 虚拟硬件按键不做透传处理
        if ((event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            return false
        }
        val scanCode = event.scanCode
        // A back key with any other scan code skips the pass-through check and reaches the
        // translateKeyCode step.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scanCode == 273) { // 该扫描码的返回键作为鼠标右键发送
                sendDevicesMouseEvent(
                    COMMAND_MOUSE_BUTTON_RIGHT,
                    true,
                    0f,
                    0f
                )
                return true
            }
        } else {
            if (KeyEventUtils.isPassThroughKey(event.keyCode, scanCode)) {
                val commandKeyCode = KeyCodeMapping.getKeyCodeMap()[keyCode]
                // Unlike the translated path below, this branch sends a message on every
                // auto-repeat.
                if (commandKeyCode != null) {
                    sendDevicesButtonEvent(commandKeyCode, true)
                    return true
                }
            }
        }
        // 无法映射的按键不处理
        if (KeyCodeUtils.translateKeyCode(
                event.keyCode
            ) == 0
        ) {
            // Keys that translateKeyCode maps to 0 go on to super. Every other key is sent once
            // as it goes down; its repeats are consumed.
            return false
        }
        val repeatCount = event.repeatCount
        // E.g. holding A: repeatCount 0 sends one down message, repeats 1, 2, … return true and
        // send nothing.
        if (repeatCount >= 1) return true
        sendDevicesButtonEvent(KeyCodeUtils.translateKeyCode(event.keyCode), true)
        return true
    }

    /**
     * Follows the same branches as handleKeyDownEvent with isDown=false, so a key sent down by one
     * path is released by the same path.
     */
    private fun handleKeyUpEvent(keyCode: Int, event: KeyEvent): Boolean {
        // 虚拟硬件按键不做透传处理
        if ((event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY) != 0) {
            return false
        }

        val scanCode = event.scanCode
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scanCode == 273) { // 该扫描码的返回键作为鼠标右键发送
                sendDevicesMouseEvent(
                    COMMAND_MOUSE_BUTTON_RIGHT,
                    false,
                    0f,
                    0f
                )
                return true
            }
        } else {
            if (KeyEventUtils.isPassThroughKey(event.keyCode, scanCode)) {
                val commandKeyCode = KeyCodeMapping.getKeyCodeMap()[keyCode]
                if (commandKeyCode != null) {
                    sendDevicesButtonEvent(commandKeyCode, false)
                    return true
                }
            }
        }
        // 无法映射的按键不处理
        if (KeyCodeUtils.translateKeyCode(
                event.keyCode
            ) == 0
        ) {
            return false
        }
        val repeatCount = event.repeatCount
        if (repeatCount >= 1) return true
        sendDevicesButtonEvent(KeyCodeUtils.translateKeyCode(event.keyCode), false)
        return true
    }

    /**
     * Produces e.g. {"keyCode":29,"keyIsDown":true} under message type devices_button.
     */
    private fun sendDevicesButtonEvent(key: Int, down: Boolean) {
        val obj = JSONObject()
        obj.put("keyCode", key)
        obj.put("keyIsDown", down)
        sendRemoteMessage("devices_button", obj.toString())
    }

    /**
     * Public so subclasses can inject mouse input; button events pass 0f for both coordinates.
     */
    fun sendDevicesMouseEvent(
        mouseButton: Int,
        isDown: Boolean,
        moveX: Float,
        moveY: Float
    ) {
        val obj = JSONObject()
        obj.put("mouseButton", mouseButton)
        obj.put("isDown", isDown)
        obj.put("moveX", moveX)
        obj.put("moveY", moveY)
        sendRemoteMessage("devicesMouse", obj.toString())
    }

    /**
     * The callback receives whole gamepad states rather than single buttons, and each state
     * becomes one VirtualHandle message.
     */
    private fun initGameController() {
        gameControllerDelegate = DefaultGameControllerDelegate()
        gameControllerDelegate.onCreate(this)
        gameControllerDelegate.setControllerCallback(object : GameControllerDelegate.ControllerCallback {
            override fun onGamepadStateChanged(
                vendorName: String,
                controllerId: Int,
                buttonFlags: Int,
                leftTrigger: Float,
                rightTrigger: Float,
                leftStickX: Float,
                leftStickY: Float,
                rightStickX: Float,
                rightStickY: Float
            ) {
                // Sticks are scaled by 0x7FFE: 0.5 gives 16383 and -1.0 gives -32766. Triggers are
                // only truncated toward zero, without scaling.
                val command = CommandJsonBuilder.buildGamePadControl(
                    buttonFlags,
                    leftTrigger.toInt(),
                    rightTrigger.toInt(),
                    (leftStickX * 0x7FFE).toInt(),
                    (leftStickY * 0x7FFE).toInt(),
                    (rightStickX * 0x7FFE).toInt(),
                    (rightStickY * 0x7FFE).toInt()
                )
                sendVirtualHandle(command)
            }
        })
    }

    private fun sendVirtualHandle(command: String) {
        sendRemoteMessage("VirtualHandle", command)
    }

    /**
     * is_cloud_game is the inverse of isSpareadGame: a sparead game returns false.
     * finishAfterTransition lets any exit transition play before closing.
     */
    fun finishRemoteActivity(resultCode: Int) {
        LogUtils.d("finishRemoteActivity resultCode: $resultCode")
        val isSpareadGame = cloudGameInfo.isSpareadGame()
        val intent = Intent()
        intent.putExtra("is_cloud_game", !isSpareadGame)
        setResult(resultCode, intent)
        finishAfterTransition()
    }

    /**
     * Left empty so back presses never close the activity; finishRemoteActivity is the exit path.
     */
    override fun onBackPressed() {
    }

    /**
     * Releases in reverse of setup: float view, delegate, then the listener registered in
     * initControl.
     */
    override fun onDestroy() {
        super.onDestroy()
        mobileirdcFloatViewUtils.release()
        gameControllerDelegate.onDestroy()
        val im = getSystemService(Context.INPUT_SERVICE) as InputManager
        im.unregisterInputDeviceListener(inputDeviceListener)
    }

    /**
     * Must run before onDestroy, which releases the instance created here.
     */
    fun setupFloatViewUtils(rootLayout: ViewGroup, mobileirdcFloatViewUtilsListener: MobileirdcFloatViewUtils.Listener) {
        mobileirdcFloatViewUtils = MobileirdcFloatViewUtils(this, rootLayout, mobileirdcFloatViewUtilsListener)
        mobileirdcFloatViewUtils.initFloatView()
    }

// 设置输入设置监听器
    private val inputDeviceListener: InputManager.InputDeviceListener = object : InputManager.InputDeviceListener {
        // Each device change is forwarded so the delegate keeps track of connected controllers.
        override fun onInputDeviceAdded(deviceId: Int) {
            gameControllerDelegate.onInputDeviceAdded(deviceId)
        }

        override fun onInputDeviceChanged(deviceId: Int) {
            gameControllerDelegate.onInputDeviceChanged(deviceId)
        }

        override fun onInputDeviceRemoved(deviceId: Int) {
            gameControllerDelegate.onInputDeviceRemoved(deviceId)
        }
    }

    /**
     * Does nothing when there is no box or it is already unchecked.
     */
    fun uncheckToggleBox() {
        val checkBox = toggleCheckBox
        if (checkBox != null && checkBox.isChecked) {
            checkBox.isChecked = false
        }
    }

    /**
     * Callers must guard for API 26+; capture starts only when the view has window focus, after
     * which events go to the listener set in enablePointerCapture.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun requestPointerCapture(content: View) {
        content.requestPointerCapture()
    }

    /**
     * No-op, like dismissLoading.
     */
    override fun showLoading(message: String) {
    }

    /**
     * Values placed in the mouseButton field; scroll and movement commands share that field with
     * the button codes.
     */
    companion object {
        const val COMMAND_MOUSE_BUTTON_LEFT = 1
        const val COMMAND_MOUSE_BUTTON_RIGHT = 2
        private const val COMMAND_MOUSE_BUTTON_MIDDLE = 3
        const val COMMAND_HIDE_MOUSE = 6
        const val COMMAND_MOUSE_SCROLL_UP = 4
        const val COMMAND_MOUSE_SCROLL_DOWN = 5
    }
}
