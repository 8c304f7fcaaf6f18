package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.DrawableRes

/** A row of the user centre menu; flag is its red point state. */
data class MenuEntry(var key: String, var title: String, var url: String, @DrawableRes var icon: Int, var flag: Boolean)
