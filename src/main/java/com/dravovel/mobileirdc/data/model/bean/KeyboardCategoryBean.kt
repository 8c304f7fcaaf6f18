package com.dravovel.mobileirdc.data.model.bean

/** A category of the keyboard layouts on the server. */
data class KeyboardCategoryBean(val id: Int = 0, val name: String = "")
