// Stands in for the in-house WebRTC library's peer-connection settings (not served); no member is read.
package com.timmy.mylibrary

class PeerConnectionParameters(
    videoCallEnabled: Boolean,
    loopback: Boolean,
    tracing: Boolean,
    videoWidth: Int,
    videoHeight: Int,
    videoFps: Int,
    videoMaxBitrate: Int,
    videoCodec: String,
    videoCodecHwAcceleration: Boolean,
    videoFlexfecEnabled: Boolean,
    audioStartBitrate: Int,
    audioCodec: String,
    noAudioProcessing: Boolean,
    aecDump: Boolean,
    saveInputAudioToFile: Boolean,
    useOpenSLES: Boolean,
    disableBuiltInAEC: Boolean,
    disableBuiltInAGC: Boolean,
    disableBuiltInNS: Boolean,
    disableWebRtcAGCAndHPF: Boolean,
    enableRtcEventLog: Boolean,
    dataChannelParameters: DataChannelParameters,
)
