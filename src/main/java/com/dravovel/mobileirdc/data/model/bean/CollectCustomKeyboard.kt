/*
 * Pairs a hotkey detail id with a keyboard string; defaults are 0 and empty.
 */
package com.dravovel.mobileirdc.data.model.bean

data class CollectCustomKeyboard(var hotKeyDetailId: Int = 0, var keyboard: String = "")
