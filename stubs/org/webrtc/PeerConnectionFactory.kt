// Stands in for the WebRTC engine's peer-connection factory (org.webrtc, not served): its options type.
package org.webrtc

class PeerConnectionFactory {
    class Options
}
