/*
 * A socket-driven state machine: connect opens the stored address, and socketListener steers each
 * next step, sending the handshake on connect, starting the heartbeat and logging in on a
 * handshake reply of code 0, then asking for a machine after login. Every step reads the session
 * from the database afresh instead of keeping it. A close from either side clears the socket,
 * drops the listener and stops the heartbeat, so later replies reach no one.
 */
package com.dravovel.mobileirdc.app.manage

import android.os.Build
import app.state.StatusInfo
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AppDebugSettings
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The connection to the cloud machine the dispatch centre handed out (the session's irdcWSAddress,
 * its backup after a connect error): handshake, login, then a desktop (cloud PC), the game (cloud
 * games) or, on Tencent, a session once the local SDK session is sent. create_session goes to the
 * listener; any other message of the machine goes on as an event.
 */
class ServerRoomManage(builder: Builder) {
    private val tag = ServerRoomManage::class.java.simpleName
    private val appDatabase: AppDatabase by lazy { AppDatabase.getInstance() }
    private var webSocket: WebSocket? = null
    /**
     * Set on the first connect error that has a backup address and never cleared, so an instance
     * tries the backup at most once.
     */
    private var triedBackup = false
    private var heartbeatExecutor: ScheduledExecutorService? = null
    private var listener: ServerRoomListener? = builder.getListener()

    /**
     * Returns null when no session is stored; the steps that need it then return without sending
     * anything.
     */
    private fun getSession() = appDatabase.sessionDao().querySession()

    private val socketListener: WebSocketAdapter = object : WebSocketAdapter() {

        override fun onConnected(ws: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
            LogUtils.i("$tag onConnected")
            listener?.onConnected()
            sendHandshake()
        }

        override fun onTextMessage(ws: WebSocket?, text: String?) {
            LogUtils.d("$tag onTextMessage: $text")
            try {
                // A null text becomes an empty string, which JSONObject rejects; that, a reply
                // without cmd, and any error thrown by a listener callback are all caught and only
                // logged.
                dispatchCommand(JSONObject(text ?: ""))
            } catch (e: Throwable) {
                LogUtils.d("$tag onTextMessage error: " + e.message)
            }
        }

        override fun onConnectError(ws: WebSocket?, cause: WebSocketException?) {
            LogUtils.e("$tag onConnectError: " + cause?.message)
            val backup = getSession()?.irdcWSAddressBackup
            // Example: the primary fails and a backup is stored, so the backup opens; if that
            // fails too, triedBackup is already true and the listener gets error 1, as it does at
            // once when no backup is stored.
            if (!triedBackup && !backup.isNullOrEmpty()) {
                triedBackup = true
                open(backup)
            } else {
                listener?.onErrorCode(1)
            }
        }

        override fun onDisconnected(
            ws: WebSocket?,
            serverCloseFrame: WebSocketFrame?,
            clientCloseFrame: WebSocketFrame?,
            closedByServer: Boolean,
        ) {
            LogUtils.e("$tag onDisconnected closedByServer: $closedByServer")
            // Error 2 is reported only for a server-side close and comes before onDisconnected.
            if (closedByServer) listener?.onErrorCode(2)
            listener?.onDisconnected()
            webSocket?.removeListener(this)
            webSocket = null
            // Nulling the listener here means no callback follows a disconnect, even if a reply or
            // connect error arrives later.
            listener = null
            // Stops the periodic heartbeat; without this its thread keeps running after the socket
            // is gone.
            heartbeatExecutor?.shutdown()
        }
    }

    private fun sendHandshake() {
        val session = getSession() ?: return
        sendMessage(
            CommandJsonBuilder.buildHandshake(
                isClodPc = session.platformType == PlatformType.BUKA_CLOUD_PC,
                gameId = session.gameId,
                modelName = AppDebugSettings.getModel(),
                sn = DeviceUtils.getAndroidID(),
                cpuName = Build.HARDWARE
            )
        )
    }

