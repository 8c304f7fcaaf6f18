package com.dravovel.mobileirdc.event

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.repository.AppRepository
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignRewardBean
import kotlinx.coroutines.launch

/**
 * Holds app-wide LiveData; network calls here write their results into these holders instead of
 * returning them.
 */
class AppViewModel : BaseViewModel() {
    private val appRepository by lazy { AppRepository() }

    //获取活动数据
    private val taskCenterData = MutableLiveData<TaskCenterData>()


    var loadingState = MutableLiveData<Boolean>()
    var integerState = MutableLiveData<Int>()
    private var longLiveData = MutableLiveData<Long>()

    private val booleanResult = MutableLiveData<Event<Boolean>>()
    private val booleanEvent = SingleLiveEvent<Boolean>()

    // 帐号绑定状态
    private var bindFlag = MutableLiveData<Boolean>()

    private val collectList = MutableLiveData<List<MyCollectBean>>()

    var newBookingUser = MutableLiveData<NewBookingUserBean>()
    var indexEvent = SingleLiveEvent<Int>()
    private val stringEvent = SingleLiveEvent<String>()

    /**
     * Only getGameDetailByGameId writes this, so it tracks the last page requested.
     */
    var currentPage = 0
        private set

    /**我的页面使用**/
    private val payEntrance = MutableLiveData<PayEntranceAppBean>()
    private val payEntrance1 = MutableLiveData<PayEntranceAppBean>()
    private val payEntrance2 = MutableLiveData<PayEntranceAppBean>()
    private val connectState = MutableLiveData<Int>()

    private val boolEvent = SingleLiveEvent<Boolean>()
    private val signResultEvent = SingleLiveEvent<BaseResult<NewSignData>>()

    /**获取签到信息**/
    private val newSignDataEvent = SingleLiveEvent<NewSignData>()
    private var signCardCount = MutableLiveData<Int>()
    private var stringLiveData = MutableLiveData<String>()
    private val signRewardList = ObservableArrayList<SignRewardBean>()
    var boolCache = MutableLiveData<Boolean>()
    private val payEntranceCache = MutableLiveData<PayEntranceAppBean>()
    val intLive = MutableLiveData<Int>()

    fun getMyPageFunctionMenu() {
        viewModelScope.launch {
            val liveDataToUpdate = payEntrance
            // Any failure of the request leaves the menu empty
            val menu = try {
                val userType = AppDatabase.getInstance().userDao().getUser().userType
                val deviceNo = AppConfig.getDeviceNo()
                val appType = 30
                val resp = HttpRequestManger.getInstance()
                    .getPayEntranceApp(appType, userType, deviceNo)

                resp.data
            } catch (e: Throwable) {

                null
            }
            // viewModelScope runs on the main thread, so value can be set directly. On failure
            // null is published, replacing any earlier menu.
            liveDataToUpdate.value = menu
        }
    }

    fun getYunToken() {
        rxLifeScope.launch {
            val result = HttpRequestManger.getInstance().getYunToken()
            // Missing data publishes null rather than the string "null".
            getStringValue().value = result.data?.toString()

        }
    }

    /**
     * Observers get a read-only view; only this class sets the value.
     */
    val payEntranceLiveData: LiveData<PayEntranceAppBean>
        get() = payEntrance

    val stringEventLiveData: LiveData<String>
        get() = stringEvent

    val payEntranceCacheLiveData: LiveData<PayEntranceAppBean>
        get() = payEntranceCache

    fun getGameDetailByGameId(gameId: Int, pageNum: Int, pageSize: Int) {
        // Set before the request, so it keeps the requested page even if the request fails.
        currentPage = pageNum
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().getGameDetailByGameId(gameId, pageNum, pageSize)
            getGameComment().value = result.data
        }, {
            // On failure null is published, so observers are told about the error instead of
            // waiting.
            getGameComment().value = null
        })
    }

    fun loginLog(type: Int) {
        val map = HashMap<String, Any>()
        map["mod_id"] = 100003
        map["tier_id"] = 1
        map["set_id"] = 2
        // The map is filled before launching, so the request always carries these three fields.
        rxLifeScope.launch { loginLogRequest(type, map) }
    }
}
