package com.dravovel.mobileirdc.app.utils

import android.widget.EditText

/** Shows the soft keyboard for a text field. */
object KeyboardUtils {
    fun showSoftInput(editText: EditText) = com.blankj.utilcode.util.KeyboardUtils.showSoftInput(editText)
}
