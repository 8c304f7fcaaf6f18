package com.dravovel.mobileirdc.app.base

data class GameRect(
    var left: Int,
    var top: Int,
    var right: Int,
    var bottom: Int,
) {
    /**
     * Overwrites all four edges in place without checking their order.
     */
    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }
}
