package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.ClipboardUtils

/**
 * Puts text on the system clipboard.
 */
object ClipboardHelper {
    fun copy(text: String) = ClipboardUtils.copyText(text)

    fun copyText(text: String) = copy(text)
}
