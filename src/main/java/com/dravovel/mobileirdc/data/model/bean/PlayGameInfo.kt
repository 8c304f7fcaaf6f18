package com.dravovel.mobileirdc.data.model.bean

/** Play statistics of the user centre; playGameTime is in minutes. */
class PlayGameInfo(
    var playGameTime: Int = 0,
    var playNum: Int = 0,
    var saveNum: Int = 0,
    var archiveModCount: Int = 0,
    var buyGameMoney: String = "0",
    var buyGameNum: Int = 0
)
