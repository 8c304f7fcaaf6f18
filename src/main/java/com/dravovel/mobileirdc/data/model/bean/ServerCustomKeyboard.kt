package com.dravovel.mobileirdc.data.model.bean

/**
 * A keyboard layout from the server. isCollect sits outside the constructor, so a keyboard
 * still equals its list entry after its collect state changes.
 */
data class ServerCustomKeyboard(var hotkeyId: Int = 0, var hotkeyName: String = "", var keyboard: String = "") {
    var isCollect: Boolean = false
}
