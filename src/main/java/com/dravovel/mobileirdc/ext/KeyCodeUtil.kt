package com.dravovel.mobileirdc.ext

/**
 * Labels of the virtual gamepad keys by the key codes HandleView reads: 18/19 the sticks, 20-27 and
 * 30/32 the buttons, 31/33 the triggers.
 */
object KeyCodeUtil {
    private val labels = mapOf(
        18 to "L", 19 to "R", 20 to "RS", 21 to "LS", 22 to "X", 23 to "Y", 24 to "B", 25 to "A",
        26 to "START", 27 to "BACK", 30 to "LB", 31 to "LT", 32 to "RB", 33 to "RT"
    )

    fun getValue(keyCode: Int): String? = labels[keyCode]
}
