// Stands in for the in-house Janus signalling client (not served): there is no Janus gateway here, so it opens no session.
package com.timmy.mylibrary

import com.timmy.mylibrary.janus.JanusCommon
import com.timmy.mylibrary.janus.JanusRTCEvents
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import java.math.BigInteger

class JanusClient(events: JanusRTCEvents) {

    fun connect(config: JanusCommon.ConnectionConfig) {}

    fun sendOffer(handleId: BigInteger, sdp: SessionDescription) {}

    fun sendAnswer(handleId: BigInteger, sdp: SessionDescription) {}

    fun trickleCandidate(handleId: BigInteger, candidate: IceCandidate) {}

    fun trickleCandidateComplete(handleId: BigInteger) {}

    fun disconnect() {}
}
