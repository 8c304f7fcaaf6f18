// Stands in for the game's cloud machine (its WebSocket server, not to be had): it opens a desktop, a game or a Tencent session on this machine.
package dispatch

import org.java_websocket.WebSocket
import org.java_websocket.exceptions.InvalidFrameException
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Answers handshake and login, then create_desktop, start_cloud_game or create_session (Tencent)
 * with a create_session naming the machine (and, for Tencent, a server session). Its address is
 * what dev_success hands out as ws_addr.
 */
class CloudMachineServer(private val hostname: String, port: Int = 0) :
    WebSocketServer(InetSocketAddress("127.0.0.1", port)) {

    private val started = CountDownLatch(1)

    /** Every message the client sent, in order. */
    val received = LinkedBlockingQueue<String>()

    fun begin(): String {
        start()
        started.await(10, TimeUnit.SECONDS)
        return "127.0.0.1:$port"
    }

    fun end() = stop(1000)

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}

    // The library refuses the client's close codes 456/457 (below 1000) as a protocol error.
    override fun onError(conn: WebSocket?, ex: Exception) {
        if (ex !is InvalidFrameException) ex.printStackTrace()
    }

    override fun onMessage(conn: WebSocket, message: String) {
        received.add(message)
        val json = JSONObject(message)
        val ok = JSONObject().put("code", 0)
        val session = JSONObject().put("name", hostname).put("ready", true).put("enabled", true)
            .put("timestamp", System.currentTimeMillis() / 1000)
        when (json.getString("cmd")) {
            "handshake", "login" -> conn.send(reply(json.getString("cmd"), ok))
            "create_desktop" -> {
                conn.send(reply("create_desktop", ok))
                conn.send(reply("create_session", session))
            }
            "start_cloud_game" -> conn.send(reply("create_session", session))
            "create_session" -> conn.send(reply("create_session", session.put("server_session", UUID.randomUUID().toString())))
        }
    }

    private fun reply(cmd: String, body: JSONObject) = JSONObject().put("cmd", cmd).put("body", body).toString()
}
