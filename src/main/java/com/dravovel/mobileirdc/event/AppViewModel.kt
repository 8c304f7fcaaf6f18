package com.dravovel.mobileirdc.event

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.UserCenterRedPointCombinedLiveData
import com.dravovel.mobileirdc.app.utils.wrapperlivedata.LiveDataWrapper
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DialogCommonBean
import com.dravovel.mobileirdc.data.model.bean.GameCommentAllBean
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.data.model.bean.ItemListBean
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
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.AppRepository
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignRewardBean
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.util.Date

class AppViewModel : BaseViewModel() {
    /**
     * Holds null until a coroutine job is stored here.
     */
    private var job: Job? = null

    /**
     * Created on first use rather than with the view model. Kotlin's default lazy is synchronized,
     * so concurrent first calls still share one repository.
     */
    private val appRepository by lazy { AppRepository() }

    private val taskCenterData = MutableLiveData<TaskCenterData>()
    /**
     * Declared var, but the red-point combination captures this instance when the view model is
     * built. Assigning a new MutableLiveData here leaves the combination observing the old one, so
     * post into this instance instead.
     */
    var userInfo = MutableLiveData<UserInfoData>()//用户信息
    var loadingState = MutableLiveData<Boolean>()

    var booleanState = MutableLiveData<Boolean>()

    var connectedState = MutableLiveData<Boolean>()
    var integerState = MutableLiveData<Int>()
    var longLiveData = MutableLiveData<Long>()
    /**
     * Starts at false so the red-point state reads false before anything is posted. Only this
     * class can write it; others read it through boolLiveDataReadonly.
     */
    private val boolLiveDataA = MutableLiveData<Boolean>(false)
    val boolLiveDataReadonly: LiveData<Boolean> = boolLiveDataA
    private val booleanResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

    // 红点状态由 boolLiveDataReadonly 与 userInfo 合并得出
    private val userCenterRedPointStateLiveData =
        UserCenterRedPointCombinedLiveData<Boolean, UserInfoData, Boolean>(
            boolLiveDataReadonly,
            userInfo
        ) { redPoint, _ -> redPoint == true }
    private val booleanEvent = SingleLiveEvent<Boolean>()
    private val loginEvent = SingleLiveEvent<Boolean>()

    /**
     * Starts at false instead of null, so readers get a definite value before the first update.
     */
    var bindFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    private var boolLiveDataC: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 排号信息
     */
    var queueInfo: MutableLiveData<LiveDataWrapper<QueueInfoEvent>> = MutableLiveData()

    private var boolLiveDataD: MutableLiveData<Boolean> = MutableLiveData()
    private var boolLiveDataE: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 我的收藏列表
     */
    val collectList = MutableLiveData<List<MyCollectBean>>()
    private var advertRewardEvent = SingleLiveEvent<AdvertRewardBean>()
    private var advertRewardEvent2 = SingleLiveEvent<AdvertRewardBean>()

    /**
     * 新预约信息
     */
    var newBookingUser = MutableLiveData<NewBookingUserBean>()

    val stringListEvent = SingleLiveEvent<List<String>>()

    /**
     * 新预约推荐
     */
    private var newBookingRecommendEvent = SingleLiveEvent<NewBookingRecommend>()

    /**
     *  套餐列表
     */
    var paySetMealEvent = SingleLiveEvent<List<PaySetMealBean>>()

    var backupSetMealList = SingleLiveEvent<List<PaySetMealBean>>()

    var dialogCommonEvent = SingleLiveEvent<DialogCommonBean>()
    private var indexEvent = SingleLiveEvent<Int>()

    /**
     * 支付信息订单
     */
    private var payDtoEvent = SingleLiveEvent<BaseResult<PayDto>>()

    val errorMessageEvent = SingleLiveEvent<String>()

    var boolLiveData = MutableLiveData<Boolean>()

