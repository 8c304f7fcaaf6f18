/*
 * Tests JanusWebRtcClient with no server started for its ws address. The client is connected with
 * an empty EglBase object and a listener that records data channel messages. One renderer is
 * registered for id zero. A remote stream event must make that renderer visible once the main
 * looper runs. A data channel message must reach the listener decoded.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Looper
import android.view.View
import com.timmy.mylibrary.MySurfaceViewRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.webrtc.EglBase
import org.webrtc.StatsReport
import java.math.BigInteger
import java.util.Vector

@RunWith(RobolectricTestRunner::class)
class JanusWebRtcClientTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Filled by the listener in the order messages arrive.
     */
    private val messages = mutableListOf<String>()

    private val listener = object : ConnectControlListener {
        override fun onStateChanged(state: String) {}
        override fun onStatsReport(reports: Array<StatsReport>?) {}
        override fun onDataChannelOpened() {}
        override fun onDataChannelMessage(message: String) { messages.add(message) }
        override fun onJanusConnected() {}
        override fun onChannelClose(reason: String) {}
    }

    @Test
    fun firstRemoteStreamIsShownAndDataChannelMessagesArriveDecoded() {
        val client = JanusWebRtcClient()
        client.connect(app, "ws://127.0.0.1:8188", 1L, object : EglBase {}, 0, listener)
        val first = MySurfaceViewRenderer(app).apply { visibility = View.INVISIBLE }
        // The single renderer is registered for id zero. The remote stream below arrives with id
        // 5, yet this renderer must still be shown.
        client.setRenderers(Vector(listOf(BigInteger.ZERO)), Vector(listOf(first)))
        val events = client.peerConnectionClient!!.events
        events.onRemoteStream(BigInteger.valueOf(5))
        // The visibility change is posted to the main looper, so it is run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, first.visibility)

        // The encoded text is passed to the events, and the listener must receive the decoded hi.
        events.onDataChannelMessage("aGk=")
        assertEquals(listOf("hi"), messages)
    }
}
