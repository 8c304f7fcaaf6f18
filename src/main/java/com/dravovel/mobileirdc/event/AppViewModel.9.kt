package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.OooOo_2
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.o0000O00_2
import com.blankj.utilcode.util.o00O0_2
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.wrapperlivedata.LiveDataWrapper
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.DialogCommonBean
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.AppRepository
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Job
import org.json.JSONObject

class AppViewModel : BaseViewModel() {
    //  轮询订单状态的任务
    private var fetchJob: Job? = null

    private val appRepository: AppRepository by lazy { AppRepository() }

    private var loadingState: MutableLiveData<Boolean> = MutableLiveData()

    private var booleanState: MutableLiveData<Boolean> = MutableLiveData()

    private var connectedState: MutableLiveData<Boolean> = MutableLiveData()

    private var integerState: MutableLiveData<Int> = MutableLiveData()

    private var longLiveData: MutableLiveData<Long> = MutableLiveData()

    private val booleanLiveEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    private var bindFlag: MutableLiveData<Boolean> = MutableLiveData()

    private var boolLiveDataD: MutableLiveData<Boolean> = MutableLiveData()

    private var queueInfo: MutableLiveData<LiveDataWrapper<QueueInfoEvent>> = MutableLiveData()

    private var boolCache: MutableLiveData<Boolean> = MutableLiveData()

    private var boolLiveDataE: MutableLiveData<Boolean> = MutableLiveData()

    private var advertRewardEvent2: SingleLiveEvent<AdvertRewardBean> = SingleLiveEvent<AdvertRewardBean>()

    private var newBookingRecommendEvent: SingleLiveEvent<NewBookingRecommend> = SingleLiveEvent<NewBookingRecommend>()

    private var paySetMealEvent: SingleLiveEvent<List<PaySetMealBean>> = SingleLiveEvent<List<PaySetMealBean>>()

    private var backupSetMealList: SingleLiveEvent<List<PaySetMealBean>> = SingleLiveEvent<List<PaySetMealBean>>()

    private var dialogCommonEvent: SingleLiveEvent<DialogCommonBean> = SingleLiveEvent<DialogCommonBean>()

    private var codeEvent: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

    private val booleanEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()

    private val queueConfigEvent: SingleLiveEvent<QueueEventConfig> = SingleLiveEvent<QueueEventConfig>()

    private var currentPage: Int = 0

    private var messageEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()

    private val textEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()

    private val intLive: MutableLiveData<Int> = MutableLiveData()

    private var signCardCount: MutableLiveData<Int> = MutableLiveData()

    private var countLive: MutableLiveData<Int> = MutableLiveData()

    private var stringLiveData: MutableLiveData<String> = MutableLiveData()

    private var boolLiveDataC: MutableLiveData<Boolean> = MutableLiveData()

    private val intLiveData: MutableLiveData<Int> = MutableLiveData()

    fun refreshNewGameBanner(realy: Boolean) {
        rxLifeScope.launch { vipFlag.value = realy }
    }