    val boolLiveDataG = MutableLiveData<Boolean>()
    var codeEvent = SingleLiveEvent<Int>()
    val stringEvent = SingleLiveEvent<String>()
    private val errorMessage = SingleLiveEvent<String>()
    private val boolEventA = SingleLiveEvent<Boolean>()
    private val configJsonEvent = SingleLiveEvent<JSONObject>()
    private val indulgeTypeEvent = SingleLiveEvent<PayEntranceAppBean>()
    private val payEntranceEventB = SingleLiveEvent<PayEntranceAppBean>()
    private val caTypeEvent = SingleLiveEvent<PayEntranceAppBean>()
    private val payEntranceEvent = SingleLiveEvent<PayEntranceAppBean>()
    private val boolEventB = SingleLiveEvent<Boolean>()
    private val queueConfigEvent = SingleLiveEvent<QueueEventConfig>()

    val feedBackListEvent = SingleLiveEvent<List<GameFeedBackBean>>()
     val commentAllLiveData  = MutableLiveData<GameCommentAllBean>()
    private var currentPage = 1
    private var messageEvent = SingleLiveEvent<String>()
    val sessionStrEvent = SingleLiveEvent<String>()
    val sourceEvent = SingleLiveEvent<SourceBean>()
    val dateText = SingleLiveEvent<String>()
    val closeEvent = SingleLiveEvent<Int>()
    val integerEvent = SingleLiveEvent<Int>()
    /**
     * Data binding observables notify bound views directly and are not lifecycle-aware, unlike the
     * LiveData fields here.
     */
    val observableIntField = ObservableField<Int>()

    /**
     * ObservableArrayList reports every structural change to its list listeners, so bound lists
     * follow each add and remove.
     */
    private val serverList = ObservableArrayList<ServerListBean>()
    private val booleanObservableField = ObservableField<Boolean>()

    val loginAdvert: MutableLiveData<PayEntranceAppBean> = MutableLiveData()

    val cloudPayData: MutableLiveData<PayEntranceAppBean> = MutableLiveData()

    val payEntrance: MutableLiveData<PayEntranceAppBean> = MutableLiveData()

    val gameComment: MutableLiveData<PayEntranceAppBean> = MutableLiveData()

    val payEntrance2: MutableLiveData<PayEntranceAppBean> = MutableLiveData()
    val connectState: MutableLiveData<Int> = MutableLiveData()
    private val bookingTypeLiveData: MutableLiveData<Int> = MutableLiveData()
    private val integerLive: MutableLiveData<Int> = MutableLiveData()
    private val hintLiveData: MutableLiveData<String> = MutableLiveData()
    private val boolLiveDataH: MutableLiveData<Boolean> = MutableLiveData()
    private val boolEventC = SingleLiveEvent<Boolean>()
    private val boolEvent = SingleLiveEvent<Boolean>()
    private val boolEventB2 = SingleLiveEvent<Boolean>()
    private val durationLiveData = MutableLiveData<Long>()
    private val signResultEvent = SingleLiveEvent<BaseResult<NewSignData>>()
    private val newSignDataEvent = SingleLiveEvent<NewSignData>()
    private val messageData = MutableLiveData<String>()
    private var countLive = MutableLiveData<Int>()
    private var signCardCount = MutableLiveData<Int>()
    private var stringLiveData = MutableLiveData<String>()
    private val signRewardList = ObservableArrayList<SignRewardBean>()
    private var boolCache = MutableLiveData<Boolean>()
    private val payEntranceCache = MutableLiveData<PayEntranceAppBean>()
    private val boolLiveDataJ = MutableLiveData<Boolean>()
    private val intLive = MutableLiveData<Int>()
    private val rewardListLiveData = MutableLiveData<List<ItemListBean.ItemBean>>()
    private val boolEventF = SingleLiveEvent<Boolean>()
    private val rewardListEvent = SingleLiveEvent<List<ItemListBean.ItemBean>>()
    private val dateLiveData = MutableLiveData<Date>()
    private val cacheTitle = MutableLiveData<String>()
    /**
     * Starts at true, so the first observer sees true before any update. Fields built with an
     * empty MutableLiveData() hold null and call no observer until first set.
     */
    private val boolLiveDataK = MutableLiveData<Boolean>(true)
    private val accountFlag: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Also starts at true, and being public it can be written from outside this class.
     */
    val boolLiveDataM = MutableLiveData<Boolean>(true)

}
