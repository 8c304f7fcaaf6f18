package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.OooO_2
import com.blankj.utilcode.util.ThreadUtils
import com.dravovel.mobileirdc.app.utils.NetworkTimeUtil
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import java.util.Date

class AppViewModel : BaseViewModel() {

    /**
     * Built on first use, so a view model that never submits never creates the repository.
     */
    private val appRepository: AppRepository by lazy { AppRepository() }

    private val taskCenterData = MutableLiveData<TaskCenterData>()
    // 用户中心数据
    private var userInfo = MutableLiveData<UserInfoData>()

    private var booleanState = MutableLiveData<Boolean>()
    private var integerState = MutableLiveData<Int>()

    fun setConnected(mutableLiveData: MutableLiveData<Boolean>){
        boolLiveData = mutableLiveData
    }

    fun setServerTime(serverTime: Long) {
        // No-op.
    }

    /**
     * Replaces the reference instead of copying values; observers still attached to the old
     * instance get no later updates.
     */
    fun setUserInfo(mutableLiveData: MutableLiveData<UserInfoData>) {
        userInfo = mutableLiveData
    }


    /**
     * 弹窗吐丝
     * */
    private lateinit var stringEvent: SingleLiveEvent<String>

    fun postToast(message: String) {
        // Posts only when this check passes. LiveData.setValue must run on the main thread, so
        // other threads use postValue, which hands the value to the main thread later.
        if (OooO_2.Oooo()) {
            if (ThreadUtils.isMainThread()) {
                // stringEvent is lateinit, so reading it before it is assigned throws
                // UninitializedPropertyAccessException.
                stringEvent.setValue(message)
            } else {
                stringEvent.postValue(message)
            }
        }
    }

    private lateinit var boolLiveDataA: MutableLiveData<Boolean>

    fun setRefreshing(isRefreshing: Boolean) {
        boolLiveDataA.value = isRefreshing
    }

    fun signCardList() {
        rxLifeScope.launch {
            val pageAppBean = HttpRequestManger.instance.fetchSignCards()
            // setValue requires this block to run on the main thread. Count and list come from the
            // same response, so observers see a consistent pair.
            getIntLive().value = pageAppBean.data.count
            getSignCardLive().value = pageAppBean.data.list
            getCollectList().value = pageAppBean.data.list
        }
    }


    fun submitTask() {
        rxLifeScope.launch {
            this.submitTask(9, 1)
        }
    }


    fun submitTask(taskId: Int, videoType: Int) {
        rxLifeScope.launch {
            appRepository.requestSubmitTask(taskId, videoType,this)
        }
    }

    fun uploadBiliBiliPaySuccess(buyId: Int) {
        rxLifeScope.launch {
            appRepository.requestSaveVideoExchangeLogBean(buyId)
        }
    }

    private lateinit var payDtoEvent: SingleLiveEvent<BaseResult<PayDto>>

    fun setPayResult(payResult:  SingleLiveEvent<BaseResult<PayDto>>) {
        payDtoEvent = payResult
    }

    fun userEvaluation(
        connectId: String,
        content: String,
        tag: String,
        status: Int,
        feedbackConfigId: String
    ) {
        rxLifeScope.launch {
            // Only the response code is published; the rest of the result is dropped.
            getCodeEvent().value = HttpRequestManger.instance.postUserEvaluation(
                connectId,
                content,
                tag,
                status,
                feedbackConfigId
            ).code
        }
    }

    private lateinit var boolEventF: SingleLiveEvent<Boolean>

    fun getLoginSuccess(): SingleLiveEvent<Boolean> {
        return boolEventF
    }

    private lateinit var booleanEvent: SingleLiveEvent<Boolean>

    fun getDismissEvent(): LiveData<Boolean> {
        return booleanEvent
    }

    private lateinit var loginAdvert: MutableLiveData<PayEntranceAppBean>
    private lateinit var boolLiveDataH: MutableLiveData<Boolean>

    fun getDataLoaded(): MutableLiveData<Boolean> {
        return boolLiveDataH
    }

    fun getLoginDialogAdvertisement() {
        rxLifeScope.launch({
            val adKey = AppConfig.advertKey
            loginAdvert.value =
                HttpRequestManger.instance.fetchPayEntrance(
                    37,
                    3,
                    adKey
                ).data
        }, {
            // On any failure the advert is cleared to null so observers stop showing an earlier
            // one.
            loginAdvert.value = null
        })
    }


    fun setAdvertReward(event: SingleLiveEvent<AdvertRewardBean>) {
        advertRewardEvent = event
    }

    private lateinit var advertRewardEvent: SingleLiveEvent<AdvertRewardBean>


    private var signCardCount = MutableLiveData<Int>()

    fun getSignCardCount(): MutableLiveData<Int> {
        return signCardCount
    }

    private lateinit var boolLiveData: MutableLiveData<Boolean>


    /**
     * Loading
     */
    fun setLoadingState(mutableLiveData: MutableLiveData<Boolean>) {
        // Same as setUserInfo: swaps in the caller's instance.
        booleanState = mutableLiveData
    }

    private lateinit var errorMessage: SingleLiveEvent<String>

    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }


    private lateinit var dateText: SingleLiveEvent<String>
    private lateinit var durationLiveData: MutableLiveData<Long>

    private lateinit var booleanLiveData: LiveData<Boolean>
    private lateinit var switchLiveData: MutableLiveData<Boolean>
    private lateinit var countLiveData: MutableLiveData<Int>
    private lateinit var textLiveData: MutableLiveData<String>
    private lateinit var flagEvent: SingleLiveEvent<Boolean>
    private lateinit var toggleEvent: SingleLiveEvent<Boolean>
    private lateinit var flagLiveData: MutableLiveData<Boolean>

    fun getNetDate(){
        // The first callback argument is epoch milliseconds, despite its name; the Boolean is
        // ignored. postValue is used because the callback thread is not guaranteed to be main.
        NetworkTimeUtil.requestNetworkTime { simpleDateFormat: Long, date: Boolean ->
                getDateLiveData().postValue(
                    Date(
                        simpleDateFormat
                    )
                )
            }
    }

}