    /**
     *  保存登录信息
     */
    fun saveLoginInfo(account: String, token: String) {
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
        // The fetched user info is cached and published before the red dot refreshes run, so the
        // sign, pay and queue states are refreshed after userInfoData changes.
        rxLifeScope.launch {
            val info = appRepository.getUserInfo()
            OooOo_2.OoooOOo("user_info_data", info)
            userInfoData.value = info
            refreshSignStateOf()
            // Called with the default 0, so this reuses the stored pay timestamp instead of saving
            // a new one.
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
        // The counter is a shared Ref.IntRef, so the request lambda and the check lambda read and
        // update the same attempt count for the whole polling run.
        var attemptNumber = Ref.IntRef()
        // Only the most recent polling job is kept in fetchJob; calling this again replaces the
        // reference.
        fetchJob = rxLifeScope.launch(
            { queryOrderStateRequest(payOrderResultJSONObject, attemptNumber, this@AppViewModel) },
            { queryOrderStateCheck(payOrderResultJSONObject, attemptNumber, this) })
    }

    fun sendNewBookingRecommendGame(fromType: Int, name: String) {
        rxLifeScope.launch { newBookingRecommendGameRequest(fromType, name) }
    }

    /**
     *  上报外设信息
     */
    fun sendPeripheralLog(peripheralType: Int, perpheralModel: String) {
        val map = HashMap<String, Any>()
        // The map keys are sent as written, including their spelling, so renaming them changes the
        // logged fields.
        map["perpheral_type"] = peripheralType
        map["perpheral_model"] = perpheralModel
        rxLifeScope.launch { sendPeripheralLogRequest(map) }
    }

    fun sendQueuePayLog(code: Int, payType: Int?, payCode: Int?, errorCode: Int, pageCount: Int) {
        // The argument order differs from this method's own: code is passed last, and pageCount is
        // not forwarded.
        rxLifeScope.launch { sendQueuePayLogRequest(payType, payCode, errorCode, code) }
    }

    fun notifyBooleanEvent() {
        booleanEvent.postValue(true)
    }

    fun sendSignRewardLog(fromType: Int, rewardType: Int, content: String?) {
        // fromType is passed last here, after rewardType and content.
        rxLifeScope.launch { sendSignRewardLogRequest(rewardType, content, fromType) }
    }

    /**
     *  签到
     */
    fun signToday() {
        rxLifeScope.launch {
            signResultEvent.value = HttpRequestManger.getInstance().requestSign(1)
        }
    }

    fun setBoolLiveDataE(data: MutableLiveData<Boolean>) { boolLiveDataE = data }

    fun setControlConnectState(connect: Boolean) {
        o0000O00_2.Oooo000("setCurrentControlConnectState: $connect")
        // LiveData.setValue may only be called on the main thread, so calls from other threads go
        // through postValue, which delivers the value later on the main thread.
        if(ThreadUtils.isMainThread()){
            bindFlag.value = connect
        }else bindFlag.postValue(connect)
    }

    fun setMessageEvent(messageEvent: SingleLiveEvent<String>) { this.messageEvent = messageEvent }

    fun setAdvertRewardEvent(advertRewardEvent2: SingleLiveEvent<AdvertRewardBean>) { this.advertRewardEvent2 = advertRewardEvent2 }

    /**
     * The call on "queue_info" runs before the new LiveData replaces bindFlag.
     */
    fun setBindFlag(value: MutableLiveData<Boolean>){
        OooOo_2.o0ooOOo("queue_info")
        // Observers registered on the previous bindFlag instance no longer receive values set
        // through setControlConnectState.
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

    fun updateQueueConfig(state: QueueEventConfig) {
        // 上一次设置和这一次传递进来的不一样 再触发界面刷新
        if(queueConfigEvent.value !== state){
            // Off the main thread, postValue does not change value at once, so a second call
            // before delivery compares against the older value.
            if(ThreadUtils.isMainThread()){
                queueConfigEvent.value = state
            }else queueConfigEvent.postValue(state)

        }
    }

    fun setSignCardCount(signCardCount: MutableLiveData<Int>) { this.signCardCount = signCardCount }

    fun setStringLiveData(stringLiveData: MutableLiveData<String>) { this.stringLiveData = stringLiveData }

    fun setBoolLiveDataD(data: MutableLiveData<Boolean>) { boolLiveDataD = data }

    /**
     * 刷新任务中心小红点
     */
    fun refreshTaskCenterCircle(times: Long = 0L) {
        var time = times
        var showCircle: Long
        // A zero argument means "read the stored timestamp"; any other value is saved first and
        // then used, so later zero calls reuse it.
        if (time == 0L) {
            // When nothing has been stored yet, the timestamp defaults to 0.
            showCircle = SPStaticUtils.getLong("first_open_task_center_is_show_circle", 0L)
        } else {
            SPStaticUtils.put("first_open_task_center_is_show_circle", time)
            showCircle = time
        }
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. The state is true whenever the absolute
        // result is non-zero.
        booleanState.value = abs(o00O0_2.Ooooo00(showCircle, 24 * 60 * 60 * 1000)) != 0L
    }

    /**
     * 刷新支付相关小红点
     */
    fun refreshPayStateOf(times: Long = 0L) {
        var time = times
        var payState: Long
        // Same rule as the task center: zero reads the saved value, non-zero overwrites it.
        if (time == 0L) {
            payState = SPStaticUtils.getLong("user_center_pay_red_circle_state", 0L)
        } else {
            SPStaticUtils.put("user_center_pay_red_circle_state", time)
            payState = time
        }
        var result = abs(o00O0_2.Ooooo00(payState, 24 * 60 * 60 * 1000))
        // The pay red dot state is published through loadingState, true when the result is
        // non-zero.
        loadingState.value = result != 0L
    }

    fun setBoolCache(boolCache: MutableLiveData<Boolean>) { this.boolCache = boolCache }
}
