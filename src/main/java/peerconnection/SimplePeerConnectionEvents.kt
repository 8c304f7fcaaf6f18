package peerconnection

import com.timmy.mylibrary.PeerConnectionClient
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import java.math.BigInteger

/** The peer-connection callbacks with empty bodies, for listeners that want only some of them. */
open class SimplePeerConnectionEvents : PeerConnectionClient.PeerConnectionEvents {
    override fun onLocalDescription(sdp: SessionDescription, paramBigInteger: BigInteger) {}
    override fun onIceCandidate(candidate: IceCandidate?, paramBigInteger: BigInteger) {}
    override fun onStateChanged(poststate: String) {}
    override fun onRemoteStream(integer: BigInteger) {}
    override fun onIceConnected(integer: BigInteger) {}
    override fun onIceDisconnected(integer: BigInteger?) {}
    override fun onPeerConnectionStatsReady(reports: Array<StatsReport>?, handleId: BigInteger?) {}
    override fun onDataChannelOpened() {}
    override fun onPeerConnectionError(description: String) {}
    override fun onPeerConnectionClosed() {}
    override fun onDataChannelMessage(dataChannelMessage: String) {}
}