    private fun dispatchCommand(json: JSONObject) {
        // A missing body or code counts as 0, success; for example {"cmd":"login"} alone still
        // asks for a machine.
        val code = json.optJSONObject("body")?.optInt("code", 0) ?: 0
        when (json.getString("cmd")) {
            "handshake" -> if (code == 0) {
                startHeartbeat()
                sendMessage(CommandJsonBuilder.buildLogin())
            }
            "login" -> if (code == 0) requestMachine()
            "create_desktop" -> if (code != 0) listener?.onCreateDesktopFailed()
            "create_session" -> onSessionCreated(json.getJSONObject("body"))
            else -> listener?.onEvent(json)
        }
    }

    private fun requestMachine() {
        val session = getSession() ?: return
        listener?.onPlatformChanged(session.platformType)
        when (session.platformType) {
            PlatformType.BUKA_CLOUD_PC ->
                sendMessage(CommandJsonBuilder.buildCreateDesktop(session.userId.toLongOrNull() ?: 0))
            // Tencent's machine waits for the session of the local SDK: sendTencentLocalSession.
            PlatformType.TENCENT_CLOUD_GAME -> Unit
            else -> sendMessage(CommandJsonBuilder.buildStartCloudGameById(session.gameId))
        }
    }

    private fun onSessionCreated(body: JSONObject) {
        // Unless a listener exists and allows it, the session is refused: with error 36 when a
        // listener says no, silently when none is set.
        if (listener?.isTopActivityAllowed() != true) {
            listener?.onErrorCode(36)
            return
        }
        // An absent or empty server_session skips onSessionReceived; when present it is delivered
        // before onSessionCreated.
        body.optString("server_session").takeIf { it.isNotEmpty() }?.let { listener?.onSessionReceived(it) }
        listener?.onSessionCreated(GsonUtils.fromJson(body.toString(), StatusInfo::class.java))
    }

    private fun startHeartbeat() {
        // One thread; the first heartbeat goes at once, then every 10 seconds, and sendMessage
        // drops any that fall while the socket is not open.
        heartbeatExecutor = Executors.newScheduledThreadPool(1).apply {
            scheduleAtFixedRate({ sendMessage(CommandJsonBuilder.buildHeartbeat()) }, 0, 10, TimeUnit.SECONDS)
        }
    }

    private fun open(address: String) {
        LogUtils.i("$tag connect createSocket: $address")
        webSocket = WebSocketFactory().createSocket("ws://$address", 5000).apply {
            addListener(socketListener)
            connectAsynchronously()
        }
    }

    fun connect() {
        val address = getSession()?.irdcWSAddress
        // No stored address reports error 1, the same code as a connect failure with no backup.
        if (address.isNullOrEmpty()) listener?.onErrorCode(1) else open(address)
    }

    val isConnected: Boolean
        get() = webSocket?.state == WebSocketState.OPEN

    fun sendTencentLocalSession(tencentGameLocalSession: String) {
        val session = getSession() ?: return
        val server = appDatabase.serverListDao().queryById(session.addressServerId)
        sendMessage(
            CommandJsonBuilder.buildCreateSessionTx(
                txGameId = server?.tencentCloudKey ?: "",
                gameId = session.gameId.toString(),
                clintSession = tencentGameLocalSession,
                gameUser = "",
                gamePwd = ""
            )
        )
    }

    fun closeWithReason(reason: String = CloseReason.CLOSE) {
        webSocket?.disconnect(CloseReason.CODE_CLOSE, reason)
    }

    /** Leaves the machine; onDisconnected follows as for any close. */
    fun release() {
        webSocket?.disconnect(CloseReason.CODE_LOGOUT, CloseReason.LOGOUT)
    }

    fun sendMessage(message: String) {
        // Messages are dropped without notice when the socket is absent or not open, or when the
        // message is empty.
        if (webSocket?.state == WebSocketState.OPEN && message.isNotEmpty()) {
            LogUtils.d("$tag sendMessage: $message")
            webSocket?.sendText(message)
        }
    }

    class Builder {
        private var serverRoomListener: ServerRoomListener? = null

        fun build() = ServerRoomManage(this)

        fun setListener(listener: ServerRoomListener): Builder {
            this.serverRoomListener = listener
            return this
        }

        fun getListener() = serverRoomListener
    }
}
