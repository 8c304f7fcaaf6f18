package com.dravovel.mobileirdc.app.utils

import android.view.KeyEvent

object KeyEventUtils {
    /** A key of a hardware keyboard (it has a scan code), which goes to the remote machine. */
    fun isPassThroughKey(keyCode: Int, scanCode: Int): Boolean =
        scanCode > 0 && keyCode != KeyEvent.KEYCODE_UNKNOWN
}
