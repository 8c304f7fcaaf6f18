/*
 * Turns the key into a press-and-release button. In play mode, ACTION_DOWN reports onKeyDown with
 * keyCode to the operate listener, and ACTION_UP or ACTION_CANCEL reports onKeyUp. In edit mode,
 * or when moving is enabled, touches go to the base class listener instead. Setting
 * keyDefaultDrawable also makes it the background.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent

/**
 * 普通按键
 *
 */
@SuppressLint("AppCompatCustomView")
class HandleButtonView : CustomHandleKeyView {
    /**
     * 按下背景
     */
    private var keyPressDrawable: Drawable? = null

    /**
     * 默认背景
     */
    var keyDefaultDrawable: Drawable? = null
        set(keyDefaultDrawable) {
            field = keyDefaultDrawable
            setBackground(keyDefaultDrawable)
        }

    private var operateListener: OnHandleButtonOperateListener? = null
    /**
     * 获取选中时的背景
     * @return
     */

    fun getKeyPressDrawable(): Drawable? {
        return keyPressDrawable;
    }

    /**
     * 设置选中背景
     * @param keyPressDrawable
     */
    fun setKeyPressDrawable(keyPressDrawable: Drawable?) {
        this.keyPressDrawable = keyPressDrawable;
    }

    constructor(context: Context) : super(context) {

    }

    /**
     * notify the listener that the key is down
     */
    fun onKeyPressed() {
        operateListener?.onKeyDown(keyCode)

    }

    /**
     * notify the listener that the key is up
     */
    fun onKeyReleased() {
        operateListener?.onKeyUp(keyCode)
    }

    /**
     * Always returns true to receive the whole gesture. The base onTouch returns false whenever
     * moving is disabled, so every event reaches here; when moving is enabled, only an UP that
     * ends at the press point does. Edit mode needs mListener set, since !! throws otherwise.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (VirtualHandleState.isEditModel()) {
            mListener!!.onEditClick(this)
        } else if (mCanTouchMove && mListener != null) {
            mListener!!.onMoveTouch(this)
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                onKeyPressed()
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                onKeyReleased()
            }
        }
        return true
    }


    interface OnHandleButtonOperateListener {
        /**
         * key down
         */
        fun onKeyDown(keyCode: Int)

        /**
         * key up
         */
        fun onKeyUp(keyCode: Int)
    }
    fun setOnHandleButtonOperateListener(operateListener: OnHandleButtonOperateListener?) {
        this.operateListener = operateListener
    }

    fun getVirtualHandleKeyViewListener(): OnHandleButtonOperateListener? {
        return operateListener
    }

    /**
     * Sets the same field as setOnHandleButtonOperateListener, so whichever is called last wins.
     */
    fun setVirtualHandleKeyViewListener(operateListener: OnHandleButtonOperateListener?) {
        this.operateListener = operateListener
    }
}
