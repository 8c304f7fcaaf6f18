package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.OooOo_2
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.UserCenterRedPointCombinedLiveData
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.common.UserState
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ItemListBean
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.repository.AppRepository
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 *
 * @Description:    全局ViewModel，用于存储项目中的一些常用数据或状态
 */

class AppViewModel : BaseViewModel() {

    private val appRepository: AppRepository by lazy { AppRepository() }

    private val taskCenterData = MutableLiveData<TaskCenterData>()

    private var userInfo = MutableLiveData<UserInfoData>()

    private var boolLiveData = MutableLiveData<Boolean>()

    private var numberLive = MutableLiveData<Int>()

    private val booleanResult = MutableLiveData<Event<Boolean>>()

    private val userRedPointLiveData = UserCenterRedPointCombinedLiveData<Boolean, UserInfoData, Boolean>()

    private val booleanEvent = SingleLiveEvent<Boolean>()

    private var flagLiveData = MutableLiveData<Boolean>()

    private var bindFlag = MutableLiveData<Boolean>()

    private val collectList = MutableLiveData<List<MyCollectBean>>()

    private var intEvent = SingleLiveEvent<Int>()

    private var boolLiveDataD = MutableLiveData<Boolean>()

    private val indulgeTypeEvent = SingleLiveEvent<PayEntranceAppBean>()

    private val queueConfigEvent = SingleLiveEvent<QueueEventConfig>()

    private var sessionStrEvent = SingleLiveEvent<String>()

    private val messageEvent = SingleLiveEvent<String>()

    private val integerEvent = SingleLiveEvent<Int>()

    private val integerLive = MutableLiveData<Int>()

    private val boolEventB = SingleLiveEvent<Boolean>()

    private val boolEvent = SingleLiveEvent<Boolean>()

    private val durationLiveData = MutableLiveData<Long>()

    private val signResultEvent = SingleLiveEvent<BaseResult<NewSignData>>()

    private var countLive = MutableLiveData<Int>()

    private var signCardCount = MutableLiveData<Int>()

    private var stringLiveData = MutableLiveData<String>()

    private val rewardListLiveData = MutableLiveData<List<ItemListBean.ItemBean>>()

    private val rewardListEvent = SingleLiveEvent<List<ItemListBean.ItemBean>>()

    private val cacheTitle = MutableLiveData<String>()

    fun getIntegerEvent() = integerEvent

    fun getSessionData(appLinkIp: String, refresh: Boolean) {
        // rxLifeScope ties the request to this ViewModel, so it is cancelled when the ViewModel is
        // cleared.
        rxLifeScope.launch {
            // The stored user info is the only source of userId. If none is saved, no session
            // request is made and the session event keeps its previous value.
            val userInfoData: UserInfoData? = OooOo_2.OooOooO("user_info_data", PreferenceStore.sharePreferences)
            userInfoData?.let {
                //后台返回的sessionStr
                getSessionStrEvent().value =
                    HttpRequestManger.instance.getSessionStr(appLinkIp, it.userId, refresh).message
            }
        }
    }

    fun getBoolEvent() = boolEvent

    fun getBoolEventB() = boolEventB

    /**
     * Exposed as read-only LiveData, so callers can observe but not set the value.
     */
    fun getPayEntrance2(): LiveData<PayEntranceAppBean> = indulgeTypeEvent

    fun getQueueEventConfig() = queueConfigEvent

    fun getLongLiveData() = durationLiveData

    fun getSignCardLive() = rewardListLiveData

    // 获取签到卡列表
    fun loadSignCardList() {
        rxLifeScope.launch {
            // Count and item list are set before the loaded flag, so an observer reacting to that
            // flag already sees both values.
            val data = HttpRequestManger.instance.getSignCardList().data
            getSignCardCount().value = data.count
            getSignCardLive().value = data.itemList
            getSignCardLoadedEvent().value = true
        }
    }

    fun getCollectList() = rewardListEvent

    fun getUserInfoData() = userInfo

    fun getTaskInfo() {
        rxLifeScope.launch {
            getTaskCenterData().value = HttpRequestManger.instance.getTaskInfo(1, 0).data
        }
    }

    fun getTaskCenterData() = taskCenterData

    /**
     * Exposed as read-only LiveData; only this class posts sign results.
     */
    fun getSignResultEvent(): LiveData<BaseResult<NewSignData>> = signResultEvent

    // 获取悬浮窗数据，失败时置空
    fun loadSuspensionWindow() {
        // The error branch sets the list to null, so observers see a cleared window list instead
        // of a stale one when the database read or request fails.
        rxLifeScope.launch({
            // The user type comes from the locally stored user record. Any exception here goes to
            // the error branch below.
            val typeLogin = AppDatabase.getInstance().userInfoDao().queryUserInfo().userType
            val version = AppConfig.getLocalVersionCode()
            collectList.value = HttpRequestManger.instance.getSuspensionWindow(31, typeLogin, version).data
        }, {
            collectList.value = null
        })
    }

    fun getBooleanResult(): LiveData<Event<Boolean>> = booleanResult

    fun getBooleanValue() = boolLiveDataD

    fun getStringLiveData() = stringLiveData

    //通过imei获取userId
    fun fetchUserByImei() {
        // The imei lookup runs only when login, userId or user info is not yet ready. Once all
        // three hold, nothing is requested. The result is not stored here.
        if (!UserState.isLogin() || !UserState.isUserIdReady() || !UserState.isUserInfoReady()) {
            rxLifeScope.launch {
                HttpRequestManger.instance.getUserByImei()
            }
        }
    }

    fun getUserRedPointLiveData() = userRedPointLiveData

    fun getCountLive() = countLive

    fun getMessageEvent() = messageEvent

    fun getIsBindActivity() = bindFlag

    fun getStringValue() = cacheTitle
}
