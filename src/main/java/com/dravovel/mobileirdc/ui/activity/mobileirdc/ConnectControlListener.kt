package com.dravovel.mobileirdc.ui.activity.mobileirdc

import org.webrtc.StatsReport

/** What a streaming client tells the play screen. */
interface ConnectControlListener {
    fun onStateChanged(state: String)
    fun onStatsReport(reports: Array<StatsReport>?)
    fun onDataChannelOpened()
    fun onDataChannelMessage(message: String)
    fun onJanusConnected()
    fun onChannelClose(reason: String)
}
