/*
 * Sets up process-wide services at startup and holds state that other screens read. onCreate
 * stores the singleton and initializes the utility library, the Room database and the socket
 * manager in every process. In the main process only, it then registers a foreground/background
 * listener, records the screen size, schedules delayed JPush setup when the stored privacy flag is
 * false, and configures AutoSize. The listener drives a repeating token check: the check starts
 * when the app comes to the foreground and stops when it goes to the background. updateUserInfo
 * sends the JPush alias and tags before caching the user id, so setJPushAlias compares against the
 * previous id.
 */
package com.dravovel.mobileirdc.app.base

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModelProvider
import androidx.multidex.MultiDex
import androidx.startup.AppInitializer
import androidx.startup.Initializer
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.startup.JPushInitializer
import com.dravovel.mobileirdc.app.utils.AppDownloadManage
import com.dravovel.mobileirdc.app.utils.SdkInitUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.AppEventBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.TopicItemBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ext.AppStartupManager
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.drake.brv.utils.BRV
import com.dravovel.channel.sdk.ApiCallback
import commonsdk.CommonSdkManager
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits
import java.util.HashSet
import java.util.Random
import java.util.Timer
import java.util.TimerTask

class App : BaseApp() {

    private var pageIndex = 0

    /** Reports the channel's conversions: activation, sign-up, payment. */
    val channelCallback = ApiCallback()

    private var pageCount = 0


    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * Pixel size of the default display, filled by takeScreenSize; stays 0 in any process
         * other than the main one.
         */
        @JvmField
        var screenWidth = 0
        @JvmField
        var screenHeight = 0

        @JvmField
        var publicFlag = false

        var boolStateA: Boolean = false
        var boolStateB: Boolean = false
        var boolStateC: Boolean = false
        var boolStateD: Boolean = false
        var boolStateE: Boolean = false
        var nullableFlag: Boolean? = null
        var nullableLong: Long? = null
        var intState: Int = 0
        var flagA: Boolean = true
        var flagB: Boolean = true
        var flagC: Boolean = true
        var flagD: Boolean = true
        var flagE: Boolean = true
        val observableList = ObservableArrayList<AppEventBean>()

        /** Whether the update notice is still to be acted on; the update dialog clears it. */
        var updateNotify = true

        fun updateNotifyDialog(notify: Boolean) {
            updateNotify = notify
        }

        /** The topics of the circles' conversations, as last loaded. */
        val CONVERSATIONS = ArrayList<TopicItemBean>()

        /** The play screen's input mode, read by the gamepad (12289: keys, else the pad state). */
        private var mode = 0
        fun getControlMode() = mode
        fun setControlMode(value: Int) { mode = value }
        /** Set by the reconnect prompt: reconnect on the next start, without the last connection's info. */
        var needReconnect = false
            private set
        var lastConnectInfo: Any? = null
            private set

        /**
         * JvmName avoids a JVM signature clash with the property's private generated setter,
         * setNeedReconnect. Because that setter is private, outside code must change the flag
         * through this function; Java callers call needReconnect(boolean).
         */
        @JvmName("needReconnect")
        fun setNeedReconnect(need: Boolean) {
            needReconnect = need
        }

        fun isWXOrOSChannel() = AppConfig.isWXChannel() || AppConfig.isOSChannel()

