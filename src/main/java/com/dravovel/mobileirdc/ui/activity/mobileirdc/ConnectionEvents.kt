package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Context
import com.timmy.mylibrary.MySurfaceViewRenderer
import org.webrtc.EglBase
import java.math.BigInteger
import java.util.Vector

/** What the play screen asks of a streaming client: connect to a room, show it, mute it, send to it. */
interface ConnectionEvents {
    fun connect(context: Context, roomUrl: String, roomId: Long, eglBase: EglBase, streamId: Int, events: ConnectControlListener)
    fun disconnect()
    fun prepare()
    fun toggleMute()
    fun setAudioEnabled(open: Boolean)
    fun refreshPeerConnection()
    fun setRenderers(position: Vector<BigInteger>, surfaceViewRenderer: Vector<MySurfaceViewRenderer>)
    fun releaseRenderers()
    fun sendData(msg: ByteArray, plain: Boolean)
    fun removeListener()
}
