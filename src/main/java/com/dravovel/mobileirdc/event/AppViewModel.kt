/*
 * Keeps app-wide screen state in one ViewModel. The request methods start a coroutine, call
 * HttpRequestManger, AppRepository or AppDatabase, and write the outcome into a MutableLiveData,
 * SingleLiveEvent or observable field that screens read through getters or public properties.
 * Coroutines run on rxLifeScope or viewModelScope, so their writes use value. Methods that may be
 * called from other threads choose value or postValue by checking ThreadUtils.isMainThread. Many
 * holders can be swapped through setters, and observers of a replaced instance stop receiving
 * updates. Red-point flags are day spans against times kept in SharedPreferences, and order
 * polling chains its retries through fetchJob.
 */
package com.dravovel.mobileirdc.event

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.saveMachines
import com.dravovel.mobileirdc.app.utils.NetworkTimeUtil
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.UserCenterRedPointCombinedLiveData
import com.dravovel.mobileirdc.app.utils.wrapperlivedata.LiveDataWrapper
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.common.UserState
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DialogCommonBean
import com.dravovel.mobileirdc.data.model.bean.GameCommentAllBean
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.data.model.bean.ItemListBean
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ext.fillCloudGameInfo
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.AppRepository
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignRewardBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean
import com.google.gson.internal.LinkedTreeMap
import com.umeng.analytics.MobclickAgent
import session.GameSession.CloudGameInfo
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 *
 * @Description:    全局ViewModel，用于存储项目中的一些常用数据或状态
 * 状态事件管理
 * Holds app-wide LiveData; network calls here write their results into these holders instead of
 * returning them.
 */
class AppViewModel : BaseViewModel() {
    /**
     * Holds null until a coroutine job is stored here.
     */
    //  轮询订单状态的任务
    private var fetchJob: Job? = null

    /**
     * Created on first use. refreshUserInfo, fetchUserInfo, the queryDialogCommonSetMeal overload
     * that takes a meal type, submitTask and uploadBiliBiliPaySuccess all use this one instance.
     */
    private val appRepository by lazy { AppRepository() }

    /**
     * Filled by getTaskInfo, which replaces the value with the response data even when that data
     * is null, and read through getTaskCenterData.
     */
    private val taskCenterData = MutableLiveData<TaskCenterData>()
    /**
     * setUserInfo can replace this holder. refreshUserInfo writes to whichever instance is current
     * when its request returns, but the red-point combination below stays attached to the instance
     * that existed at construction.
     */
    private var userInfo = MutableLiveData<UserInfoData>()//用户信息
    /**
     * Despite its name, refreshPayStateOf writes the pay red-point flag here, and setLoadingState
     * swaps the instance.
     */
    private var loadingState = MutableLiveData<Boolean>()

    var booleanState = MutableLiveData<Boolean>()

    private var connectedState = MutableLiveData<Boolean>()
    var integerState = MutableLiveData<Int>()
    private var longLiveData = MutableLiveData<Long>()
    /**
     * Starts as false, so the combined red point reads false until refreshRedPoint or
     * setRefreshing writes to it.
     */
    private val boolLiveDataA = MutableLiveData<Boolean>(false)
    /**
     * Exposes the same instance typed as LiveData, and this view is the first source of the
     * red-point combination.
     */
    val boolLiveDataReadonly: LiveData<Boolean> = boolLiveDataA
    private val booleanResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

    // 红点状态由 boolLiveDataReadonly 与 userInfo 合并得出
    private val userRedPointLiveData =
        UserCenterRedPointCombinedLiveData<Boolean, UserInfoData, Boolean>(
            boolLiveDataReadonly,
            userInfo
        ) { redPoint, _ -> redPoint == true }
    /**
     * The combiner ignores its user-info argument and gives true only when the flag is exactly
     * true. A null flag therefore yields false, and no user-info value changes the result.
     */
    val showRedPointState: LiveData<Boolean> get() = userRedPointLiveData
    private val booleanEvent = SingleLiveEvent<Boolean>()
    private val loginEvent = SingleLiveEvent<Boolean>()

    /**
     * Starts as false. setConnecting writes it from any thread, and setBindFlag replaces the
     * instance; getIsBindActivity returns the current one.
     */
    private var bindFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    private var boolLiveDataC: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 排号信息
     */
    var queueInfo: MutableLiveData<LiveDataWrapper<QueueInfoEvent>> = MutableLiveData()
        /**
         * The setter is private, so outside code can only swap this holder through setQueueInfo.
         */
        private set

    /**
     * Written by reconnectServerGame. It becomes true once reconnect data has been stored or was
     * already present, and false when the reconnect state or a matching server cannot be found.
     * setBoolLiveDataD swaps it and getBooleanValue returns it.
     */
    private var reconnectSessionWritten: MutableLiveData<Boolean> = MutableLiveData()
    private var boolLiveDataE: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 我的收藏列表
     */
    private val collectList = MutableLiveData<MutableList<MyCollectBean>>()
    private val suspensionWindowList = MutableLiveData<MutableList<MyCollectBean>>()
    private var advertRewardEvent = SingleLiveEvent<AdvertRewardBean>()
    private var advertRewardEvent2 = SingleLiveEvent<AdvertRewardBean>()

    /**
     * 新预约信息
     */
    private var newBookingUser = MutableLiveData<NewBookingUserBean>()

    /**
     * Carries the headImg values of booked users, in the order the users arrive.
     * loadGameNewBookingAvatars emits it only when the user list is non-empty.
     */
    val listEvent = SingleLiveEvent<List<String>>()

    /**
     * 新预约推荐
     */
    var newBookingRecommendEvent = SingleLiveEvent<NewBookingRecommend>()
        private set

    /**
     *  套餐列表
     */
    private var paySetMealEvent = SingleLiveEvent<List<PaySetMealBean>>()
    /**
     * The getter reads the field on each access. After setPaySetMealEvent, new callers get the new
     * event, while observers already attached stay on the old one.
     */
    val setMealList: LiveData<List<PaySetMealBean>> get() = paySetMealEvent

    /**
     * Filled by queryAppSetMealDialog and returned by getOtherPaySetMealList.
     */
    private var backupSetMealList = SingleLiveEvent<List<PaySetMealBean>>()

    private var dialogCommonEvent = SingleLiveEvent<DialogCommonBean>()
    /**
     * Holds the index passed to queryDialogCommonSetMeal(modId, index). It is set before
     * dialogCommonEvent both on success and on failure.
     */
    private var indexEvent = SingleLiveEvent<Int>()

    /**
     * 支付信息订单
     */
    var payResultEvent = SingleLiveEvent<BaseResult<PayDto>>()

    val errorMessageEvent = SingleLiveEvent<String>()

    var boolLiveData = MutableLiveData<Boolean>()

    val boolLiveDataG = MutableLiveData<Boolean>()
    var codeEvent = SingleLiveEvent<Int>()
        private set
    val stringEvent = SingleLiveEvent<String>()
    /**
     * Filled by showErrorMessage and exposed as LiveData through getErrorMessage.
     */
    private val errorMessage = SingleLiveEvent<String>()
    private val boolEventA = SingleLiveEvent<Boolean>()
    private val configJsonEvent = SingleLiveEvent<JSONObject>()
    private val indulgeTypeEvent = SingleLiveEvent<PayEntranceAppBean>()
    private val payEntranceEventB = SingleLiveEvent<PayEntranceAppBean>()
    private val caTypeEvent = SingleLiveEvent<PayEntranceAppBean>()
    private val payEntranceEvent = SingleLiveEvent<PayEntranceAppBean>()
    private val boolEventB = SingleLiveEvent<Boolean>()
    /**
     * setConnectState compares its argument with the current value by reference before emitting.
     */
    private val queueConfigEvent = SingleLiveEvent<QueueEventConfig>()

    /**
     * Written by requestFeedBackList with the response data, null included. feedBackListData is a
     * read-only alias of this same instance.
     */
    val feedBackListEvent = SingleLiveEvent<MutableList<GameFeedBackBean>?>()
     val commentAllLiveData  = MutableLiveData<GameCommentAllBean>()
    /**
     * Holds the page last set by setCurrentPage or getGameDetailByGameId. It keeps that page even
     * when the request for it fails.
     */
    private var currentPage = 1
    private var messageEvent = SingleLiveEvent<String>()
    val sessionStrEvent = SingleLiveEvent<String>()
    private val sourceEvent = SingleLiveEvent<SourceBean>()
    val dateText = SingleLiveEvent<String>()
    val closeEvent = SingleLiveEvent<Int>()
    private val integerEvent = SingleLiveEvent<Int>()
    val observableIntField = ObservableField<Int>()

    private val serverList = ObservableArrayList<ServerListBean>()
    private val booleanObservableField = ObservableField<Boolean>()

    val loginAdvert: MutableLiveData<PayEntranceAppBean> = MutableLiveData()

    val cloudPayData: MutableLiveData<PayEntranceAppBean> = MutableLiveData()

    val payEntrance: MutableLiveData<PayEntranceAppBean> = MutableLiveData()

    private val gameComment = MutableLiveData<PayEntranceAppBean?>()

