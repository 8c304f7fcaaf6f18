/*
 * Runs ApiCallback against a local HTTP server and checks which reports a payment sends. The
 * server queues each request by path and token header and answers {} on every path except /ip,
 * which answers an address. The test then expects three requests for the payment that asks for a
 * check: the ip lookup, a report that carries the looked-up address and a log of the price. It
 * also expects nothing for the payment that does not ask.
 */
package com.dravovel.channel.sdk

import com.blankj.utilcode.util.SPStaticUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiCallbackTest {
    /** Each request as "path token" to its body; "/ip" answers an address. */
    private val requests = LinkedBlockingQueue<Pair<String, String>>()
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address when the
     * host is stored.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            requests += "${ex.requestURI.path} ${ex.requestHeaders.getFirst("token")}" to
                ex.requestBody.readBytes().decodeToString()
            val reply = (if (ex.requestURI.path == "/ip") "10.1.2.3" else "{}").toByteArray()
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun kuaishouChannelReportsASuccessfulPayWithItsFieldsOnlyWhenAskedToCheck() {
        // The report host is stored under this key before init, which aims the callback's requests
        // at this server.
        SPStaticUtils.put("channel_report_host", "http://127.0.0.1:${server.address.port}")
        val api = ApiCallback().apply { init(RuntimeEnvironment.getApplication(), "kuaishou_x", "oaid-1") }
        // The first payment has false as its last argument and must send nothing; the final check
        // below confirms that no request for it arrives.
        api.pay("u1", "tok", true, 100, false)
        api.pay("u1", "tok", true, 600, true)

        // A report of an earlier test's payment may still come in late: only this test's are read.
        val got = HashMap<String, String>()
        // Requests are keyed by path, so their arrival order does not matter. A body containing
        // 990 is skipped, which covers both 990 and 1990, the conv_value of ChannelSdkTest's 9.9
        // and 19.9 payments. The !! fails the test if no request comes within 10 seconds.
        while (got.size < 3) requests.poll(10, SECONDS)!!.let { (path, body) -> if ("990" !in body) got[path] = body }
        val report = JSONObject(got.getValue("/api/v1/app/juliang_pay tok"))
        // conv_value is the amount passed, 600, unscaled; ip is the server's /ip answer; imei is
        // empty.
        assertEquals(
            listOf(ApiKind.PAY, 600, "kuaishou_x", "oaid-1", "10.1.2.3", "android", ""),
            listOf("kind", "conv_value", "channel", "oaid", "ip", "platform", "imei").map(report::get)
        )
        val log = JSONObject(got.getValue("/v1/invoke null"))
        assertEquals("channel_pay", log.getString("act"))
        assertEquals(600, log.getJSONObject("logInfo").getInt("productPrice"))
        // The ip lookup is a request with an empty body.
        assertEquals("", got.getValue("/ip null"))
        // After the three, no other request may arrive within 300 ms except a skipped late one;
        // the sequence ends at the first poll that times out and returns null.
        assertNull(generateSequence { requests.poll(300, MILLISECONDS) }.firstOrNull { "990" !in it.second })
    }
}
