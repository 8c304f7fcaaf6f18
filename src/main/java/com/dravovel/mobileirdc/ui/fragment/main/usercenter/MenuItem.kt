package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.annotation.DrawableRes

/** One entry of the "more services" grid, with the red point it shows when something is new. */
class MenuItem(val tag: MoreServerInfoTag, val title: String, @DrawableRes val icon: Int) {
    var redPoint = false
        private set

    fun setRedPointState(show: Boolean) {
        redPoint = show
    }
}
