package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.tencent.tcgsdk.api.PerfValue
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each helper builds a new HashMap per call and passes an event name, 0, the map and true to
 * sendActLog. A call therefore never sees fields left over from an earlier event.
 */
class LogViewModel : BaseViewModel() {

    /**
     * 性能统计数据上报接口
     */
    fun sendTencentStatsInfo(perfValue: PerfValue, version: String, region: String, serverIp: String) {
        rxLifeScope.launch {
        }
    }

    /**
     * WebRTC加入房间ip数据上报接口
     */
    fun sendWebRTCJoinIP(relayUrl: String) {
        rxLifeScope.launch {
        }
    }

    /**
     * 开始连接WebRTC服务数据上报接口
     */
    fun sendStartConnectWebRTC(netWorkStatus: Boolean, type: Boolean, mobileirdcUUId: String) {
        rxLifeScope.launch {
        }
    }

    /**
     * 排队数据上报接口
     */
    fun sendQueueLog(status: Int, endReason: QueueInfoEvent?, timeout: Int) {
        rxLifeScope.launch {
        }
    }

    fun sendSignShowLog(source: String, statusNow: String) {
        val map = HashMap<String, Any>()
        map["source"] = source
        map["status_now"] = statusNow
        sendActLog("sign_show", 0, map, true)
    }

    fun sendSetupSteamFileClickLog(element: String, gameId: String, gameName: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        // Keys are passed as written, so game_id (snake case) and gameName (camel case) must keep
        // their exact spelling. Renaming either changes the field name sent with the event.
        map["game_id"] = gameId
        map["gameName"] = gameName
        sendActLog("setup_steamfile_click", 0, map, true)
    }

