package com.dravovel.mobileirdc.event

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.google.gson.internal.LinkedTreeMap
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.UserCenterRedPointCombinedLiveData
import com.dravovel.mobileirdc.app.utils.wrapperlivedata.LiveDataWrapper
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.ItemListBean
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.bean.SourceBean
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class AppViewModel : BaseViewModel() {
    private val appRepository by lazy { AppRepository() }

    private val taskCenterData = MutableLiveData<TaskCenterData>()

    private var booleanState = MutableLiveData<Boolean>()

    private var connectedState = MutableLiveData<Boolean>()

    private var integerState = MutableLiveData<Int>()

    private val userRedPointLiveData: UserCenterRedPointCombinedLiveData<Boolean
            , UserInfoData
            , Boolean>

    private val loginEvent: SingleLiveEvent<Boolean>

    private val guideEvent: SingleLiveEvent<Boolean>

    private var redPointFlag: MutableLiveData<Boolean>

    private var refreshState: MutableLiveData<Boolean>

    private var queueInfoEvent: MutableLiveData<LiveDataWrapper<QueueInfoEvent>>

    private var showState: MutableLiveData<Boolean>

    private val myCollectList: MutableLiveData<List<MyCollectBean>>

    private var newBookingUser: MutableLiveData<NewBookingUserBean>

    private var paySetMealList: SingleLiveEvent<List<PaySetMealBean>>

    private var otherPaySetMealList: SingleLiveEvent<List<PaySetMealBean>>

    private val messageEvent: SingleLiveEvent<String>

    private val dialogEvent: SingleLiveEvent<Boolean>

    private val rawJsonEvent: SingleLiveEvent<JSONObject>

    private val payEntranceEvent: SingleLiveEvent<PayEntranceAppBean>

    private val alertPayEntranceEvent: SingleLiveEvent<PayEntranceAppBean>

    private val dialogPayEntranceEvent: SingleLiveEvent<PayEntranceAppBean>

    private val popupPayEntranceEvent: SingleLiveEvent<PayEntranceAppBean>

    private val closeEvent: SingleLiveEvent<Boolean>

    private val sourceEvent: SingleLiveEvent<SourceBean>

    private val positionEvent: SingleLiveEvent<Int>

    private val selectedIndex: ObservableField<Int>

    private val serverList: ObservableArrayList<ServerListBean>

    private val payEntranceLiveData: MutableLiveData<PayEntranceAppBean>

    private val enableState: MutableLiveData<Boolean>

    private val serverNameLiveData: MutableLiveData<String>

    private val checkedState: MutableLiveData<Boolean>

    private val countLiveData: MutableLiveData<Int>

    private val itemList: MutableLiveData<List<ItemListBean.ItemBean>>

    private val updateEvent: SingleLiveEvent<Boolean>

    private val itemListEvent: SingleLiveEvent<List<ItemListBean.ItemBean>>

    private val dateLiveData: MutableLiveData<Date>

    private val mobileLiveData: MutableLiveData<String>

    private val switchState: MutableLiveData<Boolean>

    private val visibleState: MutableLiveData<Boolean>

    private val finishedState: MutableLiveData<Boolean>

    fun getSignData() {
        rxLifeScope.launch {
            val dataNew: BaseResult<NewSignData> = HttpRequestManger.instance
                .getSignData(0)
            // A result without data posts nothing, so observers keep the previous sign data.
            dataNew.data?.let {
                getNewSignDataEvent().value = it
            }
        }
    }

    /**
     * Exposed as read-only LiveData, so only this view model posts pay-entrance events.
     */
    fun getPopupPayEntranceEvent(): LiveData<PayEntranceAppBean> {
        return popupPayEntranceEvent
    }

    fun getQueueInfoEvent(): MutableLiveData<LiveDataWrapper<QueueInfoEvent>> {
        return queueInfoEvent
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
        return paySetMealList
    }

    fun getServerName(): MutableLiveData<String> {
        return serverNameLiveData
    }

    fun getOtherPaySetMealList(): SingleLiveEvent<List<PaySetMealBean>> {
        return otherPaySetMealList
    }

    fun getPlayingRecently() {
        rxLifeScope.launch({
            val userType =
                AppDatabase.getDatabase().userDao().getUser().userType
            val channel =
                AppConfig.getChannel()
            // The user type comes from the stored user row, and the channel from the app
            // configuration.
            myCollectList.value = HttpRequestManger.instance
                .getRecentlyPlayed(34, userType, channel).data
        }, {
            // On failure the list is set to null, so observers see a cleared list rather than a
            // stale one.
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
        return guideEvent
    }

    fun getRawJsonEvent(): LiveData<JSONObject> {
        return rawJsonEvent
    }

    /**
     * 请求公共广告数据，失败时清空
     * @param locationId 广告位
     */
    fun getPublicAdvertisingData(adType: Int, locationId: Int) {
        rxLifeScope.launch({
            payEntranceLiveData.value = HttpRequestManger.instance
                .getPublicAdvertisingData(adType, locationId).data
        }, {
            // On failure the entry is set to null, so observers hide the previous advertisement.
            payEntranceLiveData.value = null
        })
    }

    fun getDialogEvent(): LiveData<Boolean> {
        return dialogEvent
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

    fun getCloseEvent(): LiveData<Boolean> {
        return closeEvent
    }

    fun getFirstTagChange(): ObservableField<Int> {
        return selectedIndex
    }

    /**
     * 先取防沉迷配置 JSON，再取防沉迷开关；开关有值时按配置更新各状态
     */
    fun getPreventIndulgeApp() {
        // The configuration JSON is fetched before the switch, and both calls run in sequence. If
        // the switch returns no data, nothing below runs and every state keeps its previous value.
        // No error block is given, so parse or cast failures end the coroutine partway through.
        rxLifeScope.launch {
            val indulgeJson: String = HttpRequestManger.instance.getIndulgeJson()
            val preventIndulgeApp2: BaseResult<*> = HttpRequestManger.instance.getPreventIndulgeStatus()
            if (preventIndulgeApp2.data != null) {
                // The untyped result is read as a Gson map. A missing "value" key becomes the text
                // "null".
                val value: String = (preventIndulgeApp2.data as LinkedTreeMap<*, *>)["value"].toString()
                // Only the exact text "1" sets this to true. Any other text, including "null",
                // sets it to false.
                getDataLoaded().value = value == "1"
                val jsonObject = JSONObject(indulgeJson)
                // getInt throws if "code" is absent or not numeric, so the states below are left
                // unchanged.
                if (jsonObject.getInt("code") == 0) {
                    val jsonArray = jsonObject.get("data")
                    if (jsonArray is JSONArray) {
                        // An empty array clears the hint but keeps the last connect, booking-type
                        // and status values.
                        if (jsonArray.length() == 0) {
                            getHintLiveData().value = null
                        } else {
                            getHintLiveData().value = jsonArray.toString()
                            // Only the first element is read. The hint still receives the whole
                            // array as text.
                            val dataObject = jsonArray.get(0) as JSONObject
                            // Each of these keys must be present as an int. A missing key throws
                            // before any of the three states is set.
                            val status = dataObject.getInt("status")
                            val caType = dataObject.getInt("ca_type")
                            val indulgeType = dataObject.getInt("indulge_type")
                            getConnectState().value = status
                            getBookingTypeLiveData().value = caType
                            getStatusCode().value = indulgeType
                        }
                    } else {
                        // When "data" is not an array, the booking type falls back to 1 and the
                        // hint is cleared, matching the non-zero code branch.
                        getBookingTypeLiveData().value = 1
                        getHintLiveData().value = null
                    }
                } else {
                    // A non-zero code gets the same fallback: hint cleared and booking type 1.
                    getHintLiveData().value = null
                    getBookingTypeLiveData().value = 1
                }
            }
        }
    }
}
