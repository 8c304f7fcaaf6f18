/*
 * Runs a cloud-game session for the UI. It builds either a PC-style or a mobile SDK instance,
 * publishes that instance through LiveData, and turns the SDK listener callbacks into event
 * LiveData that the screen observes. When an SDK reports a non-blank server session on init, the
 * session string goes to the WebSocket manager; a blank one reports a hindrance code and emits
 * null connection info. Separate coroutines read the current session's game from the local
 * database to fetch and cache its keyboard layout, load usage details and upload the game's login
 * mode. release() stops and detaches whichever SDK was built.
 */
package com.dravovel.mobileirdc.event

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.tencent.tcgsdk.api.ILogger
import com.tencent.tcgsdk.api.IPcTcgSdk
import com.tencent.tcgsdk.api.ITcgListener
import com.tencent.tcgsdk.api.LogLevel
import com.tencent.tcgsdk.api.TcgSdk2
import com.tencent.tcgsdk.api.mobile.Configuration
import com.tencent.tcgsdk.api.mobile.IMobileTcgSdk
import com.tencent.tcgsdk.api.mobile.ITcgMobileListener
import com.tencent.tcgsdk.api.mobile.MobileTcgSdk

import session.GameSession.CloudGameInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudTencentViewModel(
    application: Application, private val cloudTencentRepository: CloudTencentRepository
) : AndroidViewModel(application) {

    /**
     * Only the application context is kept, which lives as long as the process, so holding it in a
     * field does not pin an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    private val appContext: Context = getApplication<Application>().applicationContext

    private fun writeLog(log: String) {
    }

    /**
     * initSdk sets only one of these two per call, depending on its type argument; release()
     * clears both.
     */
    private var pcSdk: IPcTcgSdk? = null
    private var mobileSdk: IMobileTcgSdk? = null
    private val appId: Long = 0L
    /**
     * Both listeners emit null here when init fails or the session is blank, so cloudGameInfo
     * observers must handle null.
     */
    private val connectInfoEvent = SingleLiveEvent<CloudGameInfo>()//链接信息
    private val pcSdkLiveData: MutableLiveData<IPcTcgSdk?> = MutableLiveData()
    private val mobileSdkLiveData: MutableLiveData<IMobileTcgSdk?> = MutableLiveData()
    private val serverSessionEvent = SingleLiveEvent<String>()
    private val drawFirstFrameEvent = SingleLiveEvent<Boolean>()//第一帧显示
    private val connectionSuccessEvent = SingleLiveEvent<Boolean>()//链接成功
    private val connectionFailureEvent = SingleLiveEvent<Boolean>()//连接失败
    private val useDetailEvent = SingleLiveEvent<UseDetailData>()
    /**
     * Filled only by getCurrentCloudGameKeyboard after a non-empty keyboard string has been
     * parsed.
     */
    private val keyboardListLiveData = MutableLiveData<List<JVkeyBean>>() //键盘 下载的键盘处理字符串成list
    private val configurationEvent = SingleLiveEvent<Configuration>()//游戏配置
    private val handledEventLiveData = SingleLiveEvent<String>()
    val cloudGameInfo: LiveData<CloudGameInfo> = connectInfoEvent
    val connectionFailure: LiveData<Boolean> = connectionFailureEvent

    /**
     * A failure from getUseDetail is swallowed by runCatching because there is no onFailure
     * branch, and a null data leaves useDetail unchanged.
     */
    fun getConnectInfo() {
        viewModelScope.launch {
            runCatching {
                cloudTencentRepository.getUseDetail()
            }.onSuccess {
                it.data?.let { data ->
                    useDetailEvent.value = data
                }
            }
        }
    }

    //获取游戏键盘布局
    fun getCurrentCloudGameKeyboard() {
        this.rxLifeScope.launch {
            // A gameId of 0 means there is no current session, and a keyboard id of 0 stops the
            // chain too; for example, a session with gameId 12 whose stored game has keyBoardId 0
            // makes no request.
            val gameId =
                AppDatabase.getInstance().sessionDao().getCurrentSession()?.gameId ?: 0
            if (gameId != 0) {
                val spareadGame = AppDatabase.getInstance().spareadGameDao().getSpareadGame(gameId)
                val keyboardId = spareadGame?.keyBoardId ?: 0
                if (keyboardId != 0) {
                    val any =
                        HttpRequestManger.instance.getServerKeyboard(keyboardId).data.keyboard
                    // An empty keyboard string leaves both the cache and the LiveData untouched. A
                    // non-empty one is written to the disk cache before parsing, so a Gson parse
                    // error still leaves the cache filled.
                    if (any.isNotEmpty() == true) {
                        CacheDiskStaticUtils.put("keyboard_config", any)
                        val list: List<JVkeyBean> = GsonUtils.fromJson(
                            any, GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        keyboardListLiveData.value = list
                    }
                }
            }

        }
    }

    val useDetail: LiveData<UseDetailData> = useDetailEvent
    val keyboardListData: LiveData<List<JVkeyBean>> = keyboardListLiveData
    val connectionSuccess: LiveData<Boolean> = connectionSuccessEvent
    val drawFirstFrame: LiveData<Boolean> = drawFirstFrameEvent
    val handledEvent: LiveData<String> = handledEventLiveData
    val configuration: LiveData<Configuration> = configurationEvent
    fun getMobileSdk(): LiveData<IMobileTcgSdk?> = mobileSdkLiveData


    /**
     * Only TENCENT_CLOUD_GAME builds an SDK, and it passes 2, which takes the PC branch of
     * initSdk; other platforms do nothing.
     */
    fun init(gamePlatformType: PlatformType) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                if (gamePlatformType == PlatformType.TENCENT_CLOUD_GAME) {
                    initSdk(2)
                }
            }
        }
    }

    val serverSession: LiveData<String> = serverSessionEvent
    fun getPcSdk(): LiveData<IPcTcgSdk?> = pcSdkLiveData

    /**
     * Type 4 builds the mobile SDK with mobileSdkListener, and any other value builds the PC SDK
     * with sdkListener. Both get the shared log handler and are published on their LiveData.
     */
    fun initSdk(type: Int) {
        if (type == 4) {
            val sdk = MobileTcgSdk.Builder(appContext, appId, mobileSdkListener, null).apply {
                logLevel(LogLevel.INFO)
            }.build()
            mobileSdk = sdk
            sdk?.setLogHandler(logHandler)
            with(mobileSdkLiveData) {
                value = mobileSdk
            }
        } else {
            val sdk = TcgSdk2.Builder(appContext, appId, sdkListener, null).apply {
                logLevel(LogLevel.INFO)
            }.build()
            pcSdk = sdk
            sdk?.setLogHandler(logHandler)
            with(pcSdkLiveData) {
                value = pcSdk
            }
        }
        connectionFailureEvent.call()
    }

    //保存键盘
    fun saveCurrentCloudGameKeyboard() {
        // Does the same lookup as getCurrentCloudGameKeyboard but only refreshes the
        // "keyboard_config" disk cache; it neither parses the string nor updates keyboardListData.
        rxLifeScope.launch {
            val gameId =
                AppDatabase.getInstance().sessionDao().getCurrentSession()?.gameId ?: 0
            if (gameId != 0) {
                val spareadGame = AppDatabase.getInstance().spareadGameDao().getSpareadGame(gameId)
                val keyboardId = spareadGame?.keyBoardId ?: 0
                if (keyboardId != 0) {
                    val any =
                        HttpRequestManger.instance.getServerKeyboard(keyboardId).data.keyboard
                    if (any.isNotEmpty() == true) {
                        CacheDiskStaticUtils.put("keyboard_config", any)

                    }
                }
            }

        }

    }

    /**
     * Uses setValue, so it must be called on the main thread, whereas postServerSession uses
     * postValue and may be called from any thread.
     */
    fun postHandledEvent(handledEvent: String) {
        handledEventLiveData.value = handledEvent
    }

    fun postServerSession(serverSession: String) {
        serverSessionEvent.postValue(serverSession)
    }

    /**
     * The code goes out under the event name "play_hindrance"; the PC listener sends 26 and the
     * mobile listener 25 when init returns a blank session.
     */
    fun sendPlayHindrance(code: Int) {
        rxLifeScope.launch {
            HttpRequestManger.instance.reportEvent("play_hindrance", code)
        }
    }

    /**
     * Each log handler is detached before its SDK is stopped, and the null checks make a repeated
     * call or a call before initSdk do nothing.
     */
    fun release() {
        pcSdk?.setLogHandler(null)
        pcSdk?.stop()
        pcSdk = null
        mobileSdk?.setLogHandler(null)
        mobileSdk?.stop()
        mobileSdk = null
    }

    /**
     * The login mode is looked up by the game id as a string; if none is stored or its type is
     * null, nothing is uploaded.
     */
    fun uploadCloudGame(gameId: Int) {
        rxLifeScope.launch {
            val user = AppDatabase.getInstance().userDao().getUser()
            val userId = user.userId
            val gameLoginMode =
                AppDatabase.getInstance().gameLoginModeDao().getGameLoginMode(gameId.toString())
            gameLoginMode?.loginModeType?.let {
                HttpRequestManger.instance.uploadGame(
                    userId, gameId, it
                )
            }

        }
    }

    /**
     * Every level formats its output as "<level> <tag> _ <message>" and passes it to writeLog.
     */
    private val logHandler = object : ILogger {
        override fun d(tag: String?, message: String?) {
            writeLog("d $tag _ $message")
        }

        /**
         * sdk输出的Error日志
         * @param message 错误信息
         */
        override fun e(tag: String?, message: String?) {
            writeLog("e $tag _ $message")
        }

        /**
         * sdk输出的Info日志
         */
        override fun i(tag: String?, message: String?) {
            writeLog("i $tag _ $message")
        }

        /**
         * sdk输出的Verbos日志
         */
        override fun v(tag: String?, message: String?) {
            writeLog("v $tag _ $message")
        }

        /**
         * sdk输出的warn日志
         * @param message 警告内容
         */
        override fun w(tag: String?, message: String?) {
            writeLog("w $tag _ $message")
        }
    }

    /**
     * PC listener: failure and success become events, a timeout is only logged, and init results
     * decide whether the session is forwarded.
     */
    private val sdkListener: ITcgListener = object : ITcgListener {
        override fun onConnectionFailure(errorCode: Int, errorMsg: String?) {
            LogUtils.d("onConnectionFailure $errorCode $errorMsg")
            connectionFailureEvent.value = true
        }

        override fun onConnectionSuccess() {
            LogUtils.d("onConnectionSuccess")
            connectionSuccessEvent.value = true
        }

        override fun onConnectionTimeout() {
            LogUtils.d("onConnectionTimeout")
        }

        override fun onDrawFirstFrame() {
            LogUtils.d("onDrawFirstFrame")
            drawFirstFrameEvent.value = true
        }

        override fun onInitFailure(errorCode: Int) {
            // Emits null connection info, which is the same signal as a blank session on init
            // success.
            connectInfoEvent.value = null
        }

        override fun onInitSuccess(serverSession: String?) {
            // isNullOrBlank already covers null, empty and whitespace-only strings; for example, a
            // session of "  " reports 26 and emits null.
            if (serverSession.isNullOrBlank() || serverSession.isEmpty()) {
                sendPlayHindrance(26)
                connectInfoEvent.value = null
                return
            }
            // A valid session is only forwarded to the WebSocket manager; no LiveData is updated
            // on this path.
            MobileirdcWebSocketManage.getInstance()
                .sendTencentLocalSession(serverSession)

        }
    }

    /**
     * Mobile listener: unlike the PC listener, connection failure and init failure are only logged
     * and emit no event, and configuration changes are published.
     */
    private val mobileSdkListener: ITcgMobileListener = object : ITcgMobileListener {
        override fun onConfigurationChanged(configuration: Configuration?) {
            configuration?.let {
                LogUtils.d("onConfigurationChanged " + GsonUtils.toJson(configuration))
                // Only a non-null configuration is published, so observers never receive null from
                // here.
                configurationEvent.value = configuration
            }

        }

        override fun onConnectionFailure(errorCode: Int, errorMsg: String?) {
            LogUtils.d("onConnectionFailure")

        }

        override fun onConnectionSuccess() {
            LogUtils.d("onConnectionSuccess")
            connectionSuccessEvent.value = true
        }

        override fun onConnectionTimeout() {
            LogUtils.d("onConnectionTimeout")
        }

        override fun onDrawFirstFrame() {
            LogUtils.d("onDrawFirstFrame")
            drawFirstFrameEvent.value = true
        }

        override fun onInitFailure(errorCode: Int) {
            LogUtils.d("onInitFailure: $errorCode")
        }

        override fun onInitSuccess(serverSession: String?) {
            LogUtils.d("onInitSuccess: $serverSession")
            // Same check as the PC listener, but a blank session reports code 25 instead of 26.
            if (serverSession.isNullOrBlank() || serverSession.isEmpty()) {
                sendPlayHindrance(25)
                connectInfoEvent.value = null
                return
            }
            MobileirdcWebSocketManage.getInstance()
                .sendTencentLocalSession(serverSession)
        }

    }


}