    fun sendSignPopSignClickLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String
    ) {
        val map = HashMap<String, Any>()
        map["element"] = element
        map["reward"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        sendActLog("sign_pop_signclick", 0, map, true)
    }

    fun sendSignEntryClickLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String
    ) {
        val map = HashMap<String, Any>()
        map["element"] = element
        // The reward argument is stored under the key is_red here, while the sign pop events store
        // it under reward.
        map["is_red"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        sendActLog("sign_entry_click", 0, map, true)
    }

    fun sendSignEntryShowLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String
    ) {
        val map = HashMap<String, Any>()
        map["element"] = element
        // Same mapping as the entry click event: reward goes under is_red.
        map["is_red"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        sendActLog("sign_entry_show", 0, map, true)
    }

    fun sendSignSuccessPopShowLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String
    ) {
        val map = HashMap<String, Any>()
        map["element"] = element
        map["reward"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        sendActLog("signsuccess_pop_show", 0, map, true)
    }

    fun sendLoginPopShutClickLog(isAccount: String) {
        val map = HashMap<String, Any>()
        map["is_account"] = isAccount
        sendActLog("login_pop_shutclick", 0, map, true)
    }

    fun sendSignRegisterPopClickLog() {
        // An empty map is passed rather than null when the event has no fields.
        sendActLog("sign_registerpop_click", 0, HashMap<String, Any>(), true)
    }

    fun sendSignSuccessPopShutClickLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String
    ) {
        val map = HashMap<String, Any>()
        map["element"] = element
        map["reward"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        sendActLog("signsuccess_pop_shutclick", 0, map, true)
    }

    fun sendTomorrowPopShowLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String,
        statusTips: String
    ) {
        val map = HashMap<String, Any>()
        map["element"] = element
        map["reward"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        // status_tips is the one field that sets this event apart from tomorrow_pop_tipsclick,
        // which otherwise carries the same four fields.
        map["status_tips"] = statusTips
        sendActLog("tomorrow_pop_show", 0, map, true)
    }

    fun sendTomorrowPopTipsClickLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String
    ) {
        val map = HashMap<String, Any>()
        map["element"] = element
        map["reward"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        sendActLog("tomorrow_pop_tipsclick", 0, map, true)
    }

    fun sendTopicCircleClickLog(label: String) {
        val map = HashMap<String, Any>()
        map["label"] = label
        sendActLog("topiccircle_click", 0, map, true)
    }

    fun sendTopicDetailsClickLog(element: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("topicdetails_click", 0, map, true)
    }

    fun sendTopicDetailsShowLog(label: String) {
        val map = HashMap<String, Any>()
        map["label"] = label
        sendActLog("topicdetails_show", 0, map, true)
    }

    fun sendWelfarePopEntryClickLog(element: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("welfare_popentry_click", 0, map, true)
    }

    fun sendMallEntranceOneClickLog() {
        sendActLog("mallentrance_one_click", 0, HashMap<String, Any>(), true)
    }

    fun sendTrainingBtnShowLog(element: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("training_btn_show", 0, map, true)
    }

    fun sendVideoPlaybackShowLog() {
        val map = HashMap<String, Any>()
        sendActLog("video_playback_show", 0, map, true)
    }

    fun sendWelfareMyEntryBtnShowLog() {
        sendActLog("welfare_myentry_btnshow", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfareMyEntryBtnClickLog() {
        sendActLog("welfare_myentry_btnclick", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfarePageShopClickLog(element: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("welfare_page_shopclick", 0, map, true)
    }

    fun sendWelfarePageSignClickLog(element: String, statusNow: String, errorCode: Int) {
        val map = HashMap<String, Any>()
        map["status_now"] = statusNow
        map["element"] = element
        // The Int is boxed into the Any map, so errorCode is the only non-string field among this
        // event's fields.
        map["errorCode"] = errorCode
        sendActLog("welfare_page_signclick", 0, map, true)
    }

    fun sendWelfarePageShowLog() {
        sendActLog("welfare_page_show", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfarePageTowClickLog(element: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("welfare_page_towclick", 0, map, true)
    }

    fun sendWelfarePopEntryPlayClickLog(element: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("welfare_popentry_playclick", 0, map, true)
    }

    fun sendWelfareRightEntryBtnClickLog() {
        sendActLog("welfare_rightentry_btnclick", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfarePopEntryShowLog() {
        sendActLog("welfare_popentry_show", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfareRightEntryBtnShowLog() {
        sendActLog("welfare_rightentry_btnshow", 0, HashMap<String, Any>(), true)
    }

    fun sendTrainingBtnClickLog(element: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("training_btn_click", 0, map, true)
    }

    fun sendMallEntranceThreeClickLog() {
        sendActLog("mallentrance_three_click", 0, HashMap<String, Any>(), true)
    }

    fun sendMallEntranceThreeShowLog() {
        sendActLog("mallentrance_three_show", 0, HashMap<String, Any>(), true)
    }

    fun sendPictureDetailsShowLog(
    ) {
        val map = HashMap<String, Any>()
        sendActLog("picture_details_show", 0, map, true)
    }

    fun sendQuestionCollectionBottomDialogLog(
        state: Int
    ) {
        rxLifeScope.launch {
        }
    }

    fun sendPostingCircleShowLog(gameId: String, gameName: String, source: String) {
        val map = HashMap<String, Any>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["source"] = source
        sendActLog("posting_circle_show", 0, map, true)
    }

    fun sendPostingCircleClickLog(
        gameId: String,
        gameName: String,
        element: String,
        label: String,
        source: String
    ) {
        val map = HashMap<String, Any>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["element"] = element
        map["label"] = label
        map["source"] = source
        sendActLog("posting_circle_click", 0, map, true)
    }

    fun sendPostSuccessfullyShowLog(
        gameId: String,
        gameName: String,
        label: String,
        source: String
    ) {
        val map = HashMap<String, Any>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["label"] = label
        map["source"] = source
        sendActLog("post_successfully_show", 0, map, true)
    }

    fun sendPostingPageShowLog(gameId: String, gameName: String) {
        val map = HashMap<String, Any>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        sendActLog("posting_page_show", 0, map, true)
    }

    fun sendMallEntranceTwoClickLog() {
        sendActLog("mallentrance_two_click", 0, HashMap<String, Any>(), true)
    }

    fun openApp(type: Int) {
        rxLifeScope.launch {
        }
    }

    fun showGetOffLog(type: Int, isMenuButton: Boolean, timerTime: Int) {
        rxLifeScope.launch {
        }
    }

    fun startGameByIrdc(
        status: Int,
        isJoinRoomSuccess: Boolean,
        mobileirdcUUId: String
    ) {
        rxLifeScope.launch {
        }
    }

    fun sendSignLoadLog(element: String, statusNow: String, reward: String) {
        val map = HashMap<String, Any>()
        map["element"] = element
        map["status_now"] = statusNow
        map["reward"] = reward
        sendActLog("sign_load", 0, map, true)
    }

    fun sendUserCenterOftenLog(index: Int, gameName: String) {
        rxLifeScope.launch {
        }
    }

    /**
     * 验证码登录log上传
     */
    fun sendVerificationCodeLog(type: Int, info: String) {
        rxLifeScope.launch {
        }
    }

    /**
     * 我的页面曝光数据上报
     */
    fun sendUserInfoPageAdvertisingSpaceLog() {
        rxLifeScope.launch {
        }
    }

    fun sendToMallPageLog(
    ) {
        rxLifeScope.launch {
        }
    }

    /**
     * 上传存档log
     */
    fun sendUploadGameCache(
        code: Int,
        payType: Int?,
        payCode: Int?,
        errorCode: Int?,
        storeStatus: Int?
    ) {
        rxLifeScope.launch {
        }
    }

    /**
     * 上传mobileirdc创建与结束连接的log
     */
    fun sendWebrtcWsOpen(
        isOpen: Boolean,
        netWorkStatus: Boolean,
        mobileirdcUUId: String,
        netWorkDelay: Int
    ) {
        rxLifeScope.launch {
        }
    }

    fun sendTimingOffLog(type: Int, time: Long) {
        rxLifeScope.launch {
        }
    }

    fun sendLog(act: String, type: Int) {
        rxLifeScope.launch {
        }
    }

    fun uploadLogCatFile() {
        // Runs on the IO dispatcher in viewModelScope, so the work stays off the main thread and
        // is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    fun reportDownloadDeadLine(timeCost: Long) {
        val data = HashMap<String, Any>()
        // down_state separates outcomes of the same update_load event: 1 carries dead_line, 2
        // carries error_msg. For example, a timeCost of 3500 gives {down_state=1, dead_line=3500}.
        data["down_state"] = 1
        data["dead_line"] = timeCost
        sendUpdateLog("update_load", data)
    }

    fun reportDownloadError(errorMessage: String?) {
        val data = HashMap<String, Any>()
        data["down_state"] = 2
        // The map holds non-null values only, so a null message is replaced with the literal
        // "unknown".
        data["error_msg"] = errorMessage ?: "unknown"
        sendUpdateLog("update_load", data)
    }

    /**
     * 升级弹窗出现数据上报接口
     */
    fun reportAppearPopup() {
        val data = HashMap<String, Any>()
        data["appear_popup"] = 1
        // Sends through the app-wide App.instance.logViewModel rather than this instance, so the
        // report goes out from that shared view model whichever instance is called.
        App.instance.logViewModel.sendUpdateLog("update_show", data)
    }

    fun reportClickBtn1() {
        val data = HashMap<String, Any>()
        // click_btn is the only thing that separates the four update_click reports; it holds 1 to
        // 4 across reportClickBtn1 to reportClickBtn4.
        data["click_btn"] = 1
        sendUpdateLog("update_click", data)
    }

    /**
     * 启动下载开始数据数据接口
     */
    fun reportStartDownloading() {
        // Shares the update_load event name with the download result reports but sets
        // start_downloading instead of down_state, so a single report has only one of the two
        // keys.
        val data = HashMap<String, Any>()
        data["start_downloading"] = 1
        sendUpdateLog("update_load", data)
    }

    fun reportClickBtn2() {
        val data = HashMap<String, Any>()
        data["click_btn"] = 2
        sendUpdateLog("update_click", data)
    }

    fun reportClickBtn3() {
        val data = HashMap<String, Any>()
        data["click_btn"] = 3
        sendUpdateLog("update_click", data)
    }

    fun reportClickBtn4() {
        val data = HashMap<String, Any>()
        data["click_btn"] = 4
        sendUpdateLog("update_click", data)
    }

}
