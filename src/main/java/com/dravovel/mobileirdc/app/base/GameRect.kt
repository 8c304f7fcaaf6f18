/*
 * A mutable rectangle with four integer edges; setBounds overwrites all four in a single call.
 */
package com.dravovel.mobileirdc.app.base

data class GameRect(
    var leftValue: Int,
    var topValue: Int,
    var rightValue: Int,
    var bottomValue: Int,
) {
    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        this.leftValue = left
        this.topValue = top
        this.rightValue = right
        this.bottomValue = bottom
    }
}
