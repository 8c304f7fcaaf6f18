package com.dravovel.mobileirdc.app.manage

import app.state.StatusInfo
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import org.json.JSONObject

interface ServerRoomListener {

    fun onErrorCode(errorCode: Int)

    fun onDisconnected()

    fun onSessionCreated(createSessionCBEvent: StatusInfo)

    fun onConnected()

    fun onStateChanged(state: QueueEventConfig)

    fun onCreateDesktopFailed()

    /** Any other message of the cloud machine. */
    fun onEvent(event: JSONObject)

    fun onSessionReceived(tencentGameServerSession: String)

    fun onPlatformChanged(platformType: PlatformType)

    /** Whether the screen on top may take the new session (a play screen). */
    fun isTopActivityAllowed(): Boolean
}
