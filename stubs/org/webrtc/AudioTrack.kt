// Stands in for the WebRTC engine's audio track (org.webrtc, not served): on or off.
package org.webrtc

class AudioTrack {
    private var enabled = true

    fun enabled(): Boolean = enabled

    fun setEnabled(enable: Boolean): Boolean {
        enabled = enable
        return true
    }
}
