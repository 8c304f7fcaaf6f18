/*
 * Records where and when a touch went down and up; each setter stamps System.currentTimeMillis at
 * call time, so actionUpTime minus actionDownTime gives the press length, e.g. 1200 minus 1000
 * gives 200 ms.
 */
package com.dravovel.mobileirdc.data.model.entity

/**
 * 记录手指按下与抬起时的坐标和时间
 */
class MotionEventPoint {

    var actionDownPointX: Float = 0F
    var actionDownPointY: Float = 0F
    var actionUpPointX: Float = 0F
    var actionUpPointY: Float = 0F
    var actionDownTime: Long = 0
    var actionUpTime: Long = 0


    fun setActionDown(x: Float, y: Float) {
        actionDownPointX = x
        actionDownPointY = y
        actionDownTime = System.currentTimeMillis()
    }

    /**
     * Fields stay 0 until set, so call this after setActionDown.
     */
    fun setActionUp(x: Float, y: Float) {
        actionUpPointX = x
        actionUpPointY = y
        actionUpTime = System.currentTimeMillis()
    }

    override fun toString(): String {
        return "MotionEventPoint(actionDownPointX=$actionDownPointX, actionDownPointY=$actionDownPointY, actionUpPointX=$actionUpPointX, actionUpPointY=$actionUpPointY, actionDownTime=$actionDownTime, actionUpTime=$actionUpTime)"
    }

}