    val payEntrance2: MutableLiveData<PayEntranceAppBean> = MutableLiveData()
    /**
     * getPreventIndulgeApp writes the first config entry's status here. requestPayData sends 0 for
     * its connection argument only when this holds 2, and sends 1 otherwise, including while the
     * value is still null.
     */
    val connectState: MutableLiveData<Int> = MutableLiveData()
    /**
     * Receives ca_type from getPreventIndulgeApp. It is set to 1 when the config response has a
     * non-zero code or its data is not an array.
     */
    private val bookingTypeLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Receives indulge_type from the first config entry. It is left unchanged when the array is
     * empty or the response code is non-zero.
     */
    private val integerLive: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds the whole config array as a string when it has entries, and null in every other parsed
     * case.
     */
    private val hintLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Set by getPreventIndulgeApp to whether the switch value's text equals 1, and returned by
     * getDataLoaded.
     */
    private val boolLiveDataH: MutableLiveData<Boolean> = MutableLiveData()
    private val boolEventC = SingleLiveEvent<Boolean>()
    private val boolEvent = SingleLiveEvent<Boolean>()
    private val boolEventB2 = SingleLiveEvent<Boolean>()
    private val durationLiveData = MutableLiveData<Long>()
    private val signResultEvent = SingleLiveEvent<BaseResult<NewSignData>>()
    /**获取签到信息**/
    val signDataLivedata = SingleLiveEvent<NewSignData>()
    private val messageData = MutableLiveData<String>()
    var countLive = MutableLiveData<Int>()
        private set
    /**
     * Set by loadSignCardList from the response count. signCardList writes its count to intLive
     * instead.
     */
    private var signCardCount = MutableLiveData<Int>()
    var stringLiveData = MutableLiveData<String>()
        private set
    /**
     * Because this is an ObservableArrayList, bound views are notified of the clear and of each of
     * the seven adds made by intRewards.
     */
    private val signRewardList = ObservableArrayList<SignRewardBean>()
    private var boolCache = MutableLiveData<Boolean>()
    private val payEntranceCache = MutableLiveData<PayEntranceAppBean>()
    private val boolLiveDataJ = MutableLiveData<Boolean>()
    private val intLive = MutableLiveData<Int>()
    /**
     * Holds sign-card items. Both loadSignCardList and signCardList write it, and getSignCardLive
     * returns it.
     */
    private val rewardListLiveData = MutableLiveData<List<ItemListBean.ItemBean>>()
    private val boolEventF = SingleLiveEvent<Boolean>()
    /**
     * Returned by getCollectList. signCardList stores the same list here as in rewardListLiveData.
     */
    private val rewardListEvent = SingleLiveEvent<List<ItemListBean.ItemBean>>()
    /**
     * getNetDate fills this with postValue, because the network-time callback may not arrive on
     * the main thread.
     */
    private val dateLiveData = MutableLiveData<Date>()
    /**
     * Returned by getStringValue. getYunToken stores the string form of the token data here.
     */
    private val cacheTitle = MutableLiveData<String>()
    private val boolLiveDataK = MutableLiveData<Boolean>(true)
    private val accountFlag: MutableLiveData<Boolean> = MutableLiveData()

    val boolLiveDataM = MutableLiveData<Boolean>(true)

    private val stringEventA = SingleLiveEvent<String>()
    private val booleanEventA = SingleLiveEvent<Boolean>()
    private var intLiveData = MutableLiveData<Int>()
    private val flagEvent = SingleLiveEvent<Boolean>()
    private val stateEvent = SingleLiveEvent<Boolean>()
    private val payEntranceData = MutableLiveData<PayEntranceAppBean?>()
    val feedBackListData: LiveData<MutableList<GameFeedBackBean>?> get() = feedBackListEvent
    private val intEvent = SingleLiveEvent<Int>()
    private val numberEvent = SingleLiveEvent<Int>()
    private val switchEvent = SingleLiveEvent<Boolean>()
    /**
     * Alias of cloudPayData, exposed as read-only LiveData.
     */
    val checkEvent: LiveData<PayEntranceAppBean> get() = cloudPayData
    /**
     * Read-only alias of gameComment.
     */
    val payStatusData: LiveData<PayEntranceAppBean?> get() = gameComment
    private val toggleEvent = SingleLiveEvent<Boolean>()
    val firstInstallGuideEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var redPointFlag: MutableLiveData<Boolean> = MutableLiveData()
    private var refreshState: MutableLiveData<Boolean> = MutableLiveData()
    private var showState: MutableLiveData<Boolean> = MutableLiveData()
    private val myCollectList: MutableLiveData<List<MyCollectBean>> = MutableLiveData()
    private val rawJsonEvent: SingleLiveEvent<JSONObject> = SingleLiveEvent()
    private val alertPayEntranceEvent: SingleLiveEvent<PayEntranceAppBean> = SingleLiveEvent()
    private val dialogPayEntranceEvent: SingleLiveEvent<PayEntranceAppBean> = SingleLiveEvent()
    private val popupPayEntranceEvent: SingleLiveEvent<PayEntranceAppBean> = SingleLiveEvent()
    private val positionEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    private val selectedIndex: ObservableField<Int> = ObservableField()
    private val payEntranceLiveData: MutableLiveData<PayEntranceAppBean> = MutableLiveData()
    private val enableState: MutableLiveData<Boolean> = MutableLiveData()
    private val serverNameLiveData: MutableLiveData<String> = MutableLiveData()
    private val checkedState: MutableLiveData<Boolean> = MutableLiveData()
    private val itemList: MutableLiveData<List<ItemListBean.ItemBean>> = MutableLiveData()
    private val updateEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val itemListEvent: SingleLiveEvent<List<ItemListBean.ItemBean>> = SingleLiveEvent()
    private val mobileLiveData: MutableLiveData<String> = MutableLiveData()
    private val switchState: MutableLiveData<Boolean> = MutableLiveData()
    private val visibleState: MutableLiveData<Boolean> = MutableLiveData()
    private val finishedState: MutableLiveData<Boolean> = MutableLiveData()
    private var numberLive = MutableLiveData<Int>()
    private var flagLiveData = MutableLiveData<Boolean>()
    var loadingStateLiveData = MutableLiveData<Boolean>()
    var flagLiveData2 = MutableLiveData<Boolean>()
    var flagLiveDataSecond = MutableLiveData<Boolean>()
    var integerLiveData = MutableLiveData<Int>()
    var longLiveData2 = MutableLiveData<Long>()
    val booleanLiveDataFourth: LiveData<Boolean> = MutableLiveData()
    private var booleanLiveDataFifth: MutableLiveData<Boolean> = MutableLiveData()
    val booleanLiveDataSixth: MutableLiveData<Boolean> = MutableLiveData()
    val booleanEventC = SingleLiveEvent<Boolean>()
    private lateinit var payEntranceAppBean: MutableLiveData<PayEntranceAppBean>
    private lateinit var extraLongLiveData: MutableLiveData<Long>
    private val booleanLiveEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    private val textEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    private lateinit var booleanLiveData: LiveData<Boolean>
    private lateinit var switchLiveData: MutableLiveData<Boolean>
    private lateinit var countLiveData: MutableLiveData<Int>
    private lateinit var textLiveData: MutableLiveData<String>
    /**我的页面使用**/
    private val myPageMenu = MutableLiveData<PayEntranceAppBean>()
    /**
     * Written by checkTokenState(type). It is true only when the token check returns code 0, and
     * false for an empty token, a non-zero code or a request that throws.
     */
    val loginStatus = MutableLiveData<Boolean>()
    /**
     * Codes written by checkTokenState(type): -3 means an empty token and -4 a failed request. For
     * a valid token it is 0 when type is 1 and 1 otherwise; for an invalid token it is -1 when
     * type is 1 and -2 otherwise.
     */
    val tokenState = MutableLiveData<Int>()
    private val vipFlag = MutableLiveData<Boolean>()
    /**
     * loadSignCardList sets this to true only after it has written the count and the list.
     */
    private val signCardLoadedEvent = MutableLiveData<Boolean>()
    val userExistsEvent = SingleLiveEvent<Boolean>()
    /**
     * Becomes true once order polling sees a paid order, and false after the tenth look that
     * fails.
     */
    val orderPaidEvent = SingleLiveEvent<Boolean>()
    val cloudGameDetail = MutableLiveData<SpareadGame>()
    /**
     * Day-span flag written by refreshSignStateOf.
     */
    val signRedPointState = MutableLiveData<Boolean>()
    /**
     * Day-span flag written by refreshQueueStateOf.
     */
    val queueRedPointState = MutableLiveData<Boolean>()
    private val pushPermissionSource = MutableLiveData<String>()
    private val notificationSettingsTime = MutableLiveData<Long>()
    private val pushPermissionDialogVisible = MutableLiveData<Boolean>()

    /**
     * Pay results the pay dialogs post, each wrapped for one delivery.
     */
    val appViewModel = MutableLiveData<BusMutableLiveData<PayEvent>>()

