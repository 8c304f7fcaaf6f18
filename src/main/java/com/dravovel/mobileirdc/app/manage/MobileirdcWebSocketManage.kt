/*
 * Shared coordinator that opens either a dispatch-centre connection or a server-room connection,
 * chosen by the stored connect config, and relays their callbacks into LiveData and the app view
 * model. setApplication must run before connectWebSocket, which throws otherwise, and before any
 * view-model access. On the dispatch platform, a successful dispatch while the app is in the
 * foreground starts the server-room connection, so the two managers run one after the other and
 * share the queue cache that clearQueueCache empties. Each manager reference is nulled by its own
 * onDisconnected callback, so a later connectWebSocket can build a fresh one.
 */
package com.dravovel.mobileirdc.app.manage

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.wrapperlivedata.LiveDataWrapper
import com.dravovel.mobileirdc.app.utils.wrapperlivedata.wrapAndPost
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.kaopu.MobileirdcKaoPuActivity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent.MobileirdcTencentActivity
import com.microsoft.appcenter.crashes.Crashes
import session.GameSession.CloudGameInfo
import org.json.JSONException
import org.json.JSONObject
import app.state.StatusInfo

class MobileirdcWebSocketManage {

    private val TAG = MobileirdcWebSocketManage::class.java.simpleName

    /**
     * Compared against the top activity of the app's first task in isTopActivityAllowed.
     */
    private val allowedActivityClassNames = listOf(
        MobileirdcActivity::class.qualifiedName,
        MobileirdcKaoPuActivity::class.qualifiedName,
        MobileirdcTencentActivity::class.qualifiedName
    )

    private val appDatabase by lazy { AppDatabase.getDatabase() }

    private lateinit var application: Application

    /**
     * Set by connectRoomIrdc and cleared in its listener's onDisconnected; null means there is no
     * server-room manager.
     */
    private var serverRoomManage: ServerRoomManage? = null

    /**
     * platform
     *    DIS_PATCH_CENTER
     */
    var disPatchCenterManage: DisPatchCenterManage? = null
        /**
         * Only this class replaces it: connectDispatchCenter sets it and the listener's
         * onDisconnected clears it.
         */
        private set

    /**
     * 是否手动连接
     */
    var manualConnect: Boolean = false

    /**
     * Each LiveData carries a LiveDataWrapper posted through wrapAndPost; this one receives
     * session status from the server room.
     */
    val sessionLiveData: MutableLiveData<LiveDataWrapper<StatusInfo>> = MutableLiveData()

    /**
     * Receives error codes from either manager, except 37, which postQueueEvent sends to
     * remindLiveData.
     */
    val errorCodeLiveData: MutableLiveData<LiveDataWrapper<Int>> = MutableLiveData()

    /**
     * Receives true whenever error code 37 arrives.
     */
    val remindLiveData: MutableLiveData<LiveDataWrapper<Boolean>> = MutableLiveData()

    /**
     * Raw server-room events, posted unchanged.
     */
    val queueInfoLiveData: MutableLiveData<LiveDataWrapper<JSONObject>> = MutableLiveData()

    /**
     * Recomputed on every access by casting application to App, so it fails if setApplication has
     * not run or the Application is not an App.
     */
    private val appViewModel: AppViewModel
        get() = (application as App).getAppViewModel()

    val cloudTencentViewModel: CloudTencentViewModel
        get() = (application as App).getPublicViewModel()

    /**
     * A null result makes connectWebSocket report an error and start nothing.
     */
    private fun getCurrentConnectConfig(): CloudGameInfo? {
        return appDatabase.dao.currentConnectConfig
    }

    /**
     * 连接云
     */
    private fun connectRoomIrdc() {
        LogUtils.d("$TAG connectRoomIRDC")
        // Marks the app as connecting before the manager exists; the listener's onDisconnected
        // sets it back to false.
        appViewModel.setConnecting(true)
        postConnectState(QueueEventConfig.CONNECT_GAME)
        // Assigns a new manager; the listener below is the only place that clears the reference
        // again.
        serverRoomManage = ServerRoomManage.Builder()
            .setListener(object : ServerRoomListener {
                override fun onErrorCode(errorCode: Int) {
                    postQueueEvent(errorCode)
                }

                override fun onDisconnected() {
                    LogUtils.d("$TAG serverRoomManageListener onDisconnected")
                    // Clearing the reference lets isConnected fall back to the dispatch manager
                    // alone and lets a later connectWebSocket build a new room manager.
                    serverRoomManage = null
                    appViewModel.redPointFlag.postValue(true)
                    appViewModel.setConnecting(false)
                }

                override fun onSessionCreated(createSessionCBEvent: StatusInfo) {
                    wrapAndPost(sessionLiveData, createSessionCBEvent)
                }

                override fun onConnected() {
                    // Queue data is dropped once the room connection is up.
                    clearQueueCache()
                }

                override fun onStateChanged(state: QueueEventConfig) {
                    postConnectState(state)
                }

                override fun onCreateDesktopFailed() {
                    LogUtils.d("$TAG createDesktopFailed")
                }

                override fun onEvent(event: JSONObject) {
                    wrapAndPost(queueInfoLiveData, event)
                }

                override fun onSessionReceived(tencentGameServerSession: String) {
                    cloudTencentViewModel.postServerSession(tencentGameServerSession)
                }

                override fun onPlatformChanged(platformType: PlatformType) {
                    cloudTencentViewModel.init(platformType)
                }

                override fun isTopActivityAllowed(): Boolean {
                    // Reads the top activity of the first app task; with no task or no top
                    // activity the name is empty, so the check returns false.
                    val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val getTaskInfo = activityManager.appTasks.firstOrNull()
                    val topActivityClassName = getTaskInfo?.taskInfo?.topActivity?.className ?: ""
                    return allowedActivityClassNames.contains(topActivityClassName)
                }

            })
            .build()
        serverRoomManage?.connect()
    }