        /**
         * Renamed for the same setter clash as needReconnect, since lastConnectInfo also has a
         * private setter.
         */
        @JvmName("lastConnectInfo")
        fun setLastConnectInfo(info: Any?) {
            lastConnectInfo = info
        }
    }

    /**
     * Holds whatever was last passed to setProductDataValue, in memory only; it is null until set.
     */
    private var productData: ProductData? = null


    /**
     * AutoSize init config
     */
    private fun autoSizeConfig() {
        val currentAutoSizeConfig = AutoSizeConfig.getInstance()
        // Sets a 360 dp design width and turns on the MM subunit with a 1626 by 750 design size,
        // so sizes given in mm scale against that size rather than against dp.
        currentAutoSizeConfig
            .setCustomFragment(true)
            .setExcludeFontScale(true)
            .setLog(false)
            .setDesignWidthInDp(360)
            .getUnitsManager().setDesignSize(1626f, 750f)
            .setSupportSubunits(Subunits.MM)
        // Leaves the landscape ad stub activity out of adaptation, so AutoSize does not rescale
        // its layout.
        val externalAdaptManager = AutoSizeConfig.getInstance().getExternalAdaptManager()
        externalAdaptManager.addCancelAdaptOfActivity(
            Stub_Standard_Landscape_Activity::class.java
        )
    }

    /**
     * 记录屏幕大小
     * */
    private fun takeScreenSize() {
        // Taken once from onCreate, so the stored values keep the display orientation that was
        // current at launch.
        val dm = DisplayMetrics()
        val windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
    }

    /**
     * 应用前后台切换监听
     */
    private val activityListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            // MobileirdcActivity does not receive the forwarded call; every other BaseActivity
            // gets onAppForeground. The token timer then restarts, but only if a token exists.
            if (activity !is MobileirdcActivity && activity is BaseActivity<*, *>) {
                activity.onAppForeground()
            }
            startTimerIfLoggedIn()
        }

        override fun onBackground(activity: Activity?) {
            if (activity !is MobileirdcActivity && activity is BaseActivity<*, *>) {
                activity.onAppBackground()
            }
            // Runs for every activity, including MobileirdcActivity, so polling always stops in
            // the background.
            stopTimer()

        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that any code below that reaches App.instance finds it set.
        instance = this
        // Must come before the AppUtils, ProcessUtils, SPStaticUtils and ThreadUtils calls below,
        // which rely on the application stored here.
        Utils.init(this)
        AppDatabase.initialize(this)
        MobileirdcWebSocketManage.getInstance().setApplication(this)
        MultiDex.install(this)
        // Everything inside this branch runs only in the main process. The call after the branch
        // always runs.
        if (ProcessUtils.isMainProcess()) {
            AppUtils.registerAppStatusChangedListener(activityListener)
            takeScreenSize()
            // A missing key reads as true, so delayed init is scheduled only when false was
            // stored. It then passes false, so after the delay only JPushInitializer runs, not
            // SdkInitUtils.
            val currentPrivacyState =
                SPStaticUtils.getBoolean("privacy_authorization_state", true)
            if (!currentPrivacyState) {
                postInitDelayed(false)
            }
            autoSizeConfig()
            AppDownloadManage.getInstance().init(this)
        }
        // Outside the branch, so it runs in every process.
        BRV.modelId = 23
    }

    /**
     * 应用终止时移除前后台状态监听
     * */
    override fun onTerminate() {
        super.onTerminate()
        AppUtils.unregisterAppStatusChangedListener(activityListener)
    }

    /**
     * 清除JPush别名
     */
    fun initJPush() {
        // The result callback ignores all three arguments, so neither success nor failure is seen
        // here.
        JPushInterface.setAliasAndTags(applicationContext, "", null) { _, _, _ ->
        }
    }

    /**
     * 设置ProductData
     * */
    fun setProductDataValue(data: ProductData?) {
        productData = data
    }

    fun getAppViewModel(): AppViewModel {
        // get returns the instance already in the provider's store when one exists, so repeated
        // calls share one AppViewModel.
        return getAppViewModelProvider().get(AppViewModel::class.java)
    }

    fun getPublicViewModel(): CloudTencentViewModel {
        // A new factory is built on every call, but ViewModelProvider uses it only when the App's
        // store has no CloudTencentViewModel yet. Later calls return the stored instance.
        val mCloudTencentRepository = CloudTencentRepository.getInstance()
        val mCloudTencentFactory =
            CloudTencentFactory(this, mCloudTencentRepository)
        return ViewModelProvider(this, mCloudTencentFactory).get(CloudTencentViewModel::class.java)
    }

    /**
     * 获取ProductData
     * */
    fun getProductDataValue(): ProductData? {
        return productData
    }

    fun getLogViewModel(): LogViewModel {
        return getAppViewModelProvider().get(LogViewModel::class.java)
    }

    fun randomInRange(startNum: Int, endNum: Int): Int {
        // Returns a value in [startNum, endNum): randomInRange(0, 100) gives 0 to 99. When endNum
        // <= startNum it returns startNum, so nextInt never gets a non-positive bound, which would
        // throw.
        return if (endNum > startNum) {
            Random().nextInt(endNum - startNum) + startNum
        } else startNum
    }

    fun getCurrentActivity(): BaseActivity<*, *>? {
        val topActivity = ActivityUtils.getTopActivity()
        // Null when there is no top activity or when the top activity is not a BaseActivity.
        return if (topActivity !is BaseActivity<*, *>) null else topActivity
    }

    /**
     * 用户信息更新：设置JPush别名和标签，记下用户id
     */
    fun updateUserInfo(userInfoData: UserInfoData) {
        // Order matters: setJPushAlias compares against the cached id, so saving the id first
        // would make it return early every time.
        setJPushAlias(userInfoData)
        Config.saveCachedUserId(userInfoData.getUserId())
    }

    /**
     * 设置JPush别名和标签
     * */
    fun setJPushAlias(userInfoData: UserInfoData) {
        // When the cached id equals this user's id, the alias and tags are not sent again.
        if (Config.getCachedUserId() == userInfoData.getUserId()) {
            return
        }
        val tagSet: MutableSet<String> = HashSet()
        // The tag is "normal" only when both free time and VIP time are zero or less; any positive
        // value gives "vip".
        if (userInfoData.getFreeTime() <= 0 && userInfoData.getVipTime() <= 0) {
            tagSet.add("normal")
        } else {
            tagSet.add("vip")
        }
        // A creation time containing a space adds a second tag: the text before the first space
        // with hyphens removed, so "x-y z" gives "xy".
        if (!StringUtils.isEmpty(userInfoData.getCreateTime()) && userInfoData.getCreateTime()
                .contains(" ")
        ) {
            tagSet.add(userInfoData.getCreateTime().split(" ").toTypedArray()[0].replace("-", ""))
        }
        // The first argument is the sequence number that JPush hands back with the result, here
        // between 0 and 99; the alias is the user id.
        JPushInterface.setAlias(applicationContext, randomInRange(0, 100), userInfoData.getUserId())
        JPushInterface.setTags(applicationContext, randomInRange(0, 100), tagSet)
    }

    /**
     * 初始化通用类库
     * */
    fun initCommonSdk() {
        CommonSdkManager.init(applicationContext, false)
    }

    /**
     * 初始化自定义延迟化模块
     * */
    fun postInitDelayed(shouldInitSDK: Boolean = true) {
        // The block runs on the main thread after 3000 ms, well after onCreate has returned.
        ThreadUtils.getMainHandler().postDelayed(
            {
                if (shouldInitSDK) {
                    SdkInitUtils.initSdk(this@App)
                }
                // Runs whether or not the SDK step ran; AppInitializer initializes a component
                // only once and returns its cached result on later calls.
                AppInitializer.getInstance(this@App).initializeComponent(JPushInitializer::class.java)
            },
            3000
        )
    }

    fun runOnCurrentActivity() {
        val activity = getCurrentActivity()
        // When no BaseActivity is on top, no tip is shown.
        activity?.runOnUiThread {
            activity.showOperationTip()
        }
    }

    /**
     * 前台且已登录时每10秒检查一次登录状态
     */
    private var timer: Timer? = null
    /**
     * The check starts only while the app is in the foreground and a non-empty token is stored.
     */
    fun startTimerIfLoggedIn() {
        if (AppUtils.isAppForeground() && Config.getToken().length > 0) {
            // Cancels any earlier timer first, so two timers never poll together.
            stopTimer()
            timer = Timer()
            // The task runs on the Timer's own background thread, first at once (delay 0) and then
            // every 10000 ms.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // The token is read again on each tick, so after it is cleared the remaining
                    // ticks do nothing until the timer is cancelled.
                    if (Config.getToken().length > 0) {
                        getAppViewModel().checkTokenState()
                    }
                }
            }, 0, 10000)
        }
    }

    fun stopTimer() {
        // A cancelled Timer cannot schedule again, which is why startTimerIfLoggedIn always
        // creates a new one; cancelling an already cancelled timer has no effect.
        timer?.cancel()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate; AppStartupManager is started here with an empty
        // list of initializers.
        val startupList: MutableList<Class<out Initializer<*>?>> = ArrayList()
        AppStartupManager.getInstance().start(base, startupList)
    }

    fun setPageValues(index: Int, count: Int) {
        pageIndex = index
        this.pageCount = count
    }


}
