package com.dravovel.mobileirdc.app.manage

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AppDebugSettings
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.dao.SessionDao
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import com.neovisionaries.ws.client.WebSocketState
import com.timmy.mylibrary.CoturnInfo
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Created only through Builder; the token and listener are copied once in init, and release later
 * sets the listener to null.
 */
class DisPatchCenterManage(private val builder: Builder) {
    private val tag = DisPatchCenterManage::class.java.simpleName
    private val appDatabase: AppDatabase by lazy { AppDatabase.getInstance() }
    private var token: String = ""
    private var webSocket: WebSocket? = null
    private val maxReconnect: Int = 5
    /**
     * Only onConnectError increments this and release does not reset it, so the five retries count
     * across the whole life of this instance.
     */
    private var reconnectCount: Int = 0
    /**
     * Overwritten by sendPendingReason just before a goodbye is sent, then read when the server
     * answers with its own goodbye.
     */
    private var pendingReason: String = "goodbye"
    private var heartbeatExecutor: ScheduledExecutorService? = null
    private var listener: DisPatchCenterListener? = null
    /**
     * Set by the first on_queue message, cleared by release and exposed through isQueued.
     */
    private var queued = false
    /**
     * Grows through addRandomQueueCount and is subtracted from large wait_num values in onQueue;
     * release resets it to zero.
     */
    private var randomQueueCount = 0

    init {
        this.token = builder.getToken()
        this.listener = builder.getListener()
    }


    private fun getDao(): SessionDao = appDatabase.sessionDao()
    private fun getSession() = getDao().querySession()
    private fun getUserInfo(): UserInfoData = appDatabase.userInfoDao().queryUserInfo()