    private fun connectDispatchCenter() {
        appViewModel.setConnecting(true)
        disPatchCenterManage = DisPatchCenterManage.Builder()
            .setToken(Config.token)
            .setListener(object : DisPatchCenterListener {
                override fun onDisconnected() {
                    // Clearing the reference and the queue cache lets a later connectWebSocket
                    // start the dispatch flow again.
                    disPatchCenterManage = null
                    clearQueueCache()
                }

                override fun onErrorCode(errorCode: Int) {
                    postQueueEvent((errorCode))
                }

                override fun onStateChanged(state: QueueEventConfig) {
                    postConnectState(state)
                }

                override fun onDispatchListReceived(dispatchList: JSONObject) {
                    // The view model gets the list through pingDispatchDataList before it is
                    // wrapped in a fixed cmd and cmd_id envelope and sent back.
                    appViewModel.pingDispatchDataList(dispatchList)
                    // The list goes back to the dispatch centre, which then hands out a machine.
                    sendDispatchMessage(JSONObject().put("cmd", "nice_dc_list").put("cmd_id", 9999).put("body", dispatchList).toString())
                }

                // Resets only the red point and the connecting flag; disPatchCenterManage stays
                // set until onDisconnected.
                override fun onDispatchFailed() {
                    appViewModel.redPointFlag.postValue(true)
                    appViewModel.setConnecting(false)
                }

                @Throws(JSONException::class)
                override fun onQueueInfo(queued: Boolean, queueInfo: JSONObject) {
                    onStateChanged(QueueEventConfig.START_QUEUE)
                    parseQueueInfo(queueInfo)
                }

                override fun onDispatchSuccess() {
                    LogUtils.d("disPatchSuccess")
                    // 如果调度中心调度成功则通知连接云
                    if (AppUtils.isAppForeground()) {
                        connectRoomIrdc()
                    } else {
                        // In the background, code 36 goes to errorCodeLiveData and no room
                        // connection starts.
                        postQueueEvent(36)
                    }
                }
            })
            .build()
        disPatchCenterManage?.connect()
    }

    /**
     * A manual connection leaves the app view model's connect state untouched; any other
     * connection updates it.
     */
    private fun postConnectState(state: QueueEventConfig) {
        if (!manualConnect) {
            appViewModel.setConnectState(state)
        }
    }

    /**
     * Example: 37 posts true to remindLiveData, while 36 or any other code posts that code to
     * errorCodeLiveData.
     */
    private fun postQueueEvent(errorCode: Int) {
        if (errorCode == 37) {
            wrapAndPost(remindLiveData, true)
        } else {
            wrapAndPost(errorCodeLiveData, errorCode)
        }
    }

    @Throws(JSONException::class)
    private fun parseQueueInfo(queueInfo: JSONObject) {
        val waitingUser = queueInfo.getInt("wait_num")
        val userWaitSecond = queueInfo.getInt("last_user_wait_second")
        val totalNum = queueInfo.getInt("total_num")
        val waitSecond = queueInfo.getInt("wait_second")
        val waitVipNum = queueInfo.getInt("wait_vip_num")
        val waitFastQueueNum = queueInfo.getInt("wait_fast_queue_num")
        val isUseFastQueueProp = queueInfo.getBoolean("is_use_fast_queue_prop")
        val queueInfoEvent = QueueInfoEvent(
            waitingUser,
            totalNum,
            waitSecond,
            userWaitSecond,
            System.currentTimeMillis() - (waitSecond * 1000),
            waitVipNum,
            waitFastQueueNum,
            if (isUseFastQueueProp) 1 else 0,
        )
        // The posted wait count never rises above the cached one: cached 5 and new 8 gives 5,
        // while new 3 stays 3.
        CacheDoubleStaticUtils.getParcelable("queue_info", PreferenceStore.preferenceStoreInstance)?.let {
            val cacheWaitingUser = it.waitNum
            if (waitingUser > cacheWaitingUser) {
                queueInfoEvent.waitNum = cacheWaitingUser
            }
        }
        // The cache is written before posting, so the next parse compares against this event.
        CacheDoubleStaticUtils.put("queue_info", queueInfoEvent)
        wrapAndPost(appViewModel.queueInfo, queueInfoEvent)
    }

