package com.dravovel.mobileirdc.app.utils

import android.view.KeyEvent

/**
 * The keys Android would act on itself (escape, the Windows and menu keys, the editing and lock
 * keys), as the remote machine's virtual-key codes, for a hardware keyboard passing them through.
 */
object KeyCodeMapping {
    private val keyCodeMap = mapOf(
        KeyEvent.KEYCODE_ESCAPE to 0x1B,
        KeyEvent.KEYCODE_PAGE_UP to 0x21,
        KeyEvent.KEYCODE_PAGE_DOWN to 0x22,
        KeyEvent.KEYCODE_MOVE_END to 0x23,
        KeyEvent.KEYCODE_MOVE_HOME to 0x24,
        KeyEvent.KEYCODE_SYSRQ to 0x2C,
        KeyEvent.KEYCODE_INSERT to 0x2D,
        KeyEvent.KEYCODE_FORWARD_DEL to 0x2E,
        KeyEvent.KEYCODE_BREAK to 0x13,
        KeyEvent.KEYCODE_CAPS_LOCK to 0x14,
        KeyEvent.KEYCODE_META_LEFT to 0x5B,
        KeyEvent.KEYCODE_META_RIGHT to 0x5C,
        KeyEvent.KEYCODE_MENU to 0x5D,
        KeyEvent.KEYCODE_NUM_LOCK to 0x90,
        KeyEvent.KEYCODE_SCROLL_LOCK to 0x91,
    )

    fun getKeyCodeMap(): Map<Int, Int> = keyCodeMap
}
