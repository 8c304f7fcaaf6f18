package com.dravovel.mobileirdc.event

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DialogCommonBean
import com.dravovel.mobileirdc.data.model.bean.GameCommentAllBean
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean
import java.util.Date
import kotlinx.coroutines.Job

class AppViewModel(application: Application) : BaseViewModel(application) {

    private val appRepository: AppRepository by lazy {
        AppRepository()
    }

    private var fetchJob: Job? = null

    private val taskCenterData = MutableLiveData<TaskCenterData>()

    private var connectedState = MutableLiveData<Boolean>()

    private var intLiveData = MutableLiveData<Int>()

    private val booleanEvent = SingleLiveEvent<Boolean>()

    private val cloudPayData = MutableLiveData<PayEntranceAppBean>()

    var bindFlag = MutableLiveData<Boolean>()

    //游戏收藏列表
    private val collectList = MutableLiveData<MutableList<MyCollectBean>>()

    var advertRewardEvent = SingleLiveEvent<AdvertRewardBean>()

    val stringListEvent = SingleLiveEvent<List<String>>()

    private var dialogCommonEvent = SingleLiveEvent<DialogCommonBean>()

    private val flagEvent = SingleLiveEvent<Boolean>()

    private val payEntranceEventB = SingleLiveEvent<PayEntranceAppBean?>()

    private val payEntranceEvent = SingleLiveEvent<PayEntranceAppBean?>()

    private val stateEvent = SingleLiveEvent<Boolean>()

    private val payEntranceData = MutableLiveData<PayEntranceAppBean?>()

    private val payEntrance = MutableLiveData<PayEntranceAppBean?>()
    private val feedBackListEvent = SingleLiveEvent<MutableList<GameFeedBackBean>?>()
    /**
     * Read-only view of the single-delivery event, so each posted list reaches one observer once.
     */
    val feedBackListData: LiveData<MutableList<GameFeedBackBean>?> get() = feedBackListEvent
    var messageEvent = SingleLiveEvent<String>()

    private val sessionStrEvent =  SingleLiveEvent<String>()

    val connectState =  MutableLiveData<Int>()

    val integerLive = MutableLiveData<Int>()

    private val dateText = SingleLiveEvent<String>()

    private val sourceEvent = SingleLiveEvent<SourceBean>()

    private val intEvent = SingleLiveEvent<Int>()

    private val numberEvent = SingleLiveEvent<Int>()

    //配置信息
    private val queueConfigEvent = SingleLiveEvent<QueueEventConfig?>()

    private val switchEvent = SingleLiveEvent<Boolean>()

    val dateLiveData = MutableLiveData<Date>()

    /**
     * Read-only view of cloudPayData, so outside code can observe but not set it.
     */
    val checkEvent: LiveData<PayEntranceAppBean> get() = cloudPayData

    /**
     * The getter reads gameComment only when accessed, so it can be declared further down; it
     * shares that instance with no setter here.
     */
    val payStatusData: LiveData<PayEntranceAppBean?> get() = gameComment


    fun checkUserExists(phone: String) {
        rxLifeScope.launch {
            checkUserExistsWhite(phone)
        }
    }

    fun requestPayData(
        channel: String,
        packageId: Int,
        connect_id: String,
        mode: Int,
        source: Int
    ) {
        //连接状态为2时传0，否则传1
        val connection = connectState.value != 2
        // A null connect state counts as "not 2", so 1 is sent until a state value has been set.
        rxLifeScope.launch {
            payResultEvent.value =  HttpRequestManger.getInstance().requestCloudPay(channel, packageId, connect_id, if (connection) 1 else 0 ,mode,source)
        }
    }

    private val gameComment = MutableLiveData<PayEntranceAppBean?>()

    fun checkConnectedOver30Minutes(){
        rxLifeScope.launch({
            val userType = AppDatabase.getInstance().userDao().getUser().userType

            // The user is read inside the launch block, so a failed lookup also lands in the error
            // handler below.
            val result: BaseResult<PayEntranceAppBean?> = HttpRequestManger.getInstance().requestConnectTime(24, userType, AppConfig.getUserToken())

            payEntrance.value  = result.data

        }, {
            // On any failure, observers of payEntrance get null rather than keeping a stale value.
            payEntrance.value  = null
        })
    }


    fun requestFeedBackList(page:Int){
        rxLifeScope.launch {
            feedBackListRequest(page)
        }
    }


    /**
     * This returns the mutable event itself, so callers can also post to it.
     */
    fun getDialogEvent(): SingleLiveEvent<DialogCommonBean> {
        return dialogCommonEvent
    }

    fun getGameCollectList(): MutableLiveData<MutableList<MyCollectBean>> {
        return collectList
    }

    fun requestGameCollectList() {
        // The user is read before launching, so a failed lookup here throws to the caller instead
        // of reaching the error handler.
        val userId = AppDatabase.getInstance().userDao().getUser().userId
        rxLifeScope.launch({
            collectList.value = HttpRequestManger.getInstance().requestCollectList(userId).data
        }, {
            // On a failed request, observers get an empty list instead of keeping a stale one.
            collectList.value = ArrayList()
        })
    }

    private val commentAllLiveData = MutableLiveData<GameCommentAllBean>()

    fun getGameComment(): MutableLiveData<GameCommentAllBean> {
        return commentAllLiveData
    }

    private var currentPage: Int = 0


    private val serverList = ObservableArrayList<ServerListBean>()
    val observableIntField = ObservableField<Int>()

    var indexEvent =   SingleLiveEvent<Int>()

    var codeEvent = SingleLiveEvent<Int>()

    private val toggleEvent = SingleLiveEvent<Boolean>()
}