    /**
     * Does nothing while the task center is disabled. The response data is cast to a JSON string
     * whose is_finish field decides the flag: 1 gives false and any other number gives true. A
     * failed request, a body that is not a string or a missing field falls into runCatching and
     * leaves the flag unchanged.
     */
    fun refreshRedPoint() {
        if (!AppConfig.isTaskCenterDisabled()) {
            viewModelScope.launch {
                runCatching {
                    val response = HttpRequestManger.instance.getTaskCenterOperate(1)

                    response.data as String
                }.onSuccess {
                    val json = JSONObject(it)
                    val isFinish = json.getInt("is_finish")
                    val canReward = isFinish != 1
                    boolLiveDataA.value = canReward
                }
            }
        }
    }

    /**
     * Loads the user info and then, in order, publishes it, signs the analytics profile in with
     * its user id, caches it on disk and in App, and requests task info. runCatching's result is
     * never inspected, so an exception at any step silently skips every later step.
     */
    private fun fetchUserInfo() {
        viewModelScope.launch {
            kotlin.runCatching {
                val userInfoData = appRepository.getUserInfo()
                //通知界面更新 UserInfo
                getUserInfoData().value = userInfoData
                MobclickAgent.onProfileSignIn(userInfoData.userId)
                CacheDiskStaticUtils.put("user_info_data", userInfoData)
                App.instance.updateUserInfo(userInfoData)
                getTaskInfo()
                setSyncTime(0)
                setUpdateTime(0)
                setServerTime(0)
            }
        }
    }

    /**
     * Posts an auto_login log with an empty map. The coroutine body comes from
     * sendAutoLoginLogBlock.
     */
    private fun sendAutoLoginLog(type: Int) {
        rxLifeScope.launch(block = sendAutoLoginLogBlock(type))
    }

    /**
     * Runs the request on the IO dispatcher and saves the non-null machines to the database before
     * returning. The returned list can still hold null entries, and reconnectServerGame guards for
     * them with a safe call.
     */
    private suspend fun getMachineList(roomId: Int = 0): MutableList<MachineDataBean?> {
        return withContext(Dispatchers.IO) {
            machineListBlock(roomId).also { AppDatabase.getInstance().saveMachines(it.filterNotNull()) }
        }
    }

    /**
     * Sends the two ids to the server and writes no holder.
     */
    fun bindUserId(
        userId: String,
        distinctId: String
    ) {
        rxLifeScope.launch(block = bandingUserId(userId, distinctId))
    }

    /**
     * Only a response code of -1 emits an event. A request that throws is mapped to 0 and so emits
     * nothing.
     */
    fun checkTokenState() {
        viewModelScope.launch {
            val code = kotlin.runCatching {
                val response = HttpRequestManger.instance.checkToken()
                response.code
            }.getOrElse { 0 }
            if (code == -1) {
                LogUtils.d("checkTokenResult: $code")
                booleanResult.value = Event(true)
            }
        }
    }

    /**
     * When no poll is running this only clears the field, since the cancel call is skipped on
     * null.
     */
    fun cancelJob() {
        fetchJob?.cancel()
        fetchJob = null
    }

    /**
     * Returns the coroutine body instead of running it, so the caller decides which scope launches
     * it.
     */
    private fun sendAutoLoginLogBlock(type: Int): suspend CoroutineScope.() -> Unit = {
        HttpRequestManger.instance.postLog("auto_login", type, HashMap<String, Any>())
    }

    /**
     * Returns the response data without looking at the response code.
     */
    private suspend fun machineListBlock(roomId: Int): MutableList<MachineDataBean?> =
        HttpRequestManger.instance.getMachineList(roomId).data

    private fun bandingUserId(userId: String, distinctId: String): suspend CoroutineScope.() -> Unit = {
        HttpRequestManger.instance.bindUserId(userId, distinctId)
    }

    /**
     * 校验token，结果写入登录状态
     *
     * @param type 为1时使用另一组状态码
     */
    fun checkTokenState(type: Int) {
        // An empty token returns early without a request. On code 0, refreshUserInfo is launched
        // before tokenState is set, but it runs in its own coroutine, so the refreshed user info
        // arrives later. Each failing path also signs the analytics profile off.
        rxLifeScope.launch({
            if (Config.token.isEmpty()) {
                updateTokenState(-3)
                MobclickAgent.onProfileSignOff()
                loginStatus.value = false
                return@launch
            }
            val result = HttpRequestManger.getInstance().checkToken()
            if (result.code == 0) {
                refreshUserInfo()
                if (type == 1) {
                    updateTokenState(0)
                } else {
                    updateTokenState(1)
                }
            } else {
                MobclickAgent.onProfileSignOff()
                if (type == 1) {
                    updateTokenState(-1)
                } else {
                    updateTokenState(-2)
                }
            }
            loginStatus.value = result.code == 0
        }, {
            // Reached when the request throws. The code -4 lets observers tell a network failure
            // apart from a rejected token.
            updateTokenState(-4)
            loginStatus.value = false
            MobclickAgent.onProfileSignOff()
        })
    }

    /**
     * From a background thread, postValue coalesces values. If several messages are posted before
     * the main thread runs, observers receive only the last one.
     */
    fun showErrorMessage(message: String) {
        if (ThreadUtils.isMainThread()) {
            errorMessage.value = message
        } else {
            errorMessage.postValue(message)
        }
    }

    /**
     * Follows the same thread rule as showErrorMessage, always with the value true.
     */
    fun notifyBooleanEventA() {
        if (ThreadUtils.isMainThread()) {
            booleanEventA.value = true
        } else {
            booleanEventA.postValue(true)
        }
    }

    /**
     * Stores the response data in caTypeEvent, even when that data is null.
     */
    fun entranceOpen() {
        rxLifeScope.launch {
            caTypeEvent.value = HttpRequestManger.getInstance().entranceOpen().data
        }
    }

    /**
     * newBookingUser always takes the response data, even when it is null. listEvent fires only
     * when the user list is non-empty, so with no users its observers keep the last list they
     * received. For example, three users produce a three-element list of their headImg values, in
     * the same order.
     */
    fun loadGameNewBookingAvatars(roomId: Int, pageIndex: Int) {
        rxLifeScope.launch {
            HttpRequestManger.getInstance().getGameNewBookingAvatars(roomId, 1, pageIndex).apply {
                newBookingUser.value = this.data
                if (newBookingUser.value != null) {
                    if (newBookingUser.value?.users?.isNotEmpty() == true) {
                        val list = mutableListOf<String>().apply {
                            newBookingUser.value!!.users!!.forEach {
                                add(it.headImg)
                            }
                        }
                        listEvent.value = list
                    }
                }
            }
        }
    }

    /**
     * Emits the response data as returned, null included.
     */
    fun loadGameNewBookingRecommend(roomId: Int) {
        rxLifeScope.launch {
            HttpRequestManger.getInstance().getGameNewBookingRecommend(roomId).apply {
                newBookingRecommendEvent.value = data
            }
        }
    }

    /**
     * 加载广告奖励数据
     *
     * @param type
     */
    fun loadAdvertReward(type:Int){
        // Both branches store the response data, so a missing reward reaches observers as null.
        // The event written is whichever instance setAdvertRewardEvent or setAdvertReward
        // installed last.
        rxLifeScope.launch {
            HttpRequestManger.getInstance().getAdvertReward(type).apply {
                if (this.data==null){
                    advertRewardEvent.value=null
                }else{
                    advertRewardEvent.value = data
                }
            }
        }
    }

    /**
     * 加载下机后的数据，失败时置空
     */
    fun loadAfterGettingOffTheMachine(){
        // The user type is read from the database inside the coroutine. A database error or a
        // failed request therefore reaches the failure block, which sets payEntranceEventB to
        // null.
        rxLifeScope.launch({
            val userType = AppDatabase.getInstance().userDao().getUser().userType
            val userId = AppConfig.userId
            HttpRequestManger.getInstance().getOffMachineData(23,userType,userId).apply {
                payEntranceEventB.value = this.data
            }
        }, {
            payEntranceEventB.value = null
        })
    }

    private fun updateTokenState(state: Int) {
        tokenState.value = state
    }

    /**
     * The result reaches userExistsEvent through checkUserExistsWhite. No failure block is given,
     * so a failed request sets no value.
     */
    fun checkUserExists(phone: String) {
        rxLifeScope.launch {
            checkUserExistsWhite(phone)
        }
    }

    /**
     * connectState is read before the coroutine starts, so the value at call time decides the
     * argument. payResultEvent receives the whole BaseResult, not only its data.
     */
    fun requestPayData(
        channel: String,
        packageId: Int,
        connect_id: String,
        mode: Int,
        source: Int
    ) {
        //连接状态为2时传0，否则传1
        val connection = connectState.value != 2
        rxLifeScope.launch {
            payResultEvent.value =  HttpRequestManger.getInstance().requestCloudPay(channel, packageId, connect_id, if (connection) 1 else 0 ,mode,source)
        }
    }

    private suspend fun checkUserExistsWhite(phone: String) {
        userExistsEvent.value = HttpRequestManger.getInstance().checkUserExistsWhite(phone).data
    }

