package com.dravovel.mobileirdc.event

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignRewardBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SingleSignRewardBean
import org.json.JSONObject

class AppViewModel : BaseViewModel() {

    var loadingStateLiveData = MutableLiveData<Boolean>()
    var flagLiveData2 = MutableLiveData<Boolean>()
    var flagLiveDataSecond = MutableLiveData<Boolean>()
    var integerLiveData = MutableLiveData<Int>()
    var longLiveData2 = MutableLiveData<Long>()
    val booleanLiveDataFourth: LiveData<Boolean> = MutableLiveData()
    val booleanEvent = SingleLiveEvent<Boolean>()
    var booleanLiveDataFifth: MutableLiveData<Boolean> = MutableLiveData()
    var newBookingRecommendEvent = SingleLiveEvent<NewBookingRecommend>()
    val booleanLiveDataSixth: MutableLiveData<Boolean> = MutableLiveData()
    val closeEvent = SingleLiveEvent<Int>()
    val integerEvent = SingleLiveEvent<Int>()
    val booleanObservableField = ObservableField<Boolean>()
    /**
     * Only this class can post pay entrance data; outside code sees the read-only view.
     */
    private val _payEntranceLiveData = MutableLiveData<PayEntranceAppBean>()
    val payEntranceLiveData: LiveData<PayEntranceAppBean>
        get() = _payEntranceLiveData
    val booleanEventC = SingleLiveEvent<Boolean>()

    val newSignDataEvent = SingleLiveEvent<NewSignData>()
    val signRewardList = ObservableArrayList<SignRewardBean>()

    fun intRewards() {
        // Entries are appended without clearing the list, so each call adds seven more; calling
        // this twice leaves 14 entries with days 1 to 7 repeated.
        rxLifeScope.launch {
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
            // The list holds one entry per day, in order from day 1 to day 7; a day may carry more
            // than one reward, as day 2 does.
            signRewardList.add(
                SignRewardBean(
                    signReward = list1,
                    day = 1,
                )
            )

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

    val payEntranceCache = MutableLiveData<PayEntranceAppBean>()

    val boolLiveDataJ = MutableLiveData<Boolean>()
    val boolLiveDataK = MutableLiveData<Boolean>()
    val boolLiveDataM = MutableLiveData<Boolean>()

    val taskCenterData = MutableLiveData<TaskCenterData>()

    fun isVipTimeLow(): Boolean {
        val result = AppDatabase.instance.userDao().getUserInfo()
        if (result != null) {
            // Coins are multiplied before dividing so truncation happens only once, and the result
            // is summed with minutes below, so each coin counts as a fifth of a minute: 25 coins
            // give 25 * 12 / 60 = 5, while 4 coins give 48 / 60 = 0.
            val coinToTime = (result.myCoin - result.usedCoin) * 12 / 60
            val vipRestTime = result.vipResidueTime // 会员剩余时间 分钟

            val totalTime = coinToTime + vipRestTime
            // True only for 1 to 59 minutes combined; zero or negative time and an hour or more
            // both give false, as does a missing user record.
            if (totalTime in 1..59) {
                return true
            }
        }
        return false
    }

    fun hasRemainingCoin(): Boolean {
        // A missing user record counts as having no coin.
        AppDatabase.instance.userDao().getUserInfo()?.let {
            return it.userRemainingCoin > 0
        }
        return false
    }

    fun isDateChanged(): Boolean {
        AppDatabase.instance.userDao().getUserInfo()?.let { data ->
            val createDate = data.createTime?.split(" ")?.get(0)
            val serverDate = data.serverTime?.split(" ")?.get(0)
            // Only the text before the first space is compared. A null server time, or a null
            // create time against a present server time, counts as changed.
            return serverDate == null || createDate != serverDate
        }
        // With no stored user the date is treated as changed.
        return true
    }

    fun loginLog(
        apiCode: Int,
        firstParameter: String,
        value: Int,
        secondParameter: String,
        secondCode: Any
    ) {
        // The fixed keys go in first, so a caller parameter named mod_id, tier_id or set_id
        // replaces them. If both parameter names are equal, the second value wins.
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
     * Same fixed keys as the overload above, but with a single caller pair, and sent through
     * loginLogTask rather than the detailed task.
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
     * The JSON object is handed to the task unchanged, on a coroutine launched from this view
     * model.
     */
    fun pingDispatchDataList(dispatchListArray: JSONObject) {
        rxLifeScope.launch {
            pingDispatchDataListTask(dispatchListArray)
        }
    }

    fun queryAppSetMeal(modId: Int, setId: Int) {
        rxLifeScope.launch {
            // The view model itself is passed so the task can publish its result into this
            // object's fields.
            queryAppSetMealTask(modId, setId, this@AppViewModel)
        }
    }

    fun queryDialogCommonSetMeal(modId: Int, index: Int) {
        rxLifeScope.launch(
            {
                dialogCommonSetMealTask(modId, index, this@AppViewModel)
            },
            {
                // On failure the index is still published and the dialog value cleared to null, so
                // observers of that index get an empty result.
                indexEvent.value = index
                dialogEvent.value = null
            }
        )
    }

}
