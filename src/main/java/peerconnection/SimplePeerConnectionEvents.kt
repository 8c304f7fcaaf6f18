/*
 * Every method here has an empty body, so a subclass overrides only the events it handles and the
 * rest are ignored. The class is open but not abstract, so it can also be passed as is where a
 * listener is required and no events matter.
 */
package peerconnection

import com.timmy.mylibrary.PeerConnectionClient
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import java.math.BigInteger

/** The peer-connection callbacks with empty bodies, for listeners that want only some of them. */
open class SimplePeerConnectionEvents : PeerConnectionClient.PeerConnectionEvents {
    override fun onLocalDescription(sdp: SessionDescription, handleId: BigInteger) {}
    /**
     * candidate is declared nullable, so an override must handle null.
     */
    override fun onIceCandidate(candidate: IceCandidate?, handleId: BigInteger) {}
    override fun onStateChanged(state: String) {}
    override fun onRemoteStream(handleId: BigInteger) {}
    override fun onIceConnected(handleId: BigInteger) {}
    /**
     * Unlike most callbacks here, the disconnect and stats callbacks take a nullable handleId.
     */
    override fun onIceDisconnected(handleId: BigInteger?) {}
    override fun onPeerConnectionStatsReady(reports: Array<StatsReport>?, handleId: BigInteger?) {}
    /**
     * The data-channel callbacks carry no handle id.
     */
    override fun onDataChannelOpened() {}
    override fun onPeerConnectionError(description: String) {}
    override fun onPeerConnectionClosed() {}
    override fun onDataChannelMessage(dataChannelMessage: String) {}
}
