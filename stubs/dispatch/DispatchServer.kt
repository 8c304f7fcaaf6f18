// Stands in for the game's dispatch centre (its WebSocket server on /signal, not to be had): it hands out cloud machines on this machine.
package dispatch

import org.java_websocket.WebSocket
import org.java_websocket.exceptions.InvalidFrameException
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Answers handshake, check_dc_list, nice_dc_list (a free machine: dev_success, else on_queue
 * until one frees up or maxQueueMillis pass: run_out_of_time) and goodbye. Its address
 * (127.0.0.1:port) is what a session's dispatchData.dispatchAddress points at.
 */
class DispatchServer(port: Int = 0) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {

    class Machine(
        val configId: Int,
        val hostname: String,
        val dcType: Int = 0,
        val wsAddress: String = "",
        val webrtcAddress: String = "",
        val coturn: String = "",
        var inUse: Boolean = false,
    )

    val machines = CopyOnWriteArrayList<Machine>()

    /** Users queued ahead of the next client; the queue moves on by one each queue step. */
    @Volatile var waitingAhead = 0
    @Volatile var queueStepMillis = 1000L
    @Volatile var maxQueueMillis = 600_000L

    /** The commands received, in order. */
    val received = CopyOnWriteArrayList<String>()

    private val started = CountDownLatch(1)
    private val queue = Executors.newSingleThreadScheduledExecutor()

    /** Starts listening and gives the address a session points at. */
    fun begin(): String {
        start()
        started.await(10, TimeUnit.SECONDS)
        return "127.0.0.1:$port"
    }

    fun end() {
        queue.shutdownNow()
        stop(1000)
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

    // The library refuses the client's close codes 456/457 (below 1000) as a protocol error;
    // the client reads the code of its own close frame, so it still sees them.
    override fun onError(conn: WebSocket?, ex: Exception) {
        if (ex !is InvalidFrameException) ex.printStackTrace()
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val cmd = JSONObject(message).getString("cmd")
        received.add(cmd)
        when (cmd) {
            "handshake" -> conn.send(reply("handshake", JSONObject().put("code", 0)))
            "check_dc_list" -> conn.send(reply("check_dc_list", JSONObject().put("dc_list", dcList())))
            "nice_dc_list" -> serve(conn, System.currentTimeMillis())
            "goodbye" -> conn.send(reply("goodbye", null))
        }
    }

    private fun dcList() = JSONArray().apply {
        machines.distinctBy { it.configId }.forEach { put(JSONObject().put("id", it.configId).put("address", it.wsAddress)) }
    }

    private fun serve(conn: WebSocket, queuedSince: Long) {
        if (!conn.isOpen) return
        val free = synchronized(machines) {
            if (waitingAhead == 0) machines.firstOrNull { !it.inUse }?.also { it.inUse = true } else null
        }
        val waited = System.currentTimeMillis() - queuedSince
        when {
            free != null -> conn.send(reply("dev_success", devInfo(free)))
            waited > maxQueueMillis -> conn.send(reply("run_out_of_time", null))
            else -> {
                conn.send(reply("on_queue", queueInfo((waited / 1000).toInt())))
                queue.schedule({
                    if (waitingAhead > 0) waitingAhead--
                    serve(conn, queuedSince)
                }, queueStepMillis, TimeUnit.MILLISECONDS)
            }
        }
    }

    private fun reply(cmd: String, body: JSONObject?) =
        JSONObject().put("cmd", cmd).put("cmd_id", 9999).apply { if (body != null) put("body", body) }.toString()

    private fun devInfo(machine: Machine) = JSONObject()
        .put("config_id", machine.configId).put("dc_type", machine.dcType).put("hostname", machine.hostname)
        .put("ws_addr", machine.wsAddress).put("ws_bak_addr", machine.wsAddress)
        .put("webrtc_addr", machine.webrtcAddress).put("webrtc_bak_addr", machine.webrtcAddress)
        .put("coturn", machine.coturn)

    private fun queueInfo(waited: Int) = JSONObject()
        .put("wait_num", waitingAhead).put("total_num", waitingAhead + 1)
        .put("wait_second", waited).put("last_user_wait_second", waited)
        .put("wait_vip_num", 0).put("wait_fast_queue_num", 0).put("is_use_fast_queue_prop", false)
}
