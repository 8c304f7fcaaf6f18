/*
 * Stores two desktops' coordinates and chosen games, each with a state flag where 0 means
 * unselected and 1 means selected; each set method updates only one desktop.
 */
package com.dravovel.mobileirdc.data.model.entity

//两个桌面的坐标与所选游戏的状态保存
class GameInfoState {
    var primaryState: Int = 0 //0--未选择 1--已选择
    var secondaryState: Int = 0

    //第一桌面坐标
    var primaryX: Int = 0
    var primaryY: Int = 0

    // 第二桌面坐标
    var secondaryX: Int = 0
    var secondaryY: Int = 0
    var primaryGameId: Int = 0
    var secondaryGameId: Int = 0
    var primaryGameName: String = ""
    var secondaryGameName: String = ""

    /**
     * Clears the selection flag but keeps the earlier game id and name, so setPrimaryGame must be
     * called afterwards to mark it selected again.
     */
    fun setPrimary(x: Int, y: Int) {
        primaryState = 0 //0--未选择 1--已选择
        primaryX = x
        primaryY = y
    }

    fun setPrimaryGame(id: Int, gameName: String) {
        primaryState = 1 //0--未选择 1--已选择
        primaryGameId = id
        primaryGameName = gameName
    }

    fun setSecondary(x: Int, y: Int) {
        secondaryState = 0 //0--未选择 1--已选择
        secondaryX = x
        secondaryY = y
    }

    fun setSecondaryGame(id: Int, gameName: String) {
        secondaryState = 1 //0--未选择 1--已选择
        secondaryGameId = id
        secondaryGameName = gameName
    }


}
