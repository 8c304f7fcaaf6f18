package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.OooOo_2
import com.blankj.utilcode.util.o0000O00_2
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.AppRepository
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.o00_2
import org.json.JSONObject

class AppViewModel : BaseViewModel() {

    private var fetchJob: Job? = null

    private val appRepository : AppRepository by lazy { AppRepository() }

    val taskCenterData: MutableLiveData<TaskCenterData> = MutableLiveData()

    private var userInfo: MutableLiveData<UserInfoData> = MutableLiveData()

    private var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private var booleanState: MutableLiveData<Boolean> = MutableLiveData()
    private var integerState: MutableLiveData<Int> = MutableLiveData()
    private var longLiveData: MutableLiveData<Long> = MutableLiveData()

    private val boolLiveDataA: MutableLiveData<Boolean> = MutableLiveData()

    private val booleanEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private var boolLiveDataD: MutableLiveData<Boolean> = MutableLiveData()

    private var advertRewardEvent: SingleLiveEvent<AdvertRewardBean> = SingleLiveEvent()

    private var newBookingUser: MutableLiveData<NewBookingUserBean> = MutableLiveData()

    private val stringListEvent: SingleLiveEvent<List<String>> = SingleLiveEvent()

    private var newBookingRecommendEvent: SingleLiveEvent<NewBookingRecommend> = SingleLiveEvent()

    private val errorMessageEvent: SingleLiveEvent<String> = SingleLiveEvent()

    private val boolEventB: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private val messageData: MutableLiveData<String> = MutableLiveData()

    private fun fetchTaskCenterStatus() {
        // When the task center is disabled, boolLiveDataA is never written and stays at whatever
        // it last held.
        if (!AppConfig.isTaskCenterDisabled()) {
            viewModelScope.launch {
                // A failed request, a non-string body or a missing "is_finish" key is swallowed,
                // and boolLiveDataA keeps its previous value.
                runCatching {
                    val response = HttpRequestManger.instance.getTaskCenterOperate(1)

                    response.data as String
                }.onSuccess {
                    val json = JSONObject(it)
                    val isFinish = json.getInt("is_finish")
                    // Anything but 1 counts as rewardable: is_finish 0 gives true, 1 gives false.
                    val canReward = isFinish != 1
                    boolLiveDataA.value = canReward
                }
            }
        }
    }

    private fun fetchUserInfo() {
        viewModelScope.launch {
            // A throw at any step silently skips every step after it, so the UI may show the new
            // user while the cache, task refresh and time resets never run.
            kotlin.runCatching {
                val userInfoData = appRepository.getUserInfo()
                //通知界面更新 UserInfo
                getUserInfoData().value = userInfoData
                MobclickAgent.onProfileSignIn(userInfoData.userId)
                OooOo_2.OoooOOo("user_info_data", userInfoData)
                App.COMPANION.instance.updateUserInfo(userInfoData)
                refreshTasks()
                // These three values are reset to 0 only after a successful user fetch.
                setSyncTime(0)
                setUpdateTime(0)
                setServerTime(0)
            }
        }
    }

    private fun sendAutoLoginLog(type: Int) {
        rxLifeScope.launch(block = sendAutoLoginLogBlock(type))
    }

    private suspend fun getMachineList(roomId: Int = 0): MutableList<MachineDataBean?> {
        return withContext(o00_2.OooO0OO()) {
            machineListBlock(roomId)
        }
    }

    fun bindUserId(
        userId: String,
        distinctId: String
    ) {
        rxLifeScope.launch(block = bandingUserId(userId, distinctId))
    }

    fun checkTokenState() {
        viewModelScope.launch {
            // Any request failure maps to 0, so only a server reply with code -1 raises the token
            // event; network errors never do.
            val code = kotlin.runCatching {
                val response = HttpRequestManger.instance.checkToken()
                response.code
            }.getOrElse { 0 }
            if (code == -1) {
                o0000O00_2.Oooo000("checkTokenResult: $code")
                checkTokenResult.value = Event(true)
            }
        }
    }

    fun cancelJob() {
        // Clearing the reference makes repeated calls no-ops until a new job is stored.
        fetchJob?.cancel()
        fetchJob = null
    }

}