    /**
     * Sends the stored user type and the current token. Any failure inside the block, including
     * one in the database read, sets payEntrance to null.
     */
    fun checkConnectedOver30Minutes(){
        rxLifeScope.launch({
            val userType = AppDatabase.getInstance().userDao().getUser().userType

            val result: BaseResult<PayEntranceAppBean?> = HttpRequestManger.getInstance().requestConnectTime(24, userType, AppConfig.getUserToken())

            payEntrance.value  = result.data

        }, {
            payEntrance.value  = null
        })
    }

    fun requestFeedBackList(page:Int){
        rxLifeScope.launch {
            feedBackListRequest(page)
        }
    }

    fun getDialogEvent(): SingleLiveEvent<DialogCommonBean> {
        return dialogCommonEvent
    }

    fun getGameCollectList(): MutableLiveData<MutableList<MyCollectBean>> {
        return collectList
    }

    /**
     * The user id is read before the coroutine starts, on the calling thread. A failed request
     * stores an empty list rather than null, so observers can iterate the result without a null
     * check.
     */
    fun requestGameCollectList() {
        val userId = AppDatabase.getInstance().userDao().getUser().userId
        rxLifeScope.launch({
            collectList.value = HttpRequestManger.getInstance().requestCollectList(userId).data
        }, {
            collectList.value = ArrayList()
        })
    }

    fun getGameComment(): MutableLiveData<GameCommentAllBean> {
        return commentAllLiveData
    }

    private suspend fun feedBackListRequest(page: Int) {
        feedBackListEvent.value = HttpRequestManger.getInstance().getFeedBackList(page).data
    }

    /**
     * Only non-null data is emitted; a response without data leaves signDataLivedata as it was.
     */
    fun requestSignData() {
        rxLifeScope.launch {
            val dataNew: BaseResult<NewSignData> = HttpRequestManger.instance
                .getSignData(0)
            dataNew.data?.let {
                signDataLivedata.value = it
            }
        }
    }

    fun getPopupPayEntranceEvent(): LiveData<PayEntranceAppBean> {
        return popupPayEntranceEvent
    }

    fun getQueueInfoEvent(): MutableLiveData<LiveDataWrapper<QueueInfoEvent>> {
        return queueInfo
    }

    fun getNewBookingUser(): MutableLiveData<NewBookingUserBean> {
        return newBookingUser
    }

    fun getShowState(): MutableLiveData<Boolean> {
        return showState
    }

    fun getPositionEvent(): SingleLiveEvent<Int> {
        return positionEvent
    }

    fun getPaySetMealList(): SingleLiveEvent<List<PaySetMealBean>> {
        return paySetMealEvent
    }

    fun getServerName(): MutableLiveData<String> {
        return serverNameLiveData
    }

    fun getOtherPaySetMealList(): SingleLiveEvent<List<PaySetMealBean>> {
        return backupSetMealList
    }

    /**
     * Any failure inside the block, including one in the database read, sets myCollectList to
     * null.
     */
    fun getPlayingRecently() {
        rxLifeScope.launch({
            val userType =
                AppDatabase.getDatabase().userDao().getUser().userType
            val channel =
                AppConfig.getChannel()
            myCollectList.value = HttpRequestManger.instance
                .getRecentlyPlayed(34, userType, channel).data
        }, {
            myCollectList.value = null
        })
    }

    fun getPayEntranceLiveData(): LiveData<PayEntranceAppBean> {
        return payEntranceLiveData
    }

    fun getAlertPayEntranceEvent(): LiveData<PayEntranceAppBean> {
        return alertPayEntranceEvent
    }

    fun getDialogPayEntranceEvent(): LiveData<PayEntranceAppBean> {
        return dialogPayEntranceEvent
    }

    fun getGuideEvent(): LiveData<Boolean> {
        return firstInstallGuideEvent
    }

    fun getRawJsonEvent(): LiveData<JSONObject> {
        return rawJsonEvent
    }

    /**
     * 请求公共广告数据，失败时清空
     * @param locationId 广告位
     */
    fun getPublicAdvertisingData(adType: Int, locationId: Int) {
        // A failed request sets payEntranceLiveData to null, so old advert data does not stay in
        // the holder.
        rxLifeScope.launch({
            payEntranceLiveData.value = HttpRequestManger.instance
                .getPublicAdvertisingData(adType, locationId).data
        }, {
            payEntranceLiveData.value = null
        })
    }

    fun getRefreshState(): MutableLiveData<Boolean> {
        return refreshState
    }

    fun getSourceEvent(): SingleLiveEvent<SourceBean> {
        return sourceEvent
    }

    fun getVisibleState(): MutableLiveData<Boolean> {
        return visibleState
    }

    fun getMessageEvent(): SingleLiveEvent<String> {
        return messageEvent
    }

    fun getServerList(): ObservableArrayList<ServerListBean> {
        return serverList
    }

    fun getCloseEvent(): LiveData<Int> {
        return closeEvent
    }

    fun getFirstTagChange(): ObservableField<Int> {
        return selectedIndex
    }

    /**
     * 先取防沉迷配置 JSON，再取防沉迷开关；开关有值时按配置更新各状态
     */
    fun getPreventIndulgeApp() {
        rxLifeScope.launch {
            val indulgeJson: String = HttpRequestManger.instance.getIndulgeJson()
            val preventIndulgeStatus: BaseResult<*> = HttpRequestManger.instance.getPreventIndulgeStatus()
            // When the switch response carries no data, none of the holders below changes, even
            // though the config was already fetched.
            if (preventIndulgeStatus.data != null) {
                // The data is read as a Gson tree map, and its value entry is turned into text and
                // compared with 1.
                val value: String = (preventIndulgeStatus.data as LinkedTreeMap<*, *>)["value"].toString()
                getDataLoaded().value = value == "1"
                val jsonObject = JSONObject(indulgeJson)
                if (jsonObject.getInt("code") == 0) {
                    val jsonArray = jsonObject.get("data")
                    if (jsonArray is JSONArray) {
                        // Example: data [] clears the hint and leaves connectState,
                        // bookingTypeLiveData and integerLive as they were. Data
                        // [{status:2,ca_type:0,indulge_type:1}] stores the array text as the hint
                        // and sets connectState to 2, which makes requestPayData send 0; it also
                        // sets bookingTypeLiveData to 0 and integerLive to 1.
                        if (jsonArray.length() == 0) {
                            hintLiveData.value = null
                        } else {
                            hintLiveData.value = jsonArray.toString()
                            // Only the first entry is parsed. Later entries reach observers only
                            // through the hint string.
                            val dataObject = jsonArray.get(0) as JSONObject
                            val status = dataObject.getInt("status")
                            val caType = dataObject.getInt("ca_type")
                            val indulgeType = dataObject.getInt("indulge_type")
                            connectState.value = status
                            bookingTypeLiveData.value = caType
                            integerLive.value = indulgeType
                        }
                    } else {
                        bookingTypeLiveData.value = 1
                        hintLiveData.value = null
                    }
                } else {
                    hintLiveData.value = null
                    bookingTypeLiveData.value = 1
                }
            }
        }
    }
    fun getIntegerEvent() = integerEvent

    /**
     * Needs user info cached on disk under user_info_data; without it, nothing is requested or
     * emitted. The emitted session string is the response message, not its data.
     */
    fun getSessionData(appLinkIp: String, refresh: Boolean) {
        rxLifeScope.launch {
            val userInfoData: UserInfoData? = CacheDiskStaticUtils.getParcelable("user_info_data", PreferenceStore.sharePreferences)
            userInfoData?.let {
                //后台返回的sessionStr
                sessionStrEvent.value =
                    HttpRequestManger.instance.getSessionStr(appLinkIp, it.userId, refresh).message
            }
        }
    }

    fun getBoolEvent() = boolEvent

    fun getBoolEventB() = boolEventB

    fun getPayEntrance2(): LiveData<PayEntranceAppBean> = indulgeTypeEvent

    fun getQueueEventConfig() = queueConfigEvent

    fun getLongLiveData() = longLiveData

    fun getSignCardLive() = rewardListLiveData

    // 获取签到卡列表
    fun loadSignCardList() {
        // The count is written first, then the list, and the loaded flag last. An observer of
        // getSignCardLoadedEvent can therefore read both values already updated.
        rxLifeScope.launch {
            val data = HttpRequestManger.instance.getSignCardList().data
            getSignCardCount().value = data.count
            getSignCardLive().value = data.itemList
            getSignCardLoadedEvent().value = true
        }
    }

    fun getSignCardLoadedEvent() = signCardLoadedEvent

    fun getCollectList() = rewardListEvent

    fun getUserInfoData() = userInfo

    /**
     * Sends the fixed arguments 1 and 0, and replaces taskCenterData with the response data, null
     * included.
     */
    fun getTaskInfo() {
        rxLifeScope.launch {
            getTaskCenterData().value = HttpRequestManger.instance.getTaskInfo(1, 0).data
        }
    }

    fun getTaskCenterData() = taskCenterData

    fun getSignResultEvent(): LiveData<BaseResult<NewSignData>> = signResultEvent

    /** The seven sign-in days with their rewards, once intRewards() has run. */
    fun getSignRewardList(): List<SignRewardBean> = signRewardList

