// Stands in for the in-house Janus client's callbacks (not served).
package com.timmy.mylibrary.janus

import org.json.JSONObject
import java.math.BigInteger

interface JanusRTCEvents {
    fun onPublisherJoined(handleId: BigInteger?)
    fun onRemoteJsep(handleId: BigInteger?, jsep: JSONObject?)
    fun onJanusConnected()
    fun onChannelError(description: String?)
    fun onNotification(notificationMessage: String?)
    fun onLeaving(handleId: BigInteger?)
    fun onChannelClose(reason: String)
    fun onChannelConnected(channelLabel: String?, connected: Boolean)
}
