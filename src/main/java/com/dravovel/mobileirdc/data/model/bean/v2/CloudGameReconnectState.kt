package com.dravovel.mobileirdc.data.model.bean.v2

/** The server's answer whether the user has a session to reconnect to. */
class CloudGameReconnectState(
    var isHangUp: Boolean = false,
    var roomId: Int = 0,
    var configId: Int = 0,
    var isCloudGame: Int = 0,
    var gameId: Int = 0
)
