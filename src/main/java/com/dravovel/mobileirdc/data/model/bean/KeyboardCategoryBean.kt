package com.dravovel.mobileirdc.data.model.bean

data class KeyboardCategoryBean(var id: Int = 0, var name: String = "")
