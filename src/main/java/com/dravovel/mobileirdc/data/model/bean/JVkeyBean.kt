package com.dravovel.mobileirdc.data.model.bean

/**
 * One key of a stored keyboard layout (the JSON list under "keyboard_config" / "hand_key_config"),
 * named as the gamepad's key views name it: keyType 2 is a stick (rockType 0 left, 1 right), any
 * other a button; it sits at its margins with its size (mViewWidth x mViewHeight).
 */
class JVkeyBean(
    var keyCode: Int = 0,
    var keyType: Int = 0,
    var keyboardDescription: String? = null,
    var leftMargin: Int = 0,
    var topMargin: Int = 0,
    var mViewWidth: Int = 0,
    var mViewHeight: Int = 0,
    var size: Int = 6,
    var rockType: Int = 0,
    var isContinuous: Boolean = false
)