    // 获取悬浮窗数据，失败时置空
    fun loadSuspensionWindow() {
        // The user type comes from userInfoDao, not userDao as in the other methods. Any failure
        // inside the block sets the list to null.
        rxLifeScope.launch({
            val typeLogin = AppDatabase.getInstance().userInfoDao().queryUserInfo().userType
            val version = AppConfig.getLocalVersionCode()
            suspensionWindowList.value = HttpRequestManger.instance.getSuspensionWindow(31, typeLogin, version).data
        }, {
            suspensionWindowList.value = null
        })
    }

    fun getSuspensionWindowList(): LiveData<MutableList<MyCollectBean>> = suspensionWindowList

    fun getBooleanResult(): LiveData<Event<Boolean>> = booleanResult

    fun getBooleanValue() = reconnectSessionWritten

    @JvmName("stringLiveDataOf")
    fun getStringLiveData() = stringLiveData

    //通过imei获取userId
    fun fetchUserByImei() {
        // Asks the server only while at least one of login, user id or user info is not ready. The
        // response is not stored here.
        if (!UserState.isLogin() || !UserState.isUserIdReady() || !UserState.isUserInfoReady()) {
            rxLifeScope.launch {
                HttpRequestManger.instance.getUserByImei()
            }
        }
    }

    fun getUserRedPointLiveData() = userRedPointLiveData

    fun getIsBindActivity() = bindFlag

    fun getStringValue() = cacheTitle

    fun getPushPermissionSource() = pushPermissionSource

    fun getNotificationSettingsTime() = notificationSettingsTime

    fun getPushPermissionDialogVisible() = pushPermissionDialogVisible

    /**
     * Runs inside a coroutine, so the list is rebuilt on the main thread after this call has
     * returned, not during it. Each entry's last constructor argument is 0.
     */
    fun intRewards() {
        // The list is cleared first, so each call leaves exactly seven entries for days 1 to 7.
        rxLifeScope.launch {
            signRewardList.clear()
            val list1 = mutableListOf<SingleSignRewardBean>()
            list1.add(
                SingleSignRewardBean(
                    img = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    imgBg = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    title = "免费时长",
                    description = "15分钟部分游戏畅玩",
                    title2 = "免费时长",
                    description2 = "15分钟部分游戏畅玩",
                    day = "每天0点过期",
                    title3 = "免费时长",
                    description3 = "15分钟部分游戏畅玩",
                    monthlyPayTitle = "免费时长",
                    monthlyPayDescription = "15分钟免费时长",
                    0,
                )
            )
            // Each SignRewardBean pairs a day number with its reward list, and entries are added
            // in day order.
            signRewardList.add(
                SignRewardBean(
                    signReward = list1,
                    day = 1,
                )
            )

            // Day 2 is the only day with two rewards: the first uses the second-reward image and
            // the second uses the third-reward image.
            val list2 = mutableListOf<SingleSignRewardBean>()
            list2.add(
                SingleSignRewardBean(
                    img = R.mipmap.sign_check_in_prompt_pop_up_reward_second,
                    imgBg = R.mipmap.sign_check_in_prompt_pop_up_reward_second,
                    title = "秒进卡",
                    description = "24小时秒进游戏",
                    title2 = "秒进卡",
                    description2 = "24小时秒进游戏",
                    day = "",
                    title3 = "秒进卡",
                    description3 = "24小时秒进游戏",
                    monthlyPayTitle = "秒进卡",
                    monthlyPayDescription = "24小时秒进卡",
                    0,
                )
            )
            list2.add(
                SingleSignRewardBean(
                    img = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    imgBg = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    title = "免费时长",
                    description = "1小时部分游戏畅玩",
                    title2 = "免费时长",
                    description2 = "1小时部分游戏畅玩",
                    day = "每天0点过期",
                    title3 = "免费时长",
                    description3 = "1小时部分游戏畅玩",
                    monthlyPayTitle = "免费时长",
                    monthlyPayDescription = "1小时免费时长",
                    0,
                )
            )
            signRewardList.add(
                SignRewardBean(
                    signReward = list2,
                    day = 2,
                )
            )

            val list3 = mutableListOf<SingleSignRewardBean>()
            list3.add(
                SingleSignRewardBean(
                    img = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    imgBg = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    title = "免费时长",
                    description = "25分钟部分游戏畅玩",
                    title2 = "免费时长",
                    description2 = "25分钟部分游戏畅玩",
                    day = "每天0点过期",
                    title3 = "免费时长",
                    description3 = "25分钟部分游戏畅玩",
                    monthlyPayTitle = "免费时长",
                    monthlyPayDescription = "25分钟免费时长",
                    0,
                )
            )
            signRewardList.add(
                SignRewardBean(
                    signReward = list3,
                    day = 3,
                )
            )

            val list4 = mutableListOf<SingleSignRewardBean>()
            list4.add(
                SingleSignRewardBean(
                    img = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    imgBg = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    title = "免费时长",
                    description = "30分钟部分游戏畅玩",
                    title2 = "免费时长",
                    description2 = "30分钟部分游戏畅玩",
                    day = "每天0点过期",
                    title3 = "免费时长",
                    description3 = "30分钟部分游戏畅玩",
                    monthlyPayTitle = "免费时长",
                    monthlyPayDescription = "30分钟免费时长",
                    0,
                )
            )
            signRewardList.add(
                SignRewardBean(
                    signReward = list4,
                    day = 4,
                )
            )

            val list5 = mutableListOf<SingleSignRewardBean>()
            list5.add(
                SingleSignRewardBean(
                    img = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    imgBg = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    title = "免费时长",
                    description = "35分钟部分游戏畅玩",
                    title2 = "免费时长",
                    description2 = "35分钟部分游戏畅玩",
                    day = "每天0点过期",
                    title3 = "免费时长",
                    description3 = "35分钟部分游戏畅玩",
                    monthlyPayTitle = "免费时长",
                    monthlyPayDescription = "35分钟免费时长",
                    0,
                )
            )
            signRewardList.add(
                SignRewardBean(
                    signReward = list5,
                    day = 5,
                )
            )

            val list6 = mutableListOf<SingleSignRewardBean>()
            list6.add(
                SingleSignRewardBean(
                    img = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    imgBg = R.mipmap.sign_check_in_prompt_pop_up_reward_third,
                    title = "免费时长",
                    description = "40分钟部分游戏畅玩",
                    title2 = "免费时长",
                    description2 = "40分钟部分游戏畅玩",
                    day = "每天0点过期",
                    title3 = "免费时长",
                    description3 = "40分钟部分游戏畅玩",
                    monthlyPayTitle = "免费时长",
                    monthlyPayDescription = "40分钟免费时长",
                    0,
                )
            )
            signRewardList.add(
                SignRewardBean(
                    signReward = list6,
                    day = 6,
                )
            )

            // Day 7 is the only entry that uses the sixth-reward image; the other single rewards
            // all use the third-reward image.
            val list7 = mutableListOf<SingleSignRewardBean>()
            list7.add(
                SingleSignRewardBean(
                    img = R.mipmap.sign_check_in_prompt_pop_up_reward_sixth,
                    imgBg = R.mipmap.sign_check_in_prompt_pop_up_reward_sixth,
                    title = "畅玩会员",
                    description = "24小时特权体验",
                    title2 = "畅玩会员",
                    description2 = "24小时特权体验",
                    day = "",
                    title3 = "畅玩会员",
                    description3 = "24小时特权体验",
                    monthlyPayTitle = "畅玩会员",
                    monthlyPayDescription = "24小时畅玩会员体验卡",
                    0,
                )
            )
            signRewardList.add(
                SignRewardBean(
                    signReward = list7,
                    day = 7,
                )
            )
        }
    }

    /**
     * Turns the remaining coins into time at 12/60 per coin and adds the member minutes; only a
     * total from 1 to 59 counts as low. Example: 100 unused coins give 100*12/60 = 20, plus 30
     * member minutes makes 50, so the result is true. A total of 0, or of 60 and above, gives
     * false, as does a missing record.
     */
    fun isVipTimeLow(): Boolean {
        val result = AppDatabase.instance.userDao().getUserInfo()
        if (result != null) {
            val coinToTime = (result.myCoin - result.usedCoin) * 12 / 60
            val vipRestTime = result.vipResidueTime // 会员剩余时间 分钟

            val totalTime = coinToTime + vipRestTime
            if (totalTime in 1..59) {
                return true
            }
        }
        return false
    }

    /**
     * Any positive remaining-coin count gives true; a missing record gives false.
     */
    fun hasRemainingCoin(): Boolean {
        AppDatabase.instance.userDao().getUserInfo()?.let {
            return it.userRemainingCoin > 0
        }
        return false
    }

    fun isDateChanged(): Boolean {
        // Compares only the text before the first space of createTime and serverTime. A missing
        // record or a null serverTime counts as changed, and so does a null createTime when
        // serverTime is set.
        AppDatabase.instance.userDao().getUserInfo()?.let { data ->
            val createDate = data.createTime?.split(" ")?.get(0)
            val serverDate = data.serverTime?.split(" ")?.get(0)
            return serverDate == null || createDate != serverDate
        }
        return true
    }

