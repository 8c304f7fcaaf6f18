package com.dravovel.channel.sdk

import backend.BackendServer
import com.dravovel.mobileirdc.app.base.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelSdkTest {
    @Test
    fun aPaymentIsReportedToTheReportHostWithItsFields() {
        BackendServer.start()
        App.instance.channelCallback.init(RuntimeEnvironment.getApplication(), "official", "oaid-9")
        // The price 9.9 is reported as conv_value 990, which is a hundred times the price.
        ChannelSdk.getInstance().pay("1", "月卡", "3", "0", 9.9, true, "u1", false)
        // Polls every 10 ms for up to about 3 seconds, so the test does not rely on one fixed
        // wait.
        repeat(300) { if (BackendServer.channelReports.isEmpty()) Thread.sleep(10) }
        // single fails if more than one report arrived for a single payment.
        val report = BackendServer.channelReports.single()
        assertEquals(
            listOf(ApiKind.PAY.toDouble(), 990.0, "official", "oaid-9", "android"),
            listOf("kind", "conv_value", "channel", "oaid", "platform").map { report[it] }
        )
        ChannelSdk.getInstance().pay("1", "月卡", "3", "0", 19.9, true, "u1", false)
        repeat(300) { if (BackendServer.channelReports.size < 2) Thread.sleep(10) }
        // Reports accumulate in order, so index 1 is the 19.9 payment, reported as 1990.
        assertEquals(1990.0, BackendServer.channelReports[1]["conv_value"])
    }
}
