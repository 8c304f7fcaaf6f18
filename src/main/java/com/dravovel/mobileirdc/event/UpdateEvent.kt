/*
 * Names update-flow events, their integer states 0 to 3, and response codes, some as strings and
 * some as integers.
 */
package com.dravovel.mobileirdc.event

object UpdateEvent {
    const val eventCheck = "update_check" //检查更新
    const val eventShowUpdate = "update_show" //展示更新弹框
    const val eventClick = "update_click"
    const val eventLoad = "update_load" //弹出加载中

    const val stateNone = 0      // 默认值
    const val stateShow = 1      // 显示
    const val stateClick = 2     // 点击
    const val stateLoad = 3        // 加载中
    /**
     * Equals the string in eventShowUpdate, while the other states are integers.
     */
    const val stateShowUpdate = "update_show"

    /**
     * code200 and numCode200 both hold 200, one as a String and one as an Int.
     */
    const val code200 = "200"
    const val numCode200 = 200
    const val code105 = "105"
    const val code106 = "106"
    const val code300 = 300
    const val code103 = 103
    const val code100 = 100
    const val code107 = 107
    const val code108 = 108
}