    /**
     * Starts from the same three fixed fields as the other overloads and then adds the caller's
     * keys. A caller key with one of those names overwrites the fixed value, and when both key
     * names are equal the second value wins.
     */
    fun loginLog(
        apiCode: Int,
        firstParameter: String,
        value: Int,
        secondParameter: String,
        secondCode: Any
    ) {
        val map = HashMap<String, Any>()
        map["mod_id"] = 100003
        map["tier_id"] = 1
        map["set_id"] = 2
        map[firstParameter] = value
        map[secondParameter] = secondCode
        rxLifeScope.launch {
            loginLogDetailedTask(apiCode, map)
        }
    }

    /**
     * Uses the same base map with a single caller key, posted under login_log with apiCode as the
     * type.
     */
    fun loginLog(apiCode: Int, parameter: String, value: Int) {
        val map = HashMap<String, Any>()
        map["mod_id"] = 100003
        map["tier_id"] = 1
        map["set_id"] = 2
        map[parameter] = value
        rxLifeScope.launch {
            loginLogTask(apiCode, map)
        }
    }

    /**
     * Sends the given JSON unchanged and stores no result.
     */
    fun pingDispatchDataList(dispatchListArray: JSONObject) {
        rxLifeScope.launch {
            pingDispatchDataListTask(dispatchListArray)
        }
    }

    /**
     * The response data, null included, replaces the value of paySetMealEvent, which is also what
     * setMealList and getPaySetMealList return.
     */
    fun queryAppSetMeal(modId: Int, setId: Int) {
        rxLifeScope.launch {
            queryAppSetMealTask(modId, setId, this@AppViewModel)
        }
    }

    /**
     * The index is set before the dialog data on both success and failure, so an observer of
     * getDialogEvent can pair the dialog with its index. A failure delivers null dialog data.
     */
    fun queryDialogCommonSetMeal(modId: Int, index: Int) {
        rxLifeScope.launch(
            {
                dialogCommonSetMealTask(modId, index, this@AppViewModel)
            },
            {
                indexEvent.value = index
                dialogCommonEvent.value = null
            }
        )
    }

    fun getBooleanLiveDataFifth() = booleanLiveDataFifth

    /**
     * Shared by every loginLog overload; it posts the map under login_log with the given code.
     */
    private suspend fun loginLogTask(apiCode: Int, map: HashMap<String, Any>) {
        HttpRequestManger.getInstance().postLog("login_log", apiCode, map)
    }

    private suspend fun loginLogDetailedTask(apiCode: Int, map: HashMap<String, Any>) = loginLogTask(apiCode, map)

    private suspend fun pingDispatchDataListTask(dispatchListArray: JSONObject) {
        HttpRequestManger.getInstance().pingDispatchDataList(dispatchListArray)
    }

    /**
     * Receives the view model as an argument and writes its private event directly.
     */
    private suspend fun queryAppSetMealTask(modId: Int, setId: Int, viewModel: AppViewModel) {
        viewModel.paySetMealEvent.value = HttpRequestManger.getInstance().getAppSetMeal(modId, setId).data
    }

    private suspend fun dialogCommonSetMealTask(modId: Int, index: Int, viewModel: AppViewModel) {
        val result = HttpRequestManger.getInstance().getDialogCommonSetMeal(modId, index)
        viewModel.indexEvent.value = index
        viewModel.dialogCommonEvent.value = result.data
    }

    /**
     * A missing user-info row falls back to user type 0. The event is captured before the request,
     * so the result goes to the instance current at launch, even if setBackupSetMealList swaps it
     * in the meantime.
     */
    fun queryAppSetMealDialog(gameId:Int,setMealType:Int) {
        rxLifeScope.launch {
            val userType = AppDatabase.getInstance().userDao().getUserInfo()?.userType ?:0
            val setMealList = backupSetMealList
            val result = HttpRequestManger.get().getAppSetMealDialog(gameId, setMealType,userType)
            setMealList.value = result.data
        }
    }

    /**
     * Passes the coroutine scope to the repository. A failure sets the dialog event to null and,
     * unlike the overload that takes an index, leaves indexEvent unchanged.
     */
    fun queryDialogCommonSetMeal(mealType:Int,isCloud:Boolean,connectId:String) {
        rxLifeScope.launch({
            appRepository.dialogCommonSetMealRequest(mealType,isCloud,connectId,this)
        }, { //failure
            getDialogEvent().value = null
        })
    }

    fun reconnectServerGame() {
        // Observers see one of three outcomes: reconnectSessionWritten true once reconnect data is
        // stored, false when it cannot be stored, or booleanEvent true when the server reports a
        // hung-up session. On the dispatch-center platform, existing dispatch data ends early with
        // true. Otherwise the first dispatch entry, or null for an empty list, is written to the
        // current record and true is reported.
        viewModelScope.launch {
            val appDatabase = AppDatabase.getInstance()
            val currentInfo = appDatabase.cloudGameDao().getCurrent()
            val platformType = currentInfo?.platformType ?: PlatformType.UN_KNOW
            if (platformType == PlatformType.DIS_PATCH_CENTER) {
                if (currentInfo!!.dispatchData != null){
                    reconnectSessionWritten.value = true
                    return@launch
                }
                val dispatchList =
                    HttpRequestManger.get().getDispatchList()
                currentInfo.dispatchData = dispatchList.data.list?.firstOrNull()
                appDatabase.sessionDao().update(currentInfo)
                reconnectSessionWritten.value = true
                return@launch
            }
            // Other platforms, including the case with no current record, ask the server for the
            // user's reconnect state. Any failure there becomes null and reports false.
            val httpRequestManger = HttpRequestManger.get()
            val user = appDatabase.userDao().getLoginUser()
            val reconnectDTO = kotlin.runCatching {
                httpRequestManger.getCloudGameReconnectState(user.userId).data
            }.getOrNull()
            if (reconnectDTO == null) {
                reconnectSessionWritten.value = false
                return@launch
            }
            if (reconnectDTO.isHangUp) { //挂起状态的情况
                booleanEvent.value = true
                return@launch
            }

            val roomId = reconnectDTO.roomId
            val configId = reconnectDTO.configId
            val isCloudGame = reconnectDTO.isCloudGame
            val gameId = reconnectDTO.gameId

            // Fetches and caches the room's machines, then takes the first room of the machine
            // whose configId matches. No match, or a match with no rooms, reports false.
            val machineData = getMachineList(roomId)
            val serverItem = machineData.find { it?.configId == configId }?.roomList?.firstOrNull()
            if (serverItem == null) {
                reconnectSessionWritten.value = false
                return@launch
            }
            // The config id from the reconnect state is copied onto the server item before game
            // info is filled from it.
            serverItem.configId = configId
            // When isCloudGame is 0, the stored game info is built from the server item alone. Any
            // other value also fetches the linked game, tolerating a failure there, and builds the
            // info from both the reconnect state and the server item.
            if (isCloudGame == 0) {
                val cloudGameInfo = CloudGameInfo().apply {
                    this.fillCloudGameInfo(serverItem)
                }
                appDatabase.cloudGameDao().insert(cloudGameInfo)
                reconnectSessionWritten.value = true
                return@launch
            }
            val spreadGame = kotlin.runCatching {
                httpRequestManger.getSpareadGame(gameId).data
            }.getOrNull()
            if (spreadGame != null) {
                appDatabase.spareadDao().insert(spreadGame)
            }
            //插入关联的加速游戏
            val cloudGameInfo = CloudGameInfo().apply {
                this.fillCloudGameInfo(reconnectDTO, serverItem)
            }
            appDatabase.cloudGameDao().insert(cloudGameInfo)
            reconnectSessionWritten.value = true
        }
    }

    fun refreshNewGameBanner(realy: Boolean) {
        // The value is set inside a coroutine, so it reaches vipFlag on the main thread after this
        // call returns.
        rxLifeScope.launch { vipFlag.value = realy }
    }

    /**
     *  保存登录信息
     */
    fun saveLoginInfo(account: String, token: String) {
        // Runs synchronously on the calling thread, saving the account before the token.
        Config.saveAccount(account)
        Config.saveToken(token)
    }

    /**
     *  请求广告图片
     */
    fun requestAdvertPicture() {
        rxLifeScope.launch { advertPictureRequest() }
    }

    /**
     * 刷新用户信息，并刷新相关红点状态
     */
    fun refreshUserInfo() {
        // The fresh info goes to the disk cache, the database and userInfo, and then the sign, pay
        // and queue red points are recomputed from their stored times. A failed request stops
        // before any of these writes.
        rxLifeScope.launch {
            val info = appRepository.getUserInfo()
            CacheDiskStaticUtils.put("user_info_data", info)
            AppDatabase.getInstance().userInfoDao().insert(info)
            userInfo.value = info
            refreshSignStateOf()
            refreshPayStateOf()
            refreshQueueStateOf()
        }
    }

    /**
     *  云游戏详情页面请求
     */
    fun requestCloudGameDetail(gameId: Int) {
        rxLifeScope.launch { cloudGameDetailRequest(gameId) }
    }

