/*
 * Backs the user center screen by turning local user data and server responses into observable
 * state for the UI. On creation it builds the static menu from the stored user and channel
 * settings, then loads the often-played game list, the unused card count and the play info in
 * viewModelScope coroutines. The UI calls the other loaders on demand: sign-in data, the entry
 * menu, the pay entrance and the welfare red dot. Each loader writes to its own LiveData,
 * SingleLiveEvent or ObservableArrayList. A failed request mostly falls back to an empty list,
 * zero, null or the previous value rather than reaching the UI.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AppDebugSettings
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.UserInfoChecker
import com.dravovel.mobileirdc.data.model.bean.MenuEntry
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PlayGameInfo
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ext.matchesGameRecord
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean
import app.db.converter.GameRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.Date

class UserCenterViewModel : BaseViewModel() {

    //游戏列表
    var gameOftenList : MutableLiveData<List<GameRecord>> = MutableLiveData<List<GameRecord>>()

    /**
     * Holds the pay entrance once it is loaded; loadPayEntrance requests it only while this is
     * null, and a failure sets it back to null so a later call tries again.
     */
    private val _payEntrance = MutableLiveData<PayEntranceAppBean>()
    val payEntrance: LiveData<PayEntranceAppBean> get() = _payEntrance

    // 用户信息流
    val userInfoFlow: Flow<UserInfoData> = AppDatabase.instance.userInfoDao().userInfoFlow()

    // 用户信息 LiveData
    val userInfoLiveData: LiveData<UserInfoData> = userInfoFlow.asLiveData()

    private val _menuItems = MutableLiveData<List<MenuItem>>()
    val menuItems: LiveData<List<MenuItem>> get() = _menuItems

    private val _cardCount = MutableLiveData<Int>()
    val cardCount: LiveData<Int> get() = _cardCount

    private val _playGameInfo = MutableLiveData<PlayGameInfo>()
    val playGameInfo: LiveData<PlayGameInfo> get() = _playGameInfo


    /** 签到信息 */
    val signed = SingleLiveEvent<SignedBean>()

    /** 菜单列表 */
    val menuEntries = ObservableArrayList<MenuEntry?>()

    /** 菜单加载完成事件 */
    val menuLoaded = SingleLiveEvent<Boolean>()

    /** 福利红点状态 */
    val welfareRed = SingleLiveEvent<Boolean>()

    /**
     * The menu is built synchronously before the two coroutines start, so menuItems has a value as
     * soon as the ViewModel exists.
     */
    init {
        // 构建菜单项
        buildMenuItems()
        //加载常玩游戏列表
        loadGameOftenList()
        //用户中心信息
        loadUserCenterInfo()
    }

    /**
     * Menu order: task center (not on WX or OS channels), service tickets (user type 2 or 3),
     * redemption, settings, then test center when debugging. Example: a non-WX/OS channel, user
     * type 2 and no debug flags give four items: task center, service, redemption, settings.
     */
    private fun buildMenuItems() {
        val list = mutableListOf<MenuItem>()

        // 构建各个菜单项（先不添加到列表，根据条件决定）
        if (!AppConfig.isWXChannel() && !AppConfig.isOSChannel()) {
            list.add(MenuItem(MoreServerInfoTag.TASK_CENTER, "任务中心", R.drawable.svg_user_center_duration))
        }
        val redemptionItem = MenuItem(MoreServerInfoTag.REDEMPTION, "兑换码", R.drawable.svg_user_center_redemption)
        val systemSettingItem = MenuItem(MoreServerInfoTag.SYSTEM_SETTING, "系统设置", R.drawable.svg_user_center_system_setting)

        val userInfo = AppDatabase.instance.userInfoDao().userInfo()
        // With no stored user the type defaults to 1, which hides the service entry.
        val userType = userInfo?.userType ?: 1

        if (userType == 2 || userType == 3) {
            // 客服工单：仅用户类型为 2 或 3 时可见
            list.add(MenuItem(MoreServerInfoTag.SERVICE, "客服工单", R.drawable.svg_user_center_service))
        }

        list.add(redemptionItem)
        list.add(systemSettingItem)
        // 开发调试
        val debugEnable = AppDebugSettings.getDebugEnable()
        val isDevelop = SPStaticUtils.getBoolean("develop", false)
        // Either the debug setting or the "develop" preference is enough to show the test center.
        if (debugEnable || isDevelop) {
            list.add(MenuItem(MoreServerInfoTag.DEVELOP, "测试中心", R.drawable.icon_setting_develop))
        }
        // 发布更新通知
        _menuItems.value = list
    }

    /**
     * 常玩列表
     */
    fun loadGameOftenList(){
        // 启动协程
        val requestManger = HttpRequestManger.instance
        // Each record costs one extra request; they run one after another, so the list appears
        // only after every lookup has finished or failed.
        viewModelScope.launch {
            // 直接在协程中获取数据
            val userInfo = AppDatabase.instance.userInfoDao().userInfo() ?: return@launch
            // With no stored user the coroutine returns early and gameOftenList keeps its previous
            // value.
            val userId = userInfo.userId
            // 获取常玩游戏记录
            val records = runCatching {
                // If the list request fails, the loop gets an empty list and the UI receives an
                // empty list.
                requestManger.getGameOftenList(userId, UserInfoChecker.getToken(userInfo))
            }.getOrElse { emptyList() }
            val list = mutableListOf<GameRecord>()
            for (record in records) {
                // Records without a gameId are skipped.
                val gameId = record.gameId ?: continue
                val spareadGame = try {
                    requestManger.getSpareadGame(gameId).data
                } catch (e: Throwable) {
                    // A failed lookup drops only this record; the loop goes on with the rest.
                    null
                }
                if (spareadGame != null) {
                    // The fetched game is cached even when matchesGameRecord rejects it and the
                    // record is left out of the list.
                    AppDatabase.instance.spareadGameDao().insert(spareadGame)
                    if(spareadGame.matchesGameRecord(record)){
                        list.add(record)
                    }
                }
            }
            // 更新 LiveData（必须在主线程）
            gameOftenList.value = list
        }
    }


    /**
     * 加载签到信息
     */
    fun loadSigned() {
        rxLifeScope.launch {
            val response = HttpRequestManger.instance.getSigned()
            // Any other response code leaves signed untouched, so no event fires.
            if (response.code == 0) {
                signed.value = response.data
            }
        }
    }

    /**
     * 构建用户中心菜单
     */
    fun buildUserCenterMenu(
        payEntranceBean: PayEntranceAppBean?,
        userCloudPayAdvFlag: Boolean?,
        userReceiveAdvFlag: Boolean,
        userAdvSignedDate: Date?
    ) {
        rxLifeScope.launch {
            // Clearing and refilling in one pass makes the order of the adds below the display
            // order.
            menuEntries.clear()

            // 标记为空时此处加入的是 null
            menuEntries.add(userCloudPayAdvFlag?.let {
                // A null flag adds a null slot rather than skipping it; otherwise the last
                // argument is the inverse of the flag.
                MenuEntry("toCloudPay", "充值中心", "", R.mipmap.image_user_center_pay, !it)
            })

            menuEntries.add(MenuEntry("toMallPage", "道具商城", "", R.mipmap.image_user_center_mall, true))
            menuEntries.add(MenuEntry("game_mall", "游戏商城", "", R.mipmap.image_user_center_game_mall, true))

            if (Config.isOpenAdvertisement()) {
                // The last argument is again inverted: a true userReceiveAdvFlag gives false.
                menuEntries.add(MenuEntry("toAdvertActivity", "免费领时长", "", R.mipmap.image_user_center_free_get_time, !userReceiveAdvFlag))
            }

            if (App.isWXOrOSChannel()) {
                menuEntries.add(MenuEntry("sign", "签到", "", R.mipmap.image_user_center_sign, true))
            }

            menuEntries.add(MenuEntry("toRedemptionCode", "兑换码", "", R.mipmap.image_user_center_redemption_code, true))
            menuEntries.add(MenuEntry("toFeedback", "客服工单", "", R.mipmap.image_user_center_help, true))
            menuEntries.add(MenuEntry("toSystemSetting", "系统设置", "", R.mipmap.image_user_center_system_setting, true))

            payEntranceBean?.let {
                // This entry carries the bean's url in the third argument and 0 in place of an
                // icon.
                menuEntries.add(MenuEntry("toSecondAdvance", "秒进小提醒", it.url, 0, true))
            }
            if (SPStaticUtils.getBoolean("develop", false)) {
                val devMenu = MenuEntry("develop", "开发测试中心", "", R.drawable.icon_setting_develop, true)
                menuEntries.add(devMenu)
            }

            // Fires once, after every entry has been added.
            menuLoaded.value = true
        }
    }


    /**
     * 加载用户中心信息：未使用卡数量与游戏信息
     */
    fun loadUserCenterInfo() {
        viewModelScope.launch {
            val cardCnt = runCatching {
                // Counts only cards whose cardStatus is 0; statuses [0, 1, 0] give 2. Any failure
                // gives 0.
                HttpRequestManger.instance.getUseCardList().data.count { it.cardStatus == 0 }
            }.getOrElse { 0 }
            _cardCount.value = cardCnt

            // If the play info request fails, _playGameInfo keeps its previous value instead of
            // being cleared.
            runCatching {
                HttpRequestManger.instance.getPlayGameInfo().data
            }.getOrNull()?.let {
                _playGameInfo.value = it
            }
        }
    }

    /**
     * 加载支付入口
     */
    fun loadPayEntrance(){
        if (_payEntrance.value == null) {
            // The second lambda is the error handler; it runs when the first block throws.
            rxLifeScope.launch({
                val userInfo = AppDatabase.instance.userInfoDao().currentUserInfo()
                val subChannel = AppConfig.getSubChannel()
                val response = HttpRequestManger.instance.getPayEntrance(2, userInfo.userType, subChannel)
                _payEntrance.value = response.data
            }, {
                _payEntrance.value = null
            })
        }
    }

    /**
     * 加载福利红点状态
     */
    fun loadWelfareRedStatus() {
        rxLifeScope.launch {
            // Unlike the three lookups below, which fall back to empty lists, this call has no
            // runCatching.
            val signInfo = HttpRequestManger.instance.getSignInfo().data
            val calendar = runCatching {
                HttpRequestManger.instance.getPunchInCalendarConfig().data
            }.getOrNull() ?: mutableListOf()
            val taskConfig = runCatching {
                HttpRequestManger.instance.getTaskConfigCenterConfig().data
            }.getOrNull() ?: mutableListOf()
            val punchInRecords = runCatching {
                HttpRequestManger.instance.getPunchInRecordList().data
            }.getOrNull() ?: mutableListOf()
            // taskMax adds up every task's rewardCount, counting null as 0. taskCompletedCount
            // adds up receivedCount from punch-in records with the same gameId, and the received
            // count and status are copied onto the task. Example: tasks with rewardCount 3 and 2
            // and one record for the first with receivedCount 3 give 5 and 3.
            var taskMax = 0
            var taskCompletedCount = 0
            for (taskItem in taskConfig) {
                val rewardCount = taskItem.rewardCount ?: 0
                taskMax += rewardCount
                val gameId = taskItem.gameId
                for (punchInRecord in punchInRecords) {
                    if (gameId == punchInRecord.gameId) {
                        taskCompletedCount += punchInRecord.receivedCount!!
                        taskItem.receivedCount = punchInRecord.receivedCount
                        taskItem.receivedStatus = punchInRecord.receivedStatus
                    }
                }
            }
            // hadSign becomes true if any dated calendar item has status 1. Example: todayCount 2,
            // no such item and 5 of 5 received gives a red dot; with 3 of 5 it does not.
            var hadSign = false
            for (punchInCalendarItem in calendar) {
                if (!punchInCalendarItem.date.isNullOrEmpty()) {
                    if (punchInCalendarItem.status == 1) {
                        hadSign = true
                    }
                }
            }
            // 仅当今日次数不为 0、日历中无状态为 1 的项且已领取数等于总数时为 true
            welfareRed.value = !(signInfo.todayCount == 0 || hadSign || taskCompletedCount != taskMax)
        }
    }

}