    private val socketListener: WebSocketAdapter = object : WebSocketAdapter() {

        override fun onConnected(
            ws: WebSocket?,
            headers: MutableMap<String, MutableList<String>>?,
        ) {
            LogUtils.i("$tag onConnected")
            // The handshake is the first message sent, and its reply drives every later step.
            sendHandshake()
        }

        override fun onTextMessage(ws: WebSocket?, text: String?) {
            LogUtils.d("$tag onTextMessage: $text")
            try {
                // A null text becomes an empty string, which JSONObject rejects. Missing keys in
                // any handler also throw. Both land in the catch below, so one bad message is only
                // logged.
                dispatchCommand(JSONObject(text ?: ""))
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtils.d(tag + " onTextMessage error: " + e.message)
            }
        }

        override fun onStateChanged(ws: WebSocket?, newState: WebSocketState?) {
            LogUtils.v("$tag onStateChanged: $newState")
        }

        override fun onConnectError(ws: WebSocket?, cause: WebSocketException?) {
            LogUtils.e("$tag onConnectError: " + cause?.message)
            // Each retry waits 2 s on the callback thread, then calls connect(), which builds a
            // new socket.
            if (reconnectCount < maxReconnect) {
                Thread.sleep(2000)
                LogUtils.d("start reconnect")
                reconnectCount++
                connect()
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
            // The client frame carries the code and reason passed to closeWebSocket, so
            // handleCloseCode sees the reason chosen locally.
            val closeCode = clientCloseFrame?.closeCode ?: -1
            val closeReason = clientCloseFrame?.closeReason ?: ""
            LogUtils.e("$tag onDisconnected closedByServer: $closedByServer closeCode: $closeCode closeReason: $closeReason")
            if (!closedByServer) handleCloseCode(closeCode, closeReason)
            else listener?.onErrorCode(2)
            listener?.onDisconnected()
            // Runs after the listener calls because release sets the listener to null.
            release()
        }
    }

    private fun handleCloseCode(code: Int, reason: String) {
        // The reason is only looked at when the code equals one of these two constants. A reason
        // that no branch matches gives no callback here, although onDisconnected still follows.
        if (ConnectStatusCodes.DEFAULT_ERROR_CODE == code || CloseReason.CODE_CLOSE == code) {
            when (reason) {
                ConnectStatusCodes.EMPTY_DC_LIST -> listener?.onErrorCode(4) // dispatchCenter dcList 无数据
                ConnectStatusCodes.RUN_OUT_OF_TIME -> listener?.onErrorCode(35)
                ConnectStatusCodes.DISPATCH_CENTER_CONNECT_ERROR -> listener?.onErrorCode(21)
                ConnectStatusCodes.UN_EXPECT -> listener?.onErrorCode(3)
                ConnectStatusCodes.GOODBYE_AFTER_CONNECT_IRDC -> listener?.onDispatchSuccess() // 调度成功
                ConnectStatusCodes.GOODBYE_CLOSE_WS -> listener?.onDispatchFailed()
            }
        } else {
            listener?.onErrorCode(2)
        }
    }


    fun sendCancelQueue(isCanCel: Boolean) {
        // The flag is passed straight into the message; like every send, it is dropped if the
        // socket is not open.
        sendMessage(CommandJsonBuilder.buildFrozenQueueStatus(isCanCel))
    }

    /*
     * 发送请求调度排队信息
     */
    private fun checkDispatchList() {
        // A null socket counts as closed, so the request is skipped without any listener event.
        val socketState = webSocket?.state ?: WebSocketState.CLOSED
        if (socketState != WebSocketState.OPEN) return
        listener?.onStateChanged(QueueEventConfig.GET_SERVER_LIST)
        val session = getSession() ?: return
        // Type 1 sends the session's address; type 2 looks up the stored server-list row by the
        // session's address server id. Any other type sends nothing after the state event.
        if (session.getDispatchType() == 1) {
            sendMessage(
                CommandJsonBuilder.buildCheckDcListWithAddress(
                    address = session.getDcAddress()
                )
            )
        } else if (session.getDispatchType() == 2) {
            val addressServerId = session.getAddressServerId()
            val serverRoomConfig = appDatabase.serverListDao().queryById(addressServerId)
            if (serverRoomConfig != null) {
                val tencentCloudGroup = serverRoomConfig.tencentCloudGroup
                val tencentCloudKey = serverRoomConfig.tencentCloudKey
                val configId = serverRoomConfig.id
                sendMessage(
                    CommandJsonBuilder.buildCheckDcListWithGroup(
                        dcId = configId,
                        txGroupId = tencentCloudGroup,
                        tvGameId = tencentCloudKey
                    )
                )
            } else {
                LogUtils.e("$tag checkDCList serverRoomConfig null")
            }
        }
    }

    private fun closeWebSocket(code: Int, reason: String) {
        LogUtils.e("$tag closeWebSocket: $code $reason")
        // Does nothing when no socket exists.
        webSocket?.disconnect(code, reason)
    }

    fun getBuilder(): Builder = builder

    private fun sendPendingReason(reason: String) {
        // Must be set before the goodbye goes out, because the server's goodbye reply closes with
        // whatever value is stored here.
        pendingReason = reason
        sendMessage(CommandJsonBuilder.buildGoodbye())
    }

    private fun onQueue(json: JSONObject) {
        queued = true
        val jsonObject = json.getJSONObject("body")
        // Example: wait_num 12 with randomQueueCount 4 becomes 8, and with 15 it becomes 0. Values
        // of 5 or less pass through unchanged. The body is edited in place and then given to the
        // listener.
        val allNum = jsonObject.getInt("wait_num")
        if (allNum > 5) {
            // 扣除已累计的随机排队数
            val waitNum = if (allNum - randomQueueCount > 0) allNum - randomQueueCount else 0
            jsonObject.put("wait_num", waitNum)
        }
        var isFirstQueue = false
        // isFirstQueue is true only while the session has no queued flag. Setting the flag and a
        // time in seconds, then saving, makes later on_queue messages report false.
        getSession()?.apply {
            isFirstQueue = hasQueued().not()
            if (hasQueued().not()) {
                LogUtils.d("$tag onQueue isFirstQueue: $isFirstQueue")
                setHasQueued(true)
                setQueueTime(System.currentTimeMillis() / 1000)
                getDao().update(this)
            }
        }
        listener?.onQueueInfo(isFirstQueue, jsonObject)
    }

    private fun handleDispatchList(json: JSONObject) {
        val body = json.getJSONObject("body")
        // A missing or non-array dc_list counts the same as an empty one. The close uses
        // DEFAULT_ERROR_CODE, so handleCloseCode maps it through the EMPTY_DC_LIST branch.
        val dcListJsonArray = runCatching { body.getJSONArray("dc_list") }.getOrNull()
        if (dcListJsonArray == null || dcListJsonArray.length() == 0) {
            closeWebSocket(ConnectStatusCodes.DEFAULT_ERROR_CODE, ConnectStatusCodes.EMPTY_DC_LIST)
        } else {
            listener?.onStateChanged(QueueEventConfig.GET_IDLE_SERVER_LIST)
            reportNiceDispatchList(body)
        }
    }

    private fun onHandshake(json: JSONObject) {
        // Any non-zero code leaves the socket open with no heartbeat and no list request.
        if (json.getJSONObject("body").getInt("code") == 0) {
            startHeartbeat()
            checkDispatchList()
        }
    }

    private fun onDevSuccess(json: JSONObject) {
        listener?.onStateChanged(QueueEventConfig.GET_IDLE_SERVER_SUCCESS)
        val body = json.getJSONObject("body")  // 获取资源信息
        // A missing field throws before the session is touched, so nothing is saved and no goodbye
        // is sent.
        val configId = body.getInt("config_id")
        val dcType = body.getInt("dc_type")
        val name = body.getString("hostname")
        getSession()?.apply {
            // The dispatch time is recorded only when this client queued first.
            if (hasQueued()) setDispatchTime(System.currentTimeMillis() / 1000)
            setHostName(name)
            // Type 2 gets one fixed platform. Type 1 picks one from dc_type and stores config_id.
            // Other types keep their earlier platform and config id.
            when (getDispatchType()) {
                2 -> {
                    setPlatformType(PlatformType.BUKA_CLOUD_PC)
                }
                1 -> {
                    when (dcType) {
                        1 -> setPlatformType(PlatformType.TENCENT_CLOUD_GAME)
                        3 -> setPlatformType(PlatformType.EASY_PLAYER_CLOUD_GAME)
                        4 -> setPlatformType(PlatformType.KAO_PU_PLAYER_CLOUD_GAME)
                        else -> setPlatformType(PlatformType.BUKA_CLOUD_GAME)
                    }
                    setConfigId(configId)
                }
            }
            // Either type connects to the machine the dispatch centre handed out.
            val irdcWSAddress = body.getString("ws_addr")
            val irdcWSAddressBackup = body.getString("ws_bak_addr")
            val webrtcAddress = body.getString("webrtc_addr")
            val webrtcAddressBackup = body.getString("webrtc_bak_addr")
            setIrdcWSAddress(irdcWSAddress)
            setIrdcWSAddressBackup(irdcWSAddressBackup)
            setWebrtcAddress(webrtcAddress)
            setWebrtcAddressBackup(webrtcAddressBackup)
            val coturn = CoturnInfo()
            coturn.address = body.getString("coturn")
            setCoturn(coturn)
            // Saved before the goodbye so the session already holds the addresses when the close
            // sequence that ends in onDispatchSuccess starts.
            getDao().update(this)
            sendPendingReason(ConnectStatusCodes.GOODBYE_AFTER_CONNECT_IRDC)
        }
    }

    private fun dispatchCommand(json: JSONObject) {
        // A message without cmd throws and is caught in onTextMessage; unknown commands are
        // ignored.
        when (json.getString("cmd")) {
            "handshake" -> onHandshake(json)
            "on_queue" -> onQueue(json)
            "dev_success" -> onDevSuccess(json)
            "check_dc_list" -> handleDispatchList(json)
            "run_out_of_time" -> closeWithReason(ConnectStatusCodes.RUN_OUT_OF_TIME)
            "unexpect" -> sendPendingReason(ConnectStatusCodes.UN_EXPECT)
            "goodbye" -> closeWithReason(pendingReason) // 传入细化的退出理由
        }
    }

    /**
     * 处理 check_dc_list：类型 1 交给监听器，类型 2 上报 nice_dc_list
     */
    private fun reportNiceDispatchList(json: JSONObject) {
        // Type 1 passes the raw body to the listener. Type 2 ignores the received list and reports
        // a single entry with its own server id and rounded ping (23.6 becomes 24) under the fixed
        // cmd_id 9999.
        getSession()?.apply {
            when (getDispatchType()) {
                1 -> {
                    listener?.onDispatchListReceived(json)
                }
                2 -> {
                    val addressServerId = getAddressServerId()
                    val nicePing = getPing().roundToInt()
                    val niceDcList = JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("id", addressServerId)
                            addProperty("ping", nicePing)
                        })
                    }
                    val reportInfo = JsonObject().apply {
                        addProperty("cmd", "nice_dc_list")
                        addProperty("cmd_id", 9999)
                        add("body", JsonObject().apply {
                            add("dc_list", niceDcList)
                        })
                    }.toString()
                    sendNiceDispatchList(reportInfo)
                }
            }
        }
    }


    private fun startHeartbeat() {
        // Each call makes a new single-thread scheduler. The first beat is sent at once, then one
        // every 10 s; beats sent while the socket is not open are dropped by sendMessage.
        val scheduledExecutorService = Executors.newScheduledThreadPool(1)
        scheduledExecutorService.scheduleAtFixedRate(
            { sendMessage(CommandJsonBuilder.buildHeartbeat()) },
            0,
            10,
            TimeUnit.SECONDS
        )
        // Kept so that release can shut it down.
        heartbeatExecutor = scheduledExecutorService
    }

    /**
     * 发送握手消息给调度中心
     */
    private fun sendHandshake() {
        val userId = getUserInfo().userId
        // Without a session, business is sent as 0.
        val platformType = getSession()?.getDispatchType() ?: 0
        val brand = AppDebugSettings.getBrand()
        val model = AppDebugSettings.getModel()
        // userId is sent both as userId and as sn, and the device brand is sent as cpuName.
        sendMessage(
            CommandJsonBuilder.buildHandshakeWithDevInfo(
                token = token,
                userId = userId,
                business = platformType,
                modelName = model,
                sn = userId,
                cpuName = brand
            )
        )
    }

    /**
     * 调度结束， 直接通过 WebSocket 通知 调度中心
     */
    fun closeWithReason(reason: String = CloseReason.CLOSE) {
        // Always uses CloseReason.CODE_CLOSE, one of the two codes handleCloseCode maps by reason.
        closeWebSocket(CloseReason.CODE_CLOSE, reason)
    }

    /**
     * 创建，连接到调度中心
     */
    fun connect() {
        // With no session or no dispatch data, the listener gets error 1 and no socket is made.
        val dispatchData = getSession()?.getDispatchData()
        if (dispatchData != null) {
            val address = dispatchData.dispatchAddress
            LogUtils.i("$tag connect createSocket: $address")
            // 5000 ms connect timeout. The listener is attached before connecting asynchronously,
            // so the open callback cannot be missed.
            webSocket = WebSocketFactory().createSocket("ws://$address/signal", 5000).apply {
                    addListener(socketListener)
                    connectAsynchronously()
                }
        } else {
            LogUtils.i("can't get dispatchData")
            listener?.onErrorCode(1)
        }
    }

    fun isConnected(): Boolean = webSocket?.state == WebSocketState.OPEN

    /**
     * Starts the goodbye exchange with DISPATCH_CENTER_CONNECT_ERROR, which handleCloseCode turns
     * into error 21 when the socket closes.
     */
    fun onConnectFailed(dispatchType: Int) = sendPendingReason(ConnectStatusCodes.DISPATCH_CENTER_CONNECT_ERROR)

    fun isQueued(): Boolean = queued

    fun logout() {
        LogUtils.d("$tag mobileirdcLogout")
        // On close this reason leads to onDispatchFailed.
        sendPendingReason(ConnectStatusCodes.GOODBYE_CLOSE_WS)
    }

    /**
     * After this call, socket events reach no listener and heartbeats stop being scheduled.
     * pendingReason and reconnectCount are left as they are.
     */
    fun release() {
        queued = false
        LogUtils.d("$tag release")
        webSocket?.removeListener(socketListener)
        webSocket = null
        listener = null
        val isShutdown = heartbeatExecutor?.isShutdown
        val isTerminated = heartbeatExecutor?.isTerminated
        LogUtils.d("$tag shutdown: $isShutdown terminated: $isTerminated")
        heartbeatExecutor?.shutdown()
        randomQueueCount = 0
    }

    fun sendMessage(message: String) {
        // While the socket is not open, messages are only logged; empty strings are never sent.
        if (webSocket?.state == WebSocketState.OPEN) {
            LogUtils.d("$tag sendMessage: $message")
            if (message.isNotEmpty()) {
                webSocket?.sendText(message)
            }
        } else {
            LogUtils.d("$tag socketState error: $message")
        }
    }

    fun addRandomQueueCount(count: Int) {
        // Added without bounds, so a negative count lowers the total.
        randomQueueCount += count
        LogUtils.d("randomQueueCount: $count allRandomQueueCount: $randomQueueCount")
    }


    fun sendNiceDispatchList(niceDispatchServerJsonObject: String) {
        // Sent as is, under the same open-state check as every other message.
        sendMessage(niceDispatchServerJsonObject)
    }

    class Builder {
        /**
         * setListener must be called before build, because init reads this lateinit field and
         * would throw if it were unset.
         */
        private lateinit var disPatchCenterManageListener: DisPatchCenterListener
        /**
         * Sent unchanged in the handshake, and stays empty unless setToken is called.
         */
        private var token: String = ""

        fun build() = DisPatchCenterManage(this)

        fun setListener(disPatchCenterManageListener: DisPatchCenterListener): Builder {
            this.disPatchCenterManageListener = disPatchCenterManageListener
            return this
        }

        fun setToken(token: String): Builder {
            this.token = token
            return this
        }

        fun getListener() = disPatchCenterManageListener

        fun getToken() = token
    }

}