    /**
     *  轮询订单状态
     */
    fun rotationQueryOrderState(payOrderResultJSONObject: JSONObject) {
        // This counter object is shared by every attempt in the chain, so retries keep counting on
        // it, while each new call starts again from zero.
        var attemptNumber = Ref.IntRef()
        // Only the most recent polling job is kept in fetchJob; calling this again cancels the
        // running poll first.
        cancelJob()
        // The first look runs at once. Every failure, including an unpaid answer, goes to
        // queryOrderStateCheck.
        fetchJob = rxLifeScope.launch(
            { queryOrderStateRequest(payOrderResultJSONObject, attemptNumber, this@AppViewModel) },
            { queryOrderStateCheck(payOrderResultJSONObject, attemptNumber, this) })
    }

    /**
     * fromType is sent in the game_id field of the log, and the log type is 0.
     */
    fun trackGameClick(fromType: Int, name: String) {
        rxLifeScope.launch { newBookingRecommendGameRequest(fromType, name) }
    }

    /**
     *  上报外设信息
     */
    fun sendPeripheralLog(peripheralType: Int, perpheralModel: String) {
        // The keys keep the perpheral spelling as written, and the log is posted with type 0.
        val map = HashMap<String, Any>()
        map["perpheral_type"] = peripheralType
        map["perpheral_model"] = perpheralModel
        rxLifeScope.launch { sendPeripheralLogRequest(map) }
    }

    /**
     * payType and payCode are added only when they are not null, and code becomes the log's type.
     */
    fun sendQueuePayLog(code: Int, payType: Int?, payCode: Int?, errorCode: Int, pageCount: Int) {
        rxLifeScope.launch { sendQueuePayLogRequest(payType, payCode, errorCode, code) }
    }

    fun notifyBooleanEvent() {
        // Always uses postValue, so even on the main thread the event is delivered on a later
        // main-loop turn. getDismissEvent returns this event, and reconnectServerGame also fires
        // it for a hung-up session.
        booleanEvent.postValue(true)
    }

    fun sendSignRewardLog(fromType: Int, rewardType: Int, content: String?) {
        // content is left out of the map when it is null, and fromType becomes the log's type.
        rxLifeScope.launch { sendSignRewardLogRequest(rewardType, content, fromType) }
    }

    /**
     *  签到
     */
    fun signToday() {
        rxLifeScope.launch {
            // Stores the whole result, so observers can read both its code and its sign data.
            signResultEvent.value = HttpRequestManger.getInstance().requestSign(1)
        }
    }

    /**
     * This and the other set methods below that take a holder swap the instance. Observers
     * attached to the old instance stop receiving values written afterwards, so they would need to
     * observe the new one.
     */
    fun setBoolLiveDataE(data: MutableLiveData<Boolean>) { boolLiveDataE = data }

    fun setConnecting(connect: Boolean) {
        // Logs the value, then writes bindFlag directly on the main thread or posts it from any
        // other thread, into whatever instance setBindFlag installed last.
        LogUtils.d("setCurrentControlConnectState: $connect")
        if(ThreadUtils.isMainThread()){
            bindFlag.value = connect
        }else bindFlag.postValue(connect)
    }

    fun setMessageEvent(messageEvent: SingleLiveEvent<String>) { this.messageEvent = messageEvent }

    fun setAdvertRewardEvent(advertRewardEvent2: SingleLiveEvent<AdvertRewardBean>) { this.advertRewardEvent = advertRewardEvent2 }

    fun setBindFlag(value: MutableLiveData<Boolean>){
        CacheDiskStaticUtils.remove("queue_info")
        // Observers registered on the previous bindFlag instance no longer receive values set
        // through setConnecting.
        bindFlag = value
    }

    fun setDialogCommonEvent(dialogCommonEvent: SingleLiveEvent<DialogCommonBean>) { this.dialogCommonEvent = dialogCommonEvent }

    fun setCodeEvent(codeEvent: SingleLiveEvent<Int>) { this.codeEvent = codeEvent }

    fun setCurrentPage(page:Int) { currentPage = page }

    fun setBoolLiveDataC(boolLiveDataC: MutableLiveData<Boolean>) { this.boolLiveDataC = boolLiveDataC }

    fun setCountLive(countLive: MutableLiveData<Int>) { this.countLive = countLive }

    fun setNewBookingRecommendEvent(newBookingRecommendEvent: SingleLiveEvent<NewBookingRecommend>) { this.newBookingRecommendEvent = newBookingRecommendEvent }

    fun textEvent(): SingleLiveEvent<String> = textEvent

    fun setQueueInfo(live: MutableLiveData<LiveDataWrapper<QueueInfoEvent>>) {
        queueInfo = live
    }

    // 云游戏启动失败提示 设置值
    fun updateIntegerState(code: Int) {
        integerState.value = code
    }

    fun setPaySetMealEvent(paySetMealEvent: SingleLiveEvent<List<PaySetMealBean>>) { this.paySetMealEvent = paySetMealEvent }

    fun setBackupSetMealList(backupSetMealList: SingleLiveEvent<List<PaySetMealBean>>) { this.backupSetMealList = backupSetMealList }

    fun setLongLiveData(data: MutableLiveData<Long>) { longLiveData = data }

    fun setConnectedState(connectedState: MutableLiveData<Boolean>) { this.connectedState = connectedState }

    /**
     * The check is reference inequality, so passing the same instance twice emits once, while two
     * equal but distinct instances both emit. From a background thread the value changes only when
     * the post runs, so the same instance posted twice in quick succession can pass the check both
     * times.
     */
    fun setConnectState(state: QueueEventConfig) {
        // 上一次设置和这一次传递进来的不一样 再触发界面刷新
        if(queueConfigEvent.value !== state){
            if(ThreadUtils.isMainThread()){
                queueConfigEvent.value = state
            }else queueConfigEvent.postValue(state)

        }
    }

    fun setSignCardCount(signCardCount: MutableLiveData<Int>) { this.signCardCount = signCardCount }

    fun setStringLiveData(stringLiveData: MutableLiveData<String>) { this.stringLiveData = stringLiveData }

    /**
     * Swaps the holder that reconnectServerGame reports to. A reconnect already running writes to
     * whichever instance is current when it finishes.
     */
    fun setBoolLiveDataD(data: MutableLiveData<Boolean>) { reconnectSessionWritten = data }

    /**
     * 刷新任务中心小红点
     */
    fun refreshTaskCenterCircle(times: Long = 0L) {
        // A non-zero argument is stored as the new time; zero reads the stored time, which
        // defaults to 0. The flag is true when that time lies at least one whole day from now, in
        // either direction. A stored 0 lies far in the past and shows the point, while a time set
        // ten hours ago gives a span of 0 and hides it.
        var time = times
        var showCircle: Long
        if (time == 0L) {
            showCircle = SPStaticUtils.getLong("first_open_task_center_is_show_circle", 0L)
        } else {
            SPStaticUtils.put("first_open_task_center_is_show_circle", time)
            showCircle = time
        }
        booleanState.value = abs(TimeUtils.getTimeSpanByNow(showCircle, 24 * 60 * 60 * 1000)) != 0L
    }

    /**
     * 刷新支付相关小红点
     */
    fun refreshPayStateOf(times: Long = 0L) {
        // Applies the same day-span rule as refreshTaskCenterCircle under the pay key, but writes
        // to loadingState. refreshUserInfo calls it with 0, so there only the stored time decides.
        var time = times
        var payState: Long
        if (time == 0L) {
            payState = SPStaticUtils.getLong("user_center_pay_red_circle_state", 0L)
        } else {
            SPStaticUtils.put("user_center_pay_red_circle_state", time)
            payState = time
        }
        var result = abs(TimeUtils.getTimeSpanByNow(payState, 24 * 60 * 60 * 1000))
        loadingState.value = result != 0L
    }

    fun setBoolCache(boolCache: MutableLiveData<Boolean>) { this.boolCache = boolCache }

    /**
     * 刷新签到相关小红点
     */
    fun refreshSignStateOf(times: Long = 0L) {
        // Same rule as refreshPayStateOf, under the sign key.
        if (times != 0L) SPStaticUtils.put("user_center_sign_red_circle_state", times)
        val signState = if (times == 0L) SPStaticUtils.getLong("user_center_sign_red_circle_state", 0L) else times
        signRedPointState.value = abs(TimeUtils.getTimeSpanByNow(signState, 24 * 60 * 60 * 1000)) != 0L
    }

    /**
     * 刷新排队相关小红点
     */
    fun refreshQueueStateOf(times: Long = 0L) {
        // Applies the same rule under the queue key. A non-zero argument is both persisted and
        // used for the flag.
        if (times != 0L) SPStaticUtils.put("user_center_queue_red_circle_state", times)
        val queueState = if (times == 0L) SPStaticUtils.getLong("user_center_queue_red_circle_state", 0L) else times
        queueRedPointState.value = abs(TimeUtils.getTimeSpanByNow(queueState, 24 * 60 * 60 * 1000)) != 0L
    }

    private suspend fun advertPictureRequest() {
        // The logout dialog shows the picture stored here, in the place of the one before.
        HttpRequestManger.getInstance().getAdvertPicture().data?.let {
            // The old picture is cleared and the new one inserted only when the response has data;
            // otherwise the stored picture stays.
            AppDatabase.getInstance().advertPicture().run { clear(); insert(it) }
        }
    }

