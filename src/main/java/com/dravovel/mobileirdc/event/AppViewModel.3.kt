package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.UserCenterRedPointCombinedLiveData
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.umeng.analytics.MobclickAgent
import com.blankj.utilcode.util.ThreadUtils
import org.json.JSONObject

class AppViewModel : BaseViewModel() {

    private val appRepository by lazy { AppRepository() }

    private val taskCenterData = MutableLiveData<TaskCenterData>()
    private var loadingState = MutableLiveData<Boolean>()
    private var booleanState = MutableLiveData<Boolean>()
    private var integerState = MutableLiveData<Int>()
    private val stringEvent = SingleLiveEvent<String>()
    private val stringEventA = SingleLiveEvent<String>()
    private val errorMessage = SingleLiveEvent<String>()
    private val booleanEvent = SingleLiveEvent<Boolean>()
    private val booleanEventA = SingleLiveEvent<Boolean>()
    private val configJsonEvent = SingleLiveEvent<JSONObject>()

    private val userRedPointLiveData =
        UserCenterRedPointCombinedLiveData<Boolean, UserInfoData, Boolean>()

    val bookingTypeLiveData = MutableLiveData<Int>()
    val hintLiveData = MutableLiveData<String>()

    /**
     * 我的关注
     */
    private val collectList = MutableLiveData<List<MyCollectBean>>()

    private val caTypeEvent = SingleLiveEvent<PayEntranceAppBean>()
    private val boolEventB = SingleLiveEvent<Boolean>()
    private val payEntranceCache = MutableLiveData<PayEntranceAppBean>()

    var bindFlag = MutableLiveData<Boolean>()

    var boolLiveDataD = MutableLiveData<Boolean>()
    private val boolLiveDataG = MutableLiveData<Boolean>()
    private val boolLiveDataJ = MutableLiveData<Boolean>()

    private var paySetMealEvent = SingleLiveEvent<List<PaySetMealBean>>()
    private var backupSetMealList = SingleLiveEvent<List<PaySetMealBean>>()
    var advertRewardEvent = SingleLiveEvent<AdvertRewardBean>()

    private var indexEvent = SingleLiveEvent<Int>()

    private var payDtoEvent = SingleLiveEvent<BaseResult<PayDto>>()

    private var boolLiveData = MutableLiveData<Boolean>()

    /**
     * 校验token，结果写入登录状态
     *
     * @param type 为1时使用另一组状态码
     */
    fun checkTokenState(type: Int) {
        rxLifeScope.launch({
            // An empty token is treated as logged out without a network call. It returns early, so
            // loginStatus is set here because the assignment after the request is skipped.
            if (Config.token.isEmpty()) {
                updateTokenState(-3)
                MobclickAgent.onProfileSignOff()
                loginStatus.value = false
                return@launch
            }
            // State codes: valid token gives 0 when type is 1, otherwise 1. Rejected token gives
            // -1 when type is 1, otherwise -2. An empty token gives -3 and a failed request gives
            // -4.
            val result = HttpRequestManger.getInstance().checkToken()
            if (result.code == 0) {
                onTokenValid()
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
            // loginStatus is true only when the server returns code 0, whatever type was passed.
            loginStatus.value = result.code == 0
        }, {
            // Any exception from the request lands here and is recorded as logged out.
            updateTokenState(-4)
            loginStatus.value = false
            MobclickAgent.onProfileSignOff()
        })
    }

    fun showErrorMessage(message: String) {
        // LiveData only allows setValue on the main thread. Off the main thread postValue is used
        // and the message is delivered later on the main thread.
        if (ThreadUtils.isMainThread()) {
            errorMessage.value = message
        } else {
            errorMessage.postValue(message)
        }
    }

    fun notifyBooleanEventA() {
        if (ThreadUtils.isMainThread()) {
            booleanEventA.value = true
        } else {
            booleanEventA.postValue(true)
        }
    }

    fun entranceOpen() {
        rxLifeScope.launch {
            // The response data is emitted as is, so observers can receive null.
            caTypeEvent.value = HttpRequestManger.getInstance().entranceOpen().data
        }
    }

    fun fetchGameNewBookingAvatars(pageIndex: Int, roomId: Int) {
        rxLifeScope.launch {
            HttpRequestManger.getInstance().getGameNewBookingAvatars(roomId, 1, pageIndex).apply {
                // newBookingUser is updated even when it has no users. listEvent is emitted only
                // for a non-empty user list, so an empty page leaves the last avatar list in
                // place.
                newBookingUser.value = this.data
                if (newBookingUser.value != null) {
                    if (newBookingUser.value?.users?.isNotEmpty()!!) {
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

    fun fetchGameNewBookingRecommend(roomId: Int) {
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
        rxLifeScope.launch {
            HttpRequestManger.getInstance().getAdvertReward(type).apply {
                // A response without data still emits, so observers are told there is no reward.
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
        rxLifeScope.launch({
            // The database read runs inside the launch block, so a failure there is handled by the
            // error block below.
            val userType = AppDatabase.getInstance().userDao().getUser().userType
            val userId = AppConfig.userId
            HttpRequestManger.getInstance().getOffMachineData(23,userType,userId).apply {
                getPayEntranceLiveDataB().value = this.data
            }
        }, {
            // On any failure the value is cleared so observers do not keep earlier data.
            getPayEntranceLiveDataB().value = null
        })
    }

}
