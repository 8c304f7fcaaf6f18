package com.dravovel.mobileirdc.ext

import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import session.GameSession.CloudGameInfo

/** Points the connect config at a room of a machine, dispatched by the dispatch centre through the room's server group. */
fun CloudGameInfo.fillCloudGameInfo(server: ServerListBean) {
    serverId = server.id
    configId = server.configId
    platformType = PlatformType.DIS_PATCH_CENTER
    dispatchType = 2
    addressServerId = server.id
}

/** Points the connect config at the room and game of a session to reconnect to. */
fun CloudGameInfo.fillCloudGameInfo(reconnect: CloudGameReconnectState, server: ServerListBean) {
    fillCloudGameInfo(server)
    gameId = reconnect.gameId
    isCloudGame = reconnect.isCloudGame != 0
    isReconnect = true
}