    private suspend fun cloudGameDetailRequest(gameId: Int) {
        // Stores the response data as returned, null included.
        cloudGameDetail.value = HttpRequestManger.getInstance().getCloudGameDetail(gameId).data
    }

    /**
     * One look at the order; an unpaid order throws, which hands over to queryOrderStateCheck.
     */
    private suspend fun queryOrderStateRequest(order: JSONObject, attemptNumber: Ref.IntRef, viewModel: AppViewModel) {
        // The counter rises before the request, so a request that throws still counts as one look.
        attemptNumber.element++
        if (HttpRequestManger.getInstance().queryOrderState(order).data != true) {
            throw IllegalStateException("order not paid yet")
        }
        // Only a data value of exactly true reaches this line; false, null or any other value is
        // treated as unpaid.
        viewModel.orderPaidEvent.value = true
    }

    /**
     * Looks again a second later, 10 looks at most; then the order counts as unpaid.
     */
    private fun queryOrderStateCheck(order: JSONObject, attemptNumber: Ref.IntRef, viewModel: AppViewModel) {
        // Example: the first look leaves the counter at 1 and, if unpaid, schedules look 2 after a
        // one-second delay. After the tenth failed look the counter is 10, no retry is scheduled
        // and false is emitted. Each retry replaces fetchJob, so cancelJob stops the current step
        // of the chain.
        if (attemptNumber.element < 10) {
            viewModel.fetchJob = viewModel.rxLifeScope.launch({
                delay(1000)
                queryOrderStateRequest(order, attemptNumber, viewModel)
            }, { queryOrderStateCheck(order, attemptNumber, viewModel) })
        } else {
            viewModel.orderPaidEvent.value = false
        }
    }

    private suspend fun newBookingRecommendGameRequest(gameId: Int, name: String) {
        // The log is posted with type 0 under new_booking_recommend_click.
        val map = HashMap<String, Any>()
        map["game_id"] = gameId
        map["gameName"] = name
        HttpRequestManger.getInstance().postLog("new_booking_recommend_click", 0, map)
    }

    private suspend fun sendPeripheralLogRequest(map: HashMap<String, Any>) {
        HttpRequestManger.getInstance().postLog("peripheral", 0, map)
    }

    private suspend fun sendQueuePayLogRequest(payType: Int?, payCode: Int?, errorCode: Int, code: Int) {
        val map = HashMap<String, Any>()
        if (payType != null) map["payType"] = payType
        if (payCode != null) map["payCode"] = payCode
        map["errorCode"] = errorCode
        HttpRequestManger.getInstance().postLog("queue_pay", code, map)
    }

    private suspend fun sendSignRewardLogRequest(rewardType: Int, content: String?, fromType: Int) {
        val map = HashMap<String, Any>()
        map["reward_type"] = rewardType
        if (content != null) map["content"] = content
        HttpRequestManger.getInstance().postLog("sign_reward", fromType, map)
    }

    fun setConnected(mutableLiveData: MutableLiveData<Boolean>){
        // Replaces the public boolLiveData holder, and its old observers stop receiving values
        // written later.
        boolLiveData = mutableLiveData
    }

    fun setServerTime(serverTime: Long) {
        // No-op.
    }

    fun setSyncTime(syncTime: Long) {
        // No-op.
    }

    fun setUpdateTime(updateTime: Long) {
        // No-op.
    }

    fun setUserInfo(mutableLiveData: MutableLiveData<UserInfoData>) {
        userInfo = mutableLiveData
    }

    /**
     * 弹窗吐丝
     * */
    fun postToast(message: String) {
        // Messages are dropped while the app is in the background; they are not queued.
        if (AppUtils.isAppForeground()) {
            if (ThreadUtils.isMainThread()) {
                stringEvent.setValue(message)
            } else {
                stringEvent.postValue(message)
            }
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // Writes the same flag that refreshRedPoint sets, so it directly drives showRedPointState.
        boolLiveDataA.value = isRefreshing
    }

    fun signCardList() {
        // The count goes to intLive rather than to the sign-card count that loadSignCardList
        // fills. The same list is stored in both getSignCardLive and getCollectList, and the
        // loaded flag is not set.
        rxLifeScope.launch {
            val pageAppBean = HttpRequestManger.instance.fetchSignCards()
            intLive.value = pageAppBean.data.count
            getSignCardLive().value = pageAppBean.data.list
            getCollectList().value = pageAppBean.data.list
        }
    }

    fun submitTask() {
        // The outer coroutine only launches the two-argument overload, which starts its own
        // coroutine for task 9 with video type 1.
        rxLifeScope.launch {
            submitTask(9, 1)
        }
    }

    fun submitTask(taskId: Int, videoType: Int) {
        rxLifeScope.launch {
            // Passes the coroutine scope to the repository together with the two arguments.
            appRepository.requestSubmitTask(taskId, videoType,this)
        }
    }

    fun uploadBiliBiliPaySuccess(buyId: Int) {
        rxLifeScope.launch {
            appRepository.requestSaveVideoExchangeLogBean(buyId)
        }
    }

    /**
     * Delegates to the other upload method with the same buy id.
     */
    fun uploadChannelPaySuccess(buyId: Int) = uploadBiliBiliPaySuccess(buyId)

    fun setPayResult(payResult:  SingleLiveEvent<BaseResult<PayDto>>) {
        payResultEvent = payResult
    }

    fun userEvaluation(
        connectId: String,
        content: String,
        label: String,
        satisfaction_grade: Int,
        feedBackId: String
    ) {
        rxLifeScope.launch {
            // codeEvent receives only the response code; the evaluation data is not kept.
            codeEvent.value = HttpRequestManger.instance.postUserEvaluation(
                connectId,
                content,
                label,
                satisfaction_grade,
                feedBackId
            ).code
        }
    }

    fun getLoginSuccess(): SingleLiveEvent<Boolean> {
        return boolEventF
    }

    fun getDismissEvent(): LiveData<Boolean> {
        return booleanEvent
    }

    fun getDataLoaded(): MutableLiveData<Boolean> {
        return boolLiveDataH
    }

    fun getLoginDialogAdvertisement() {
        rxLifeScope.launch({
            // Uses the fixed arguments 37 and 3 with the stored advert key. A failed request sets
            // loginAdvert to null.
            val adKey = AppConfig.advertKey
            loginAdvert.value =
                HttpRequestManger.instance.fetchPayEntrance(
                    37,
                    3,
                    adKey
                ).data
        }, {
            loginAdvert.value = null
        })
    }

    fun setAdvertReward(event: SingleLiveEvent<AdvertRewardBean>) {
        advertRewardEvent = event
    }

    fun getSignCardCount(): MutableLiveData<Int> {
        return signCardCount
    }

    /**
     * Loading
     */
    fun setLoadingState(mutableLiveData: MutableLiveData<Boolean>) {
        // Swaps the holder that refreshPayStateOf writes.
        loadingState = mutableLiveData
    }

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    fun getNetDate(){
        // The Boolean is ignored. postValue is used because the callback thread is not
        // guaranteed to be main.
        NetworkTimeUtil.requestNetworkTime { timeMillis: Long, _: Boolean ->
                dateLiveData.postValue(
                    Date(
                        timeMillis
                    )
                )
            }
    }

    fun getMyPageFunctionMenu() {
        viewModelScope.launch {
            // Any failure of the request leaves the menu empty
            val menu = try {
                // The user type and device number are read inside the try, so a failing database
                // read also ends with an empty menu.
                val userType = AppDatabase.getInstance().userDao().getUser().userType
                val deviceNo = AppConfig.getDeviceNo()
                val appType = 30
                val resp = HttpRequestManger.getInstance()
                    .getPayEntranceApp(appType, userType, deviceNo)

                resp.data
            } catch (e: Throwable) {

                null
            }
            myPageMenu.value = menu
        }
    }

    fun getYunToken() {
        rxLifeScope.launch {
            val result = HttpRequestManger.getInstance().getYunToken()
            // Stores the string form of the token data, or null when the response has no data.
            getStringValue().value = result.data?.toString()

        }
    }

    val stringEventLiveData: LiveData<String>
        get() = stringEvent

    val payEntranceCacheLiveData: LiveData<PayEntranceAppBean>
        get() = payEntranceCache

    fun getGameDetailByGameId(gameId: Int, pageNum: Int, pageSize: Int) {
        // currentPage is updated before the request, so it holds the requested page even when the
        // request fails and the comment holder is set to null.
        currentPage = pageNum
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().getGameDetailByGameId(gameId, pageNum, pageSize)
            getGameComment().value = result.data
        }, {
            getGameComment().value = null
        })
    }

    fun loginLog(type: Int) {
        // Uses the same three fixed fields as the other overloads with no caller key, posted under
        // login_log with the given type.
        val map = HashMap<String, Any>()
        map["mod_id"] = 100003
        map["tier_id"] = 1
        map["set_id"] = 2
        rxLifeScope.launch { loginLogRequest(type, map) }
    }

    private suspend fun loginLogRequest(type: Int, map: HashMap<String, Any>) = loginLogTask(type, map)
}
