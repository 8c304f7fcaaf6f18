// Stands in for the in-house WebRTC library's audio device kinds (not served); none is named by the callers.
package com.timmy.mylibrary.common

enum class AudioDevice { SPEAKER_PHONE }