    /**
     * True if either manager reports connected; a null manager counts as not connected.
     */
    val isConnected: Boolean
        get() = (disPatchCenterManage?.isConnected() ?: false) || (serverRoomManage?.isConnected ?: false)

    /**
     * Returns the dispatch manager's isQueued result, or false when there is no dispatch manager.
     */
    fun isDispatchConnected(): Boolean {
        return disPatchCenterManage?.isQueued() ?: false
    }

    /**
     * Must run before connectWebSocket and before any access to the view models.
     */
    fun setApplication(application: Application) {
        this.application = application
    }

    /**
     * Neither reference is nulled here; each stays set until its listener's onDisconnected runs.
     */
    fun mobileirdcLogout() {
        LogUtils.d("$TAG mobileirdcLogout")
        disPatchCenterManage?.logout()
        serverRoomManage?.release()
    }

    fun releaseManagers() {
        // Both calls are skipped for a manager that is null.
        disPatchCenterManage?.closeWithReason()
        serverRoomManage?.closeWithReason()
    }

    /**
     * Stores isManual for postConnectState, then connects only when neither manager reports
     * connected.
     */
    fun connectWebSocket(isManual: Boolean = false) {
        if (!::application.isInitialized) {
            LogUtils.d("$TAG application is not Initialized")
            throw RuntimeException("application is not Initialized")
        }
        this.manualConnect = isManual
        getCurrentConnectConfig()?.let {
            val platformType = it.platformType
            LogUtils.d("$TAG connectWebSocket platformType: $platformType")
            if (!isConnected) {
                if (platformType == PlatformType.DIS_PATCH_CENTER) {
                    // The dispatch config only serves as a null check: without it the dispatch
                    // platform starts nothing.
                    it.dispatchCenter?.apply {
                        connectDispatchCenter()
                    }
                } else {
                    connectRoomIrdc()
                }
            }
        } ?: kotlin.run {
            // A missing config is reported through Crashes.trackError and no connection starts.
            Crashes.trackError(RuntimeException("$TAG currentConnectConfig is null"))
        }
    }

    /**
     * Removes the queue entries from the memory-and-disk cache, the disk cache and shared
     * preferences.
     */
    fun clearQueueCache() {
        CacheDoubleStaticUtils.remove("queue_info")
        CacheDiskStaticUtils.remove("is_queue_state")
        SPStaticUtils.remove("show_long_queue_remind")
    }

    /**
     * Does nothing when no dispatch manager exists.
     */
    fun notifyDispatchCode(code: Int) {
        disPatchCenterManage?.onConnectFailed(code)
    }

    /**
     * type 1 -> disPatchCenter  2 -> serverRoom
     */
    fun sendMessage(messageType: Int, message: String) {
        LogUtils.d("$TAG sendMessage message: $message type: $messageType")
        // Any other type is ignored, and a null manager drops the message.
        when (messageType) {
            1 -> disPatchCenterManage?.sendMessage(message)
            2 -> serverRoomManage?.sendMessage(message)
        }
    }

    fun sendDispatchMessage(niceDispatchServerJsonObject: String) {
        disPatchCenterManage?.sendNiceDispatchList(niceDispatchServerJsonObject)
    }

    /**
     * Forwards the flag unchanged to sendCancelQueue.
     */
    fun setDispatchEnabled(enable: Boolean) {
        disPatchCenterManage?.sendCancelQueue(enable)
    }

    @Deprecated("因为改成了调度，所以irdc已经不会再进行排队了，所以废弃")
    fun joinQueueDeprecated() {

    }

    @Deprecated("因为改成了调度，所以irdc已经不会再进行排队了，所以废弃")
    fun leaveQueueDeprecated() {

    }

    /**
     * Dropped when no server-room manager exists.
     */
    fun sendTencentLocalSession(tencentGameLocalSession: String) {
        serverRoomManage?.sendTencentLocalSession(tencentGameLocalSession)
    }

    companion object {
        /**
         * Created eagerly; every caller of getInstance shares its managers, flags and LiveData.
         */
        private val INSTANCE = MobileirdcWebSocketManage()

        fun getInstance(): MobileirdcWebSocketManage = INSTANCE
    }
}
