// Stands in for the WebRTC engine's ICE candidate (org.webrtc, not served); no member is called.
package org.webrtc

class IceCandidate
