// Stands in for the in-house WebRTC library's peer-connection client (not served): no media engine here, so no offer, stream or data comes from it.
package com.timmy.mylibrary

import android.content.Context
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import java.math.BigInteger

class PeerConnectionClient(
    context: Context,
    eglBase: EglBase,
    parameters: PeerConnectionParameters,
    val events: PeerConnectionEvents,
) {
    interface PeerConnectionEvents {
        fun onLocalDescription(sdp: SessionDescription, handleId: BigInteger)
        fun onIceCandidate(candidate: IceCandidate?, handleId: BigInteger)
        fun onStateChanged(state: String)
        fun onRemoteStream(handleId: BigInteger)
        fun onIceConnected(handleId: BigInteger)
        fun onIceDisconnected(handleId: BigInteger?)
        fun onPeerConnectionStatsReady(reports: Array<StatsReport>?, handleId: BigInteger?)
        fun onDataChannelOpened()
        fun onPeerConnectionError(description: String)
        fun onPeerConnectionClosed()
        fun onDataChannelMessage(message: String)
    }

    fun createPeerConnectionFactory(options: PeerConnectionFactory.Options) {}

    fun createPeerConnection(videoCapturer: Any?, handleId: BigInteger?) {}

    fun createOffer(handleId: BigInteger?) {}

    fun setRemoteDescription(handleId: BigInteger?, sdp: SessionDescription) {}

    fun handleRemoteOffer(handleId: BigInteger?, sdp: SessionDescription) {}

    fun enableStatsEvents(enable: Boolean, periodMs: Int, handleId: BigInteger?) {}

    fun attachRemoteRenderer(handleId: BigInteger, renderer: MySurfaceViewRenderer) {}

    fun mediaStream(): MediaStream? = null

    fun sendDataChannelMessage(message: ByteArray) {}

    fun refresh() {}

    fun close() {}

    fun release() {}
}
