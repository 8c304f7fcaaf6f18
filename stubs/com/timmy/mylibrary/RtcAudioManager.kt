// Stands in for the in-house WebRTC library's audio routing (not served): no audio device to route.
package com.timmy.mylibrary

import android.content.Context
import com.timmy.mylibrary.common.AudioDevice

class RtcAudioManager private constructor() {

    fun interface AudioManagerEvents {
        fun onAudioDeviceChanged(selectedAudioDevice: AudioDevice?, availableAudioDevices: Set<AudioDevice?>?)
    }

    fun start(events: AudioManagerEvents) {}

    fun stop() {}

    companion object {
        fun create(context: Context?): RtcAudioManager = RtcAudioManager()
    }
}
