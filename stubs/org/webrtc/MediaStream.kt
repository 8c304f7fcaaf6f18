// Stands in for the WebRTC engine's media stream (org.webrtc, not served): its audio tracks.
package org.webrtc

import java.util.LinkedList

class MediaStream {
    @JvmField
    val audioTracks = LinkedList<AudioTrack>()
}
