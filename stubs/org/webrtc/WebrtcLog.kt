// Stands in for the in-house WebRTC build's log (org.webrtc.WebrtcLog, not served): to logcat.
package org.webrtc

import android.util.Log

object WebrtcLog {
    private const val TAG = "WebrtcLog"

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
