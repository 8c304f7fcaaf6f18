/*
 * Collects the app's analytics and diagnostic events. Each public method builds a parameter map
 * for one named event and hands it to the logging calls of HttpRequestManger. Most simple UI
 * events go through sendActLog, which turns a null code into 0 and launches postLog in
 * rxLifeScope, so callers return before anything is sent. Other methods call postLog, postEvent,
 * requestLog, sendLogRequest or postUserInfo directly from their own coroutines. Session details
 * come from getCloudGameInfo, which caches the first session it finds in cacheGameInfo; several
 * WebRTC callbacks read that field directly, so they only carry session fields after some earlier
 * call has filled it.
 */
package com.dravovel.mobileirdc.event

import android.text.TextUtils
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import app.db.converter.GameRecord
import app.state.StatusInfo
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CloudStateUtils
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.model.bean.ApkUpdateBean
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.MainNavConfig
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.dialog.GameDialog
import com.tencent.tcgsdk.api.PerfValue
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import session.GameSession

/**
 * Each method builds a fresh map of event parameters and hands it to sendActLog under a fixed
 * event name, so one call sends one event. Every sendActLog call passes 0 and true unchanged. Keys
 * and event names are sent exactly as written, so changing the spelling of one sends it as a
 * different key or event.
 * Each helper builds a new HashMap per call and passes an event name, 0, the map and true to
 * sendActLog. A call therefore never sees fields left over from an earlier event.
 */
class LogViewModel : BaseViewModel() {
    /**
     * TENCENT_STATS is the event name that sendTencentStatsInfo posts under. ssrcKey and SSRC hold
     * the same string, so either one used as a map key produces the same entry.
     */
    companion object {
        const val TENCENT_STATS = "tencent_stats"
        const val CLOUD_PC_VIDEO = "cloud_pc_video"
        const val ssrcKey = "ssrc"
        const val SSRC = "ssrc"
    }

    //region 账号绑定
    /**
     * ® 上报 [accountbinding_ad_show]
     */
    fun reportAccountBindingAdShow(gameId: String, gameName: String) {
        // Mixes snake case game_id with camel case gameName. The account-binding, automatic-logon
        // and account-switching helpers in this region all send this same pair, so a rename has to
        // be made in each of them to stay consistent.
        val jsonMap = hashMapOf<String, Any?>()
        jsonMap["game_id"] = gameId
        jsonMap["gameName"] = gameName
        // sendActLog only launches a coroutine, so this method returns before the request is made,
        // and the caller gets no result or failure back.
        sendActLog("accountbinding_ad_show", 0, jsonMap = jsonMap, isUseSensors = true)
    }

    /**
     * ® 上报 [accountbinding_ad_click]
     */
    fun reportAccountBindingAdClick(element: String, gameId: String, gameName: String) {
        // Same payload as the ad-show event plus element, which identifies what was clicked; the
        // caller supplies it as free text and it is sent unchanged.
        val jsonMap = hashMapOf<String, Any?>()
        jsonMap["element"] = element
        jsonMap["game_id"] = gameId
        jsonMap["gameName"] = gameName
        sendActLog("accountbinding_ad_click", 0, jsonMap = jsonMap, isUseSensors = true)
    }

    /**
     * ® 上报 [accountbinding_show]
     */
    fun reportAccountBindingShow(source: String, gameId: String, gameName: String) {
        // source is passed through exactly as the caller gives it; the event name is the only
        // thing that separates this from the ad variants above.
        val jsonMap = hashMapOf<String, Any?>()
        jsonMap["source"] = source
        jsonMap["game_id"] = gameId
        jsonMap["gameName"] = gameName
        sendActLog("accountbinding_show", 0, jsonMap = jsonMap, isUseSensors = true)
    }

    /**
     * ® 上报 [accountbinding_click]
     */
    fun reportAccountBindingClick(element: String, gameId: String, gameName: String) {
        // Keys and their order match reportAccountBindingAdClick; only the event name differs, so
        // the backend tells the two apart by act alone.
        val jsonMap = hashMapOf<String, Any?>()
        jsonMap["element"] = element
        jsonMap["game_id"] = gameId
        jsonMap["gameName"] = gameName
        sendActLog("accountbinding_click", 0, jsonMap = jsonMap, isUseSensors = true)
    }
    //endregion

    private fun loadSpareadGame() = AppDatabase.getInstance().dao().spareadGame()
    /**
     * ® 上报 [automaticlogon_show]
     */
    fun reportAutomaticLogonShow(gameId: String, gameName: String) {
        // Builds the map with pairs at construction instead of separate puts; the resulting
        // HashMap and the event sent are the same as in the put-style helpers.
        val jsonMap = hashMapOf<String, Any?>(
            "game_id" to gameId,
            "gameName" to gameName,
        )
        sendActLog("automaticlogon_show", 0, jsonMap = jsonMap, isUseSensors = true)
    }

    /**
     * ® 上报 [automaticlogon_click]
     */
    fun reportAutomaticLogonClick(element: String, gameId: String, gameName: String) {
        // Three pairs give a map of element, game_id and gameName; values are the caller's strings
        // untouched.
        val jsonMap = hashMapOf<String, Any?>(
            "element" to element,
            "game_id" to gameId,
            "gameName" to gameName,
        )
        sendActLog("automaticlogon_click", 0, jsonMap = jsonMap, isUseSensors = true)
    }

    //region 账号切换
    /**
     * ® 上报 [accountswitching_show]
     */
    fun reportAccountSwitchingShow(gameId: String, gameName: String) {
        // Same two-field payload as the automatic-logon show event, under the
        // accountswitching_show name.
        val jsonMap = hashMapOf<String, Any?>()
        jsonMap["game_id"] = gameId
        jsonMap["gameName"] = gameName
        sendActLog("accountswitching_show", 0, jsonMap = jsonMap, isUseSensors = true)
    }

    /**
     * ® 上报 [accountswitching_click]
     */
    fun reportAccountSwitchingClick(element: String, gameId: String, gameName: String) {
        // Payload identical to the other *_click helpers in this region; only the act string
        // changes.
        val jsonMap = hashMapOf<String, Any?>()
        jsonMap["element"] = element
        jsonMap["game_id"] = gameId
        jsonMap["gameName"] = gameName
        sendActLog("accountswitching_click", 0, jsonMap = jsonMap, isUseSensors = true)
    }
    //endregion

    private fun getLogDao() = AppDatabase.getInstance().dao().cloudGameInfo()

    /**
     * ® 上报 [connect_webrtc_ws_timeout]
     * @param reason 错误原因
     * @param code 错误码
     * @param isMainDomain 错误的域名是否是主域名
     * @param mobileirdcUUId M端的mobileirdcUUId
     * @param currentTrTryConnectCount 当前尝试连接的次数
     */
    fun connectWebrtcWsTimeOut(
        reason: String,
        code: Int,
        isMainDomain: Boolean,
        mobileirdcUUId: String,
        currentTrTryConnectCount: Int,
    ) {
        // The database read and the send both happen inside the coroutine, so the caller is not
        // held up by the lookup.
        rxLifeScope.launch {
            val jsonMap = hashMapOf<String, Any?>()
            // When the DAO returns null, none of these session keys are added; the map then
            // carries only the four parameter fields below.
            getLogDao()?.also {
                // deviceHostName and hostname are both filled from the same hostname field, so
                // they always carry equal values in this event.
                jsonMap["deviceHostName"] = it.hostname
                jsonMap["serverId"] = it.serverId
                jsonMap["hostname"] = it.hostname
                jsonMap["isCloudGame"] = it.isCloudGame
                // gameId is added only for cloud-game sessions; a non-cloud record still sends
                // isCloudGame=false but no gameId key.
                if (it.isCloudGame) {
                    jsonMap["gameId"] = it.gameId
                }
            }
            // These keys come from the parameters and are present whether or not a record was
            // found. With no record the map holds exactly reason, isMainDomain, mobileirdcUUId and
            // currentTrTryConnectCount.
            jsonMap["reason"] = reason
            jsonMap["isMainDomain"] = isMainDomain
            jsonMap["mobileirdcUUId"] = mobileirdcUUId
            jsonMap["currentTrTryConnectCount"] = currentTrTryConnectCount
            // code is passed as the request's code argument rather than as a map entry. This event
            // is sent through sendLogRequest, not the postLog path that sendActLog uses.
            HttpRequestManger.getInstance().sendLogRequest(
                "connect_webrtc_ws_timeout",
                code,
                jsonMap = jsonMap
            )
        }
    }

    //region 云玩测评
    /**
     * ® 上报 [evaluation_circle_show]
     */
    fun reportEvaluationCircleShow(gameId: String, gameName: String, source: String) {
        // Named arguments make the call order-independent; the map literal infers HashMap<String,
        // String>, which sendActLog accepts as Map<String, Any?>.
        sendActLog(
            act = "evaluation_circle_show",
            errorCode = 0,
            jsonMap = hashMapOf(
                "game_id" to gameId,
                "gameName" to gameName,
                "source" to source,
            ),
            isUseSensors = true
        )
    }

    /**
     * ® 上报 [evaluation_circle_click]
     */
    fun reportEvaluationCircleClick(
        gameId: String,
        gameName: String,
        element: String,
        label: String,
        source: String,
    ) {
        // Five string fields, with game_id and gameName first; source and label are passed through
        // unmodified.
        sendActLog(
            act = "evaluation_circle_click",
            errorCode = 0,
            jsonMap = hashMapOf(
                "game_id" to gameId,
                "gameName" to gameName,
                "element" to element,
                "label" to label,
                "source" to source,
            ),
            isUseSensors = true
        )
    }
    //endregion

    /*****************************活动&埋点*********************************/
    fun reportEvaluationClick(element: String, gameId: String, gameName: String, label: String) {
        // sendActLog runs inside apply, so the receiver map itself is what gets sent. The
        // HashMap<String, Any> type rules out null values in these apply-style helpers.
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            put("label",label)
            sendActLog("evaluation_click",0,this,true)
        }
    }
    /**
     * Two-field show event; no element is sent, unlike reportEvaluationClick.
     */
    fun reportEvaluationShow(gameId: String, gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("evaluation_show",0,this,true)
        }
    }
    /**
     * The map stays empty, so the event carries only its name and code 0.
     */
    fun reportGameCircleRefreshShow() {
        hashMapOf<String, Any>().apply {
            sendActLog("gamecircle_refresh_show",0,this,true)
        }
    }
    /**
     * The single element value is the whole payload.
     */
    fun reportGameCircleClick(element: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            sendActLog("gamecircle_click",0,this,true)
        }
    }
    /**
     * Another empty-payload event, sent as gamecircle_show.
     */
    fun reportGameCircleShow() {
        hashMapOf<String, Any>().apply {
            sendActLog("gamecircle_show",0,this,true)
        }
    }

    /**
     * element, game_id and gameName are sent under the gamedetail_dlc_show name.
     */
    fun reportDlcShow(
        element: String,
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("element", element)
            put("game_id", gameId)
            put("gameName", gameName)
            sendActLog("gamedetail_dlc_show", 0, this, true)
        }
    }

    /**
     * gameId is an Int here, while many other helpers take it as a String, so the same game_id key
     * arrives as a number in this event and as text in others.
     */
    fun reportCommunityEntryClick(gameId: Int) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("gamecommunity_entry_click",0,this,true)
        }
    }
    /**
     * stayTime is sent as the String given; no unit or conversion is applied here.
     */
    fun reportGameCircleStayTime(stayTime: String) {
        hashMapOf<String, Any>().apply {
            put("stay_time",stayTime)
            sendActLog("gamecircle_time",0,this,true)
        }
    }
    /**
     * The Int game_id is the only field, the same as in the entry-click event.
     */
    fun reportCommunityEntryShow(gameId: Int) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("gamecommunity_entry_show",0,this,true)
        }
    }
    /**
     * Matches reportDlcShow field for field; only the act string differs.
     */
    fun reportDlcClick(element: String,
                       gameId: String,
                       gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_dlc_click",0,this,true)
        }
    }

    /**
     * Two-field show event for the feedback button.
     */
    fun reportFeedbackButtonShow(gameId: String,
                       gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackbtn_show",0,this,true)
        }
    }
    /**
     * Same two fields as the show event, sent under the act string written below.
     */
    fun reportFeedbackButtonClick(gameId: String,
                       gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackbtm_click",0,this,true)
        }
    }
    /**
     * game_id and gameName only, under gamedetail_feedbackover_click.
     */
    fun reportFeedbackOverClick(gameId: String,
                                  gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackover_click",0,this,true)
        }
    }
    /**
     * Adds element to the usual game pair for the feedback popup click.
     */
    fun reportFeedbackPopClick(element: String,
                                gameId: String,
                                gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackpop_click",0,this,true)
        }
    }
    /**
     * Show counterpart of reportFeedbackOverClick, with the same two fields.
     */
    fun reportFeedbackOverShow(gameId: String,
                               gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackover_show",0,this,true)
        }
    }
    /**
     * Feedback popup show event, with no element.
     */
    fun reportFeedbackPopShow(gameId: String,
                               gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackpop_show",0,this,true)
        }
    }
    /**
     * element, game_id and gameName for the guide click.
     */
    fun reportGuideClick(element: String,
                         gameId: String,
                         gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_guide_click",0,this,true)
        }
    }

    /**
     * Puts game_id first and element last; HashMap does not keep insertion order, so this ordering
     * has no effect on what is sent.
     */
    fun reportInternetPopClick(
        element: String,
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("element",element)
            sendActLog("game_internetpop_click",0,this,true)
        }
    }

    /**
     * label is sent alongside the game pair, with no element.
     */
    fun reportNiceClick(
        gameId: String,
        gameName: String,
        label: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("label", label)
            sendActLog("gamedetail_nice_click",0,this,true)
        }
    }

    /**
     * Guide show takes an element as well, unlike most show helpers here.
     */
    fun reportGuideShow(element: String,
                         gameId: String,
                         gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_guide_show",0,this,true)
        }
    }
    /**
     * Lock click carries element plus the game pair.
     */
    fun reportLockClick(element: String,
                       gameId: String,
                        gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_lock_click",0,this,true)
        }
    }

    /**
     * Lock show carries only the game pair.
     */
    fun reportLockShow(
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_lock_show",0,this,true)
        }
    }

    /**
     * gameId is an Int in the purchase events, so game_id goes out as a number here.
     */
    fun reportPurchaseClick(gameId: Int,
                            gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_purchase_click",0,this,true)
        }
    }

    /**
     * Same Int game_id and gameName as the purchase click.
     */
    fun reportPurchaseShow(
        gameId: Int,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_purchase_show",0,this,true)
        }
    }

    /**
     * Welfare show event for the game detail page.
     */
    fun reportWelfareShow(
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("game_detailwelfare_show",0,this,true)
        }
    }

    /**
     * Click counterpart, with the same two fields.
     */
    fun reportWelfareClick(
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("game_detailwelfare_click",0,this,true)
        }
    }

    /**
     * Five fields; statusNow is sent under the snake case key status_now.
     */
    fun reportWelfareTaskClick(
        gameId: String,
        gameName: String,
        element:String,
        reward:String,
        statusNow: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("element",element)
            put("reward",reward)
            put("status_now",statusNow)
            sendActLog("game_detailwelfare_taskclick",0,this,true)
        }
    }
    /**
     * Task show sends the element but no reward or status.
     */
    fun reportWelfareTaskShow(
        gameId: String,
        gameName: String,
        element:String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("element",element)
            sendActLog("game_detailwelfare_taskshow",0,this,true)
        }
    }

    /**
     * Pay popup click, with element first.
     */
    fun reportPayPopClick(
        element: String,
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamepay_pop_click",0,this,true)
        }
    }
    /**
     * is_red is sent as a Boolean value, not a string.
     */
    fun reportMallEntryClick(
        element: String,
        isRed: Boolean
    ) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("is_red",isRed)
            sendActLog("gamemall_entry_click",0,this,true)
        }
    }

    /**
     * Internet popup show, with the game pair only.
     */
    fun reportInternetPopShow(gameId: String,
                            gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("game_internetpop_show",0,this,true)
        }
    }

    /**
     * Pay popup show also takes an element, matching the click helper.
     */
    fun reportPayPopShow(element:String,
                              gameId: String,
                              gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamepay_pop_show",0,this,true)
        }
    }

    /**
     * 按键布局
     * game_id (Int) 游戏id status_now(String)
     */
    fun reportHandleButtonClick(gameId: Int,statusNow: String){
        // Int game_id plus status_now for the handle button.
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("status_now",statusNow)
            sendActLog("handle_btn_click",0,this,true)
        }
    }

    /**
     * 按键布局
     * game_id (Int) 游戏id status_now(String)
     */
    fun reportHandleButtonShow(gameId: Int,statusNow: String){
        // Same payload as the click, under handle_btn_show.
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("status_now",statusNow)
            sendActLog("handle_btn_show",0,this,true)
        }
    }

    /**
     * Help button events send only the Int game_id.
     */
    fun reportHelpButtonClick(gameId: Int){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("help_btn_click",0,this,true)
        }
    }
    /**
     * Show counterpart of reportHelpButtonClick.
     */
    fun reportHelpButtonShow(gameId: Int){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("help_btn_show",0,this,true)
        }
    }

    /**
     * element plus the Int game_id.
     */
    fun reportHelpPopClick(element: String,gameId: Int){
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            sendActLog("help_pop_click",0,this,true)

        }
    }
    /**
     * Help popup show, with only game_id.
     */
    fun reportHelpPopShow(gameId: Int){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("help_pop_show",0,this,true)
        }
    }

    /**
     * Four string fields; trackLike further down forwards straight to this method.
     */
    fun reportLikeSuccessClick(gameId: String,gameName: String,label: String,source: String){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("label",label)
            put("source",source)
            sendActLog("like_successfully_click",0,this,true)
        }
    }

    /**
     * is_account is a String supplied by the caller and is not converted to a Boolean.
     */
    fun reportLoginInterfaceShow(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_interface_show",0,this,true)
        }
    }

    /**
     * The act uses shutclick while the method name says Close; the act string is what the backend
     * receives.
     */
    fun reportLoginInterfaceCloseClick(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_interface_shutclick",0,this,true)
        }
    }

    /**
     * Single is_account field under login_over_show.
     */
    fun reportLoginOverShow(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_over_show",0,this,true)
        }
    }

    /**
     * Verification click from the login interface, with is_account.
     */
    fun reportLoginVerificationClick(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_interface_verificationclick",0,this,true)
        }
    }

    /**
     * One-key login click from the login popup.
     */
    fun reportLoginOneKeyClick(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_pop_onekeyclick",0,this,true)
        }
    }

    /**
     * Login popup show event with is_account.
     */
    fun reportLoginPopShow(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_pop_show",0,this,true)
        }
    }

    /**
     * The caller chooses the act; the ids and the time range go into the map, and three constant
     * entries are appended to every call.
     */
    fun reportStateEvent(
        act: String,
        sourceId: Int,
        btnId: Int,
        stateId: Int,
        startTime: Long,
        endTime: Long
    ) {

        // start_time and end_time are sent as the Long values given. The map is typed
        // HashMap<String, Any>, so none of these entries can be null.
        val map = hashMapOf<String, Any>().apply {
            put("source_id ",sourceId)
            put("btn_id",btnId)
            put("state_id",stateId)
            put("start_time",startTime)
            put("end_time",endTime)
            // mod_id, tier_id and set_id are put after the caller's values, so no argument can
            // change them; each state event carries 100002, 1 and 1.
            put("mod_id",100002)
            put("tier_id",1)
            put("set_id",1)
        }

        // the trailing flag is left at its default
        sendEventLog(act, map)
    }

    /**
     * Routes to sendActLog with code fixed at 0; only the sensors flag is adjustable, and it
     * defaults to true.
     */
    fun sendEventLog(act: String, map: Map<String, Any?>, isUseSensors: Boolean = true) {
        sendActLog(act, 0, map, isUseSensors)
    }

    /**
     * 发送进入游戏类型log
     */
    fun sendEnterGameType(gameType: Int, extra: Int) {
        // gameType becomes the log code. is_reconnect falls back to false when no cloud session is
        // found, for example on a first launch with no stored session.
        rxLifeScope.launch {
            val map = hashMapOf<String, Any?>()
            map["is_reconnect"] = getCloudGameInfo()?.getReconnect() ?: false
            // Calls postLog on instance directly rather than going through sendActLog; the
            // coroutine is already launched above.
            HttpRequestManger.instance.postLog("enter_game_type", gameType, map)
        }
    }

    /**
     * 发送banner点击log
     */
    fun sendBannerLog(position: Int) {
        // The position goes into a one-entry map inside sendBannerLogWork; code is 0.
        rxLifeScope.launch {
            sendBannerLogWork(position)
        }
    }

    /**
     * 发送重连游戏或电脑事件
     */
    fun sendReconnectGameOrComputer() {
        // A fresh map per call. With no SpareadGame record it sends {irdc_type=0}; with a record
        // of id 7, for example, it sends irdc_type=1, gamePlatformType and gameId=7.
        rxLifeScope.launch {
            val map = HashMap<String, Any?>()
            val game: SpareadGame? = loadSpareadGame()
            if (game == null) {
                map["irdc_type"] = 0
            } else {
                map["irdc_type"] = 1
                map["gamePlatformType"] = game.gamePlatformType
                map["gameId"] = game.id
            }
            // Code is fixed at 0; the game or computer distinction is carried only by irdc_type.
            HttpRequestManger.instance.postLog("reconnect_game_or_computer", 0, map)
        }
    }

    /**
     * 上报快速绑定点击事件
     * 元素值
     * 游戏ID
     * 游戏名称
     */
    fun sendQuickBindingClick(element: String, gameId: String, gameName: String) {
        // Same three fields as the other binding click helpers, built with explicit puts.
        val map = hashMapOf<String, Any?>()
        map["element"] = element
        map["game_id"] = gameId
        map["gameName"] = gameName
        sendActLog("quickbinding_click", 0, map, true)
    }

    /**
     * 上报快速绑定展示事件
     * 游戏ID
     * 游戏名称
     */
    fun sendQuickBindingShow(gameId: String, gameName: String) {
        // Show event with the game pair only.
        val map = hashMapOf<String, Any?>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        sendActLog("quickbinding_show", 0, map, true)
    }

    /**
     * 上报release点击事件
     * 游戏ID
     * 游戏名称
     * 标签
     */
    fun sendReleaseClick(gameId: String, gameName: String, label: String) {
        // label is added to the game pair for release_click.
        val map = hashMapOf<String, Any?>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["label"] = label
        sendActLog("release_click", 0, map, true)
    }

    /**
     * 注册弹窗展示事件
     */
    fun sendRegisterPopShow() {
        // An empty HashMap sends just the act name.
        sendActLog("register_pop_show", 0, HashMap(), true)
    }

    /**
     * 回复成功展示上报
     */
    fun sendReplySuccessfullyShow(gameId: String, gameName: String, label: String, source: String) {
        // Four string fields for the reply success event.
        val map = hashMapOf<String, Any?>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["label"] = label
        map["source"] = source
        sendActLog("reply_successfully_show", 0, map, true)
    }

    /**
     *  上报广告
     */
    fun sendAdLog(positionId: Int, adId: String, errorCode: Int, errorMessage: String, isUseSensors: Boolean) {
        // Uses viewModelScope, but sendAdLogWork is not suspending and calls sendActLog, which
        // launches again in rxLifeScope, so the post runs in a second coroutine. The arguments are
        // passed in a different order than this method's parameters, so a signature change has to
        // keep the positional order aligned.
        viewModelScope.launch {
            sendAdLogWork(adId, errorMessage, errorCode, isUseSensors, positionId)
        }
    }

    /**
     * 检测更新接口上报数据
     */
    fun sendUpdateCheckBean(apkUpdateBean: ApkUpdateBean?) {
        // A null bean sends nothing at all, not even update_check.
        if (apkUpdateBean == null) return
        val map = hashMapOf<String, Any?>()
        // TextUtils.isEmpty is true for null or "", so in either case get_link is false and
        // download_link is left out of the map.
        val getLink: Boolean = !TextUtils.isEmpty(apkUpdateBean.apkUrl)
        map["get_link"] = getLink
        if (getLink) {
            map["download_link"] = apkUpdateBean.apkUrl
        }
        // 与当前版本号 43352 比较
        val newVersion = (apkUpdateBean.versionCode?.toInt() ?: 0) > 43352

        // update_version is true only when the server's versionCode is above 43352. A null
        // versionCode is treated as 0, so update_version is false.
        map["update_version"] = newVersion
        // sendUpdateLog copies the map and posts it under update_check with code 0.
        sendUpdateLog("update_check", map)
    }

    /**
     * 检测更新接口上报数据
     */
    fun sendUpdateCheck(info: UpdateDataInfo?) {
        // Same flow as sendUpdateCheckBean for UpdateDataInfo; a null info returns before any map
        // is built.
        if (info == null) return
        val map = hashMapOf<String, Any?>()
        // get_link and the optional download_link follow the same empty-or-null rule as in
        // sendUpdateCheckBean.
        val getLink: Boolean = !TextUtils.isEmpty(info.apkUrl)
        map["get_link"] = getLink
        map["get_link"] = getLink
        if (getLink) {
            map["download_link"] = info.apkUrl
        }
        // 与当前版本号 43352 比较
        val newVersion = info.versionCode.toInt() > 43352
        // The comparison is strictly greater, so versionCode 43352 gives false and 43353 gives
        // true. Here versionCode is used without a null fallback.
        map["update_version"] = newVersion
        sendUpdateLog("update_check", map)
    }

    /**
     * 云游戏首页进入游戏详情上报
     */
    fun sendCloudGameHomeToGameDetail(spareadGame: SpareadGame) {
        // Posts cloudgame_home_to_gamedetail with the game's id as game_id and code 0.
        rxLifeScope.launch {
            sendCloudGameHomeToGameDetailWork(spareadGame)
        }
    }

    /**
     * 礼包页面
     */
    fun sendCardPackagePageLog(pageType: Int) {
        // pageType is sent as the log code with an empty map.
        rxLifeScope.launch {
            sendCardPackagePageLogWork(pageType)
        }
    }

    /**
     * 云游戏首页游戏卡片点击上报
     */
    fun sendCloudGameHomeToGameDetailRecord(gameSpareadRecord: SpareadRecordListData.SpareadRecord) {
        // Sends the record's gameId, spareadId and index.
        rxLifeScope.launch {
            sendCloudGameHomeToGameDetailRecordWork(gameSpareadRecord)
        }
    }

    /**
     *  首页专题模块上报
     */
    fun sendCloudGameSpecialModuleLog(type: Int, id: Int, position: Int, index: Int) {
        // type becomes the code, while id, position and index go in the map.
        rxLifeScope.launch {
            sendCloudGameSpecialModuleLogWork(type, id, position, index)
        }
    }

    /**
     * 重连游戏
     */
    fun sendCloudGameReconnectLog(type: Int, status: Int) {
        // The worker takes status before type, the reverse of this method's order; type ends up as
        // the code and status as the map entry.
        rxLifeScope.launch {
            sendCloudGameReconnectLogWork(status, type)
        }
    }

    /**
     *  配置切换统计-cloudpc
     */
    fun sendCloudPcConfigSwitchLog(name: String) {
        // The name is the only field, with code 0.
        rxLifeScope.launch {
            sendCloudPcConfigSwitchLogWork(name)
        }
    }

    /**
     * 云电脑连接上报
     */
    fun sendCloudPcConnectLog(type: Int, machineData: MachineDataBean?, serverListBean: ServerListBean?) {
        // Either bean may be null; sendCloudPcLog then sends a null configId or serverId entry
        // instead of leaving the key out.
        rxLifeScope.launch {
            sendCloudPcConnectLogWork(machineData, serverListBean, type)
        }
    }

    /**
     * 进入游戏
     */
    fun sendCloudPcPlayLog(type: Int, machineData: MachineDataBean?, serverListBean: ServerListBean?) {
        // Same payload as the connect log, under cloudpc_play.
        rxLifeScope.launch {
            sendCloudPcPlayLogWork(machineData, serverListBean, type)
        }
    }

    /**
     * 查看广告上报
     * position_id	int	广告位
     * ad_id	int	广告ID
     */
    fun sendAdShow(positionId: Int, adId: Int) {
        // Goes through sendPayWebLog, which posts with postEvent rather than postLog. adId is an
        // Int here, whereas sendAdLog takes it as a String.
        val map = hashMapOf<String, Any?>()
        map["position_id"] = positionId
        map["ad_id"] = adId
        sendPayWebLog("ad_show", 0, map)
    }

    /**
     * 上报首帧状态
     * @param mobileirdcUUId 房间ID
     * @param isSuccess 结果
     * @param timeMillis 耗时
     */
    fun sendControlFirstFrameStatus(
        type: Int,
        mobileirdcUUId: String,
        isSuccess: Boolean,
        isFirstFrame: Boolean,
        errorCode: Int,
        timeMillis: Long
    ) {
        // The worker's parameter order differs from this method's, so keep the positional mapping
        // intact when editing either signature.
        rxLifeScope.launch {
            sendControlFirstFrameStatusWork(mobileirdcUUId, isSuccess, isFirstFrame, timeMillis, errorCode, type)
        }
    }

    /**
     * 云电脑重连上报
     */
    fun sendCloudPcReConnectLog(type: Int, machineData: MachineDataBean?, serverListBean: ServerListBean?) {
        // Reconnect variant of the cloud PC logs, under cloudpc_reconnect.
        rxLifeScope.launch {
            sendCloudPcReConnectLogWork(machineData, serverListBean, type)
        }
    }
    /**
     * 连接房间结果发送
     */
    fun sendConnectedRoomSuccess(isSuccess: Boolean, isFirstConnect: Boolean, mobileirdcUUId: String) {
        // isSuccess is turned into code 1 or 0 in the worker; the other two values go in the map.
        rxLifeScope.launch {
            sendConnectedRoomSuccessWork(isSuccess, isFirstConnect, mobileirdcUUId)
        }
    }

    /**
     * 预约游戏点击上报
     */
    fun sendCloudGameHomeToGameDetailBooking(spareadGame: NewGameBooking) {
        // The whole NewGameBooking object is put into the map under "game"; how it is serialized
        // is left to postLog.
        rxLifeScope.launch {
            sendCloudGameHomeToGameDetailBookingWork(spareadGame)
        }
    }

    /**
     *    创建会话成功上报
     */
    fun sendCreateSessionSuccess(statusInfo: StatusInfo?) {
        // A null statusInfo still sends the event, with a null statusInfo entry.
        rxLifeScope.launch {
            sendCreateSessionSuccessWork(statusInfo)
        }
    }

    /**
     * 数据通道打开上报
     * @param mobileirdcUUId 房间ID
     * @param isSuccess 结果
     */
    fun sendDataChannelOpen(isSuccess: Boolean, isFirstOpen: Boolean, mobileirdcUUId: String) {
        // Same 1/0 code scheme as sendConnectedRoomSuccess.
        rxLifeScope.launch {
            sendDataChannelOpenWork(isSuccess, isFirstOpen, mobileirdcUUId)
        }
    }

    /**
     * 收藏游戏点击上报
     */
    fun sendCloudGameHomeToCollectionGame(gameSpareadRecord: SpareadRecordListData.SpareadRecord.SpareadModule) {
        // Sends the module's id and name as module_id and module_name.
        rxLifeScope.launch {
            sendCloudGameHomeToCollectionGameWork(gameSpareadRecord)
        }
    }

    /**
     * 发现页切换tab
     */
    fun sendDiscoveryTabSwitch(text: String) {
        // The tab text is the only field.
        rxLifeScope.launch {
            sendDiscoveryTabSwitchWork(text)
        }
    }

    /**
     * 调度机器错误上报
     */
    fun sendDispatchMachineError(isError: Boolean) {
        // isError becomes code 1 or 0, with an empty map.
        rxLifeScope.launch {
            sendDispatchMachineErrorWork(isError)
        }
    }

    /**
     * 点击进入游戏卡顿加载
     */
    fun sendLoadingToStartGameHindrance(act: String, step: Int, logHashMap: HashMap<String, Any?>) {
        // The caller's map is passed by reference and not copied, unlike in sendUpdateLog, so the
        // caller should not keep changing it after this call.
        rxLifeScope.launch {
            sendLoadingToStartGameHindranceWork(logHashMap, act, step)
        }
    }

    /**
     * 游戏详情页广告点击事件
     */
    fun sendGameDetailAdClick(gameId: Int, gameName: String, positionName: String) {
        // Unlike the Int-only helpers, this one also sends gameName and positionName.
        val map = hashMapOf<String, Any?>()
        // game_id is sent as the Int given.
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["positionName"] = positionName
        sendActLog("gamedetail_ad_click", 0, map, true)
    }

    /**
     * 支付请求记录
     */
    fun sendFcGameMobileirdcGetOffPay(code: Int, payType: Int?, payCode: Int?, errorCode: Int?) {
        // Only the non-null optional values are included; code goes as the log code.
        rxLifeScope.launch {
            sendFcGameMobileirdcGetOffPayWork(payType, payCode, errorCode, code)
        }
    }

    /**
     * FxCg日志
     */
    fun sendFxCg(type: Int) {
        // type becomes the code of fx_cg, with an empty map.
        rxLifeScope.launch {
            sendFxCgWork(type)
        }
    }

    /**
     * 首帧渲染成功耗时
     */
    fun sendFirstFrameRenderedShowTime(time: Long, isShown: Boolean) {
        // time and isShown are sent with code 0.
        rxLifeScope.launch {
            sendFirstFrameRenderedShowTimeWork(time, isShown)
        }
    }

    /**
     * irdc start_game_loading上报
     * @param act 上报事件
     * @param  type 事件类型
     * @param step 已执行的步骤
     * @param total 总共多少步
     * @param isSuccess 是否成功
     */
    fun sendGameLoadingLog(act: String, type: Int, step: Int, total: Int, isSuccess: Boolean) {
        // The caller's act is used as the event name and type as the code; step, total and
        // isSuccess go in the map.
        rxLifeScope.launch {
            sendGameLoadingLogWork(step, total, isSuccess, act, type)
        }
    }

    /**
     * 发送埋点
     */
    fun sendLog(tag: String, map: Map<String, Any?>, isUseSensors: Boolean = true) {
        // Overloaded by the second argument: a Map selects this version, which goes through
        // sendActLog, while an Int selects sendLog(act, type) further down, which posts an empty
        // map.
        sendActLog(tag, 0, map, isUseSensors)
    }

    /**
     * 挂起埋点
     */
    fun sendHangUpLog(type: Int, time: Long) {
        // type becomes the code and time the only field, sent as hang_up.
        rxLifeScope.launch {
            sendHangUpLogWork(time, type)
        }
    }

    /**
     * 首页tabbar切换
     */
    fun sendHomeTabSwitchLog(type: Int, mainNavConfig: MainNavConfig) {
        // Launched in viewModelScope rather than rxLifeScope; the whole MainNavConfig is sent
        // under "tab".
        viewModelScope.launch {
            sendHomeTabSwitchLogWork(mainNavConfig, type)
        }
    }
    /**
     *  云游戏模块上报
     */
    fun sendCloudGameModuleLog(type: Int, id: Int, position: Int, h5Url: String) {
        // type is the code; id, position and h5Url go in the map.
        rxLifeScope.launch {
            sendCloudGameModuleLogWork(type, id, position, h5Url)
        }
    }

    /**
     * The private *Work helpers below are suspending and are called from the coroutines launched
     * by their public counterparts.
     */
    private suspend fun sendBannerLogWork(position: Int) {
        HttpRequestManger.instance.postLog("banner_click", 0, hashMapOf("position" to position))
    }

    /**
     * Not suspending; the ad fields go to sendActLog with the caller's errorCode and sensors flag,
     * and sendActLog launches its own coroutine.
     */
    private fun sendAdLogWork(adId: String, errorMessage: String, errorCode: Int, isUseSensors: Boolean, positionId: Int) {
        sendActLog("ad_log", errorCode, hashMapOf("position_id" to positionId, "ad_id" to adId, "error_message" to errorMessage), isUseSensors)
    }

    private suspend fun sendCloudGameHomeToGameDetailWork(spareadGame: SpareadGame) {
        // Only the game's id is sent, under game_id.
        HttpRequestManger.instance.postLog("cloudgame_home_to_gamedetail", 0, hashMapOf("game_id" to spareadGame.id))
    }

    private suspend fun sendCardPackagePageLogWork(pageType: Int) {
        // pageType travels as the code; the map is empty.
        HttpRequestManger.instance.postLog("card_package_page", pageType, HashMap<String, Any?>())
    }

    private suspend fun sendCloudGameHomeToGameDetailRecordWork(gameSpareadRecord: SpareadRecordListData.SpareadRecord) {
        // game_id, sparead_id and index all come from the record.
        HttpRequestManger.instance.postLog(
            "cloudgame_home_to_gamedetail_record", 0,
            hashMapOf("game_id" to gameSpareadRecord.gameId, "sparead_id" to gameSpareadRecord.spareadId, "index" to gameSpareadRecord.index)
        )
    }

    private suspend fun sendCloudGameSpecialModuleLogWork(type: Int, id: Int, position: Int, index: Int) {
        // type is the code and the three ints are fields.
        HttpRequestManger.instance.postLog("cloudgame_special_module", type, hashMapOf("id" to id, "position" to position, "index" to index))
    }

    private suspend fun sendCloudGameReconnectLogWork(status: Int, type: Int) {
        // type is the code and status the only field.
        HttpRequestManger.instance.postLog("cloudgame_reconnect", type, hashMapOf("status" to status))
    }

    private suspend fun sendCloudPcConfigSwitchLogWork(name: String) {
        // Code 0 with the configuration name.
        HttpRequestManger.instance.postLog("cloudpc_config_switch", 0, hashMapOf("name" to name))
    }

    /**
     * Shared by the connect, play and reconnect workers; only act differs between them. Null beans
     * give null configId or serverId values.
     */
    private suspend fun sendCloudPcLog(act: String, machineData: MachineDataBean?, serverListBean: ServerListBean?, type: Int) {
        HttpRequestManger.instance.postLog(act, type, hashMapOf("configId" to machineData?.configId, "serverId" to serverListBean?.id))
    }

    /**
     * Expression-bodied forwarders that fix the act string for each cloud PC event.
     */
    private suspend fun sendCloudPcConnectLogWork(machineData: MachineDataBean?, serverListBean: ServerListBean?, type: Int) =
        sendCloudPcLog("cloudpc_connect", machineData, serverListBean, type)

    private suspend fun sendCloudPcPlayLogWork(machineData: MachineDataBean?, serverListBean: ServerListBean?, type: Int) =
        sendCloudPcLog("cloudpc_play", machineData, serverListBean, type)

    private suspend fun sendCloudPcReConnectLogWork(machineData: MachineDataBean?, serverListBean: ServerListBean?, type: Int) =
        sendCloudPcLog("cloudpc_reconnect", machineData, serverListBean, type)

    private suspend fun sendControlFirstFrameStatusWork(
        mobileirdcUUId: String, isSuccess: Boolean, isFirstFrame: Boolean, timeMillis: Long, errorCode: Int, type: Int
    ) {
        // type is the code; the room id, outcome flags, elapsed time and errorCode all go in the
        // map.
        HttpRequestManger.instance.postLog(
            "control_first_frame_status", type,
            hashMapOf(
                "mobileirdcUUId" to mobileirdcUUId, "isSuccess" to isSuccess, "isFirstFrame" to isFirstFrame,
                "timeMillis" to timeMillis, "errorCode" to errorCode
            )
        )
    }

    private suspend fun sendConnectedRoomSuccessWork(isSuccess: Boolean, isFirstConnect: Boolean, mobileirdcUUId: String) {
        // The outcome is encoded in the code: success gives 1, failure gives 0.
        HttpRequestManger.instance.postLog(
            "connected_room", if (isSuccess) 1 else 0,
            hashMapOf("isFirstConnect" to isFirstConnect, "mobileirdcUUId" to mobileirdcUUId)
        )
    }

    private suspend fun sendCloudGameHomeToGameDetailBookingWork(spareadGame: NewGameBooking) {
        // The booking object is sent whole under "game".
        HttpRequestManger.instance.postLog("cloudgame_home_to_gamedetail_booking", 0, hashMapOf("game" to spareadGame))
    }

    private suspend fun sendCreateSessionSuccessWork(statusInfo: StatusInfo?) {
        // The status object is sent whole and may be null.
        HttpRequestManger.instance.postLog("create_session_success", 0, hashMapOf("statusInfo" to statusInfo))
    }

    private suspend fun sendDataChannelOpenWork(isSuccess: Boolean, isFirstOpen: Boolean, mobileirdcUUId: String) {
        // Same 1/0 code encoding as connected_room.
        HttpRequestManger.instance.postLog(
            "data_channel_open", if (isSuccess) 1 else 0,
            hashMapOf("isFirstOpen" to isFirstOpen, "mobileirdcUUId" to mobileirdcUUId)
        )
    }

    private suspend fun sendCloudGameHomeToCollectionGameWork(gameSpareadRecord: SpareadRecordListData.SpareadRecord.SpareadModule) {
        // The module's id and name become module_id and module_name.
        HttpRequestManger.instance.postLog(
            "cloudgame_home_to_collection_game", 0,
            hashMapOf("module_id" to gameSpareadRecord.id, "module_name" to gameSpareadRecord.name)
        )
    }

    private suspend fun sendDiscoveryTabSwitchWork(text: String) {
        // The switched-to tab text is the only field.
        HttpRequestManger.instance.postLog("discovery_tab_switch", 0, hashMapOf("text" to text))
    }

    private suspend fun sendDispatchMachineErrorWork(isError: Boolean) {
        // Code 1 means isError was true; the map is empty.
        HttpRequestManger.instance.postLog("dispatch_machine_error", if (isError) 1 else 0, HashMap<String, Any?>())
    }

    private suspend fun sendLoadingToStartGameHindranceWork(logHashMap: HashMap<String, Any?>, act: String, step: Int) {
        // Posts the caller's map unchanged, with the caller's act and step as the code.
        HttpRequestManger.instance.postLog(act, step, logHashMap)
    }

    private suspend fun sendFcGameMobileirdcGetOffPayWork(payType: Int?, payCode: Int?, errorCode: Int?, code: Int) {
        // Example: payType 2, payCode null, errorCode null sends {payType=2}; keys with null
        // values are left out instead of being sent as null.
        val map = HashMap<String, Any?>()
        if (payType != null) map["payType"] = payType
        if (payCode != null) map["payCode"] = payCode
        if (errorCode != null) map["errorCode"] = errorCode
        HttpRequestManger.instance.postLog("fc_game_mobileirdc_get_off_pay", code, map)
    }

    private suspend fun sendFxCgWork(type: Int) {
        // type becomes the code, with an empty map.
        HttpRequestManger.instance.postLog("fx_cg", type, HashMap<String, Any?>())
    }

    private suspend fun sendFirstFrameRenderedShowTimeWork(time: Long, isShown: Boolean) {
        // Code is 0; the time and the shown flag go in the map.
        HttpRequestManger.instance.postLog("first_frame_rendered_show_time", 0, hashMapOf("time" to time, "isShown" to isShown))
    }

    private suspend fun sendGameLoadingLogWork(step: Int, total: Int, isSuccess: Boolean, act: String, type: Int) {
        // The caller's act names the event; progress is sent as step out of total.
        HttpRequestManger.instance.postLog(act, type, hashMapOf("step" to step, "total" to total, "isSuccess" to isSuccess))
    }

    private suspend fun sendHangUpLogWork(time: Long, type: Int) {
        // type is the code and time the only field.
        HttpRequestManger.instance.postLog("hang_up", type, hashMapOf("time" to time))
    }

    private suspend fun sendHomeTabSwitchLogWork(mainNavConfig: MainNavConfig, type: Int) {
        // The nav config object is sent whole under "tab".
        HttpRequestManger.instance.postLog("home_tab_switch", type, hashMapOf("tab" to mainNavConfig))
    }

    private suspend fun sendCloudGameModuleLogWork(type: Int, id: Int, position: Int, h5Url: String) {
        // Same layout as the special-module log, with h5Url in place of index.
        HttpRequestManger.instance.postLog("cloudgame_module", type, hashMapOf("id" to id, "position" to position, "h5Url" to h5Url))
    }

    /**
     * Launches a coroutine that calls sendActLog, which launches another; the given errorCode is
     * used as the log code.
     */
    fun sendGameSpeedMeasurementLog(errorCode: Int, logHashMap: HashMap<String, Any>) {
        rxLifeScope.launch {
            sendActLog("game_speed_measurement", errorCode, logHashMap, true)
        }
    }

    /**
     * A thin public pass-through that keeps the caller's code and sensors flag.
     */
    fun sendActLogWithCode(
        act: String,
        code: Int,
        logMap: HashMap<String, Any>,
        isUseSensors: Boolean
    ) {
        sendActLog(act, code, logMap, isUseSensors)
    }

    /**
     * Sends the mode fields as strings plus a fixed platform entry. For act "100" with Set_id "1",
     * k1 is replaced with the current game id.
     */
    fun sendGameModeLog(
        act: String,
        Mod_id: String,
        tier_id: String,
        Set_id: String,
        k1: String,
        isPC: Boolean,
        gameListData: String,
        serverListBean: String
    ) {
        val hashMap = HashMap<String, Any>()
        // platform is always the literal "android".
        hashMap["platform"] = "android"
        hashMap["Mod_id"] = Mod_id
        hashMap["tier_id"] = tier_id
        hashMap["Set_id"] = Set_id
        hashMap["k1"] = k1
        hashMap["isPC"] = isPC
        hashMap["gameListData"] = gameListData
        hashMap["serverListBean"] = serverListBean
        // Both conditions need exact matches: act "100" and Set_id "1". Example: act "100" with
        // Set_id "2" keeps the caller's k1.
        if (!StringUtils.isEmpty(Set_id) && Set_id == "1" &&
            !StringUtils.isEmpty(act) && act == "100"
        ) {
            // Runs on the caller's thread rather than inside a coroutine, so a cache miss means
            // the disk and database reads in getCloudGameInfo happen synchronously here.
            val cloudGameInfo = getCloudGameInfo()
            // With no session k1 becomes the Int 0, replacing the String the caller passed.
            hashMap["k1"] = cloudGameInfo?.getGameId() ?: 0
        }
        // Resolves to the Map overload of sendLog, so code is 0 and the sensors flag is true.
        sendLog(act, hashMap)
    }

    fun queueSetMeal(code: Int, payType: Int?, payCode: Int?, errorCode: Int) {
        rxLifeScope.launch {
            // errorCode is a non-null Int here, so it is always sent; only payType and payCode are
            // optional.
            val map = HashMap<String, Any>()
            if (payType != null) map["payType"] = payType
            if (payCode != null) map["payCode"] = payCode
            map["errorCode"] = errorCode
            sendActLog("queue_set_meal", code, map, true)
        }
    }

    fun sendMessagePushPermissionLog(code: Int) {
        rxLifeScope.launch {
            // code is passed through and the map is empty.
            sendActLog("message_push_permission", code, HashMap(), true)
        }
    }

    fun sendFirstRechargeLog(
        pageCount: Int,
        stateCode: Int,
        payType: Int?,
        payCode: Int?,
        errorCode: Int?
    ) {
        rxLifeScope.launch {
            // stateCode becomes the log code; pageCount is always present and the three pay values
            // only when non-null.
            val map = HashMap<String, Any>()
            if (payType != null) map["payType"] = payType
            if (payCode != null) map["payCode"] = payCode
            if (errorCode != null) map["errorCode"] = errorCode
            map["pageCount"] = pageCount
            sendActLog("click_first_recharge_icon", stateCode, map, true)
        }
    }

    fun sendLoginLog(code: Int, info: String) {
        rxLifeScope.launch {
            // The info text is the single field, built inline with apply.
            sendActLog("login_user_log", code, HashMap<String, Any>().apply {
                put("info", info)
            }, true)
        }
    }

    fun sendMainBottomClickLog(code: Int) {
        rxLifeScope.launch {
            // The tab click is identified only by code.
            sendActLog("main_bottom_tab_click", code, HashMap(), true)
        }
    }

    fun sendMobileGameLog(code: Int, mobile_game: GameDialog?) {
        rxLifeScope.launch {
            // A null dialog sends gameId 0, selfGame false and checkSelfGameCheck false, so the
            // event is still sent with default values.
            val jsonMap = HashMap<String, Any>()
            jsonMap["gameId"] = mobile_game?.id ?: 0
            jsonMap["selfGame"] = mobile_game?.is_self_game ?: false
            //是否勾选自研游戏协议
            jsonMap["checkSelfGameCheck"] = mobile_game?.checkSelfGameCheck ?: false
            sendActLog("act_mobile_game", code, jsonMap, true)
        }
    }

    fun sendMobileirdcExitLog(code: Int, jsonMap: HashMap<String, Any>) {
        rxLifeScope.launch {
            // The caller's map is posted as is, not copied.
            sendActLog("act_mobileirdc_exit", code, jsonMap, true)
        }
    }

    fun sendMobileirdcOnBackground(mobileirdcUUId: String, progress: Int) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            // Session lookup happens inside the coroutine; without a session only the room id and
            // progress are sent.
            val cloudGameInfo = getCloudGameInfo()
            if (cloudGameInfo != null) {
                map["deviceHostName"] = cloudGameInfo.getHostName()
                map["serverId"] = cloudGameInfo.getServerId()
                map["hostname"] = cloudGameInfo.getHostName()
                map["isCloudGame"] = cloudGameInfo.isCloudGame()
                if (cloudGameInfo.isCloudGame()) {
                    map["gameId"] = cloudGameInfo.getGameId()
                }
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            map["mobileirdcProgress"] = progress
            // Uses requestLog with code 0; progress travels as mobileirdcProgress.
            HttpRequestManger.getInstance().requestLog("webrtc_on_background", 0, map)
        }
    }

    fun sendMobileirdcPayLog(
        code: Int,
        payType: Int?,
        payCode: Int?,
        errorCode: Int,
        pageCount: Int
    ) {
        rxLifeScope.launch {
            // errorCode and pageCount are always included; payType and payCode only when non-null.
            val map = HashMap<String, Any>()
            if (payType != null) map["payType"] = payType
            if (payCode != null) map["payCode"] = payCode
            map["errorCode"] = errorCode
            map["pageCount"] = pageCount
            sendActLog("act_mobileirdc_pay", code, map, true)
        }
    }

    fun sendMobileirdcStartGameFailed(
        isReconnect: Boolean,
        gameId: Int?,
        mobileirdcUUId: String,
        step: String
    ) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()

            val cloudGameIfo = getCloudGameInfo()
            // The session's game id wins over the argument, and 0 is used last. Example: no
            // session and gameId 42 gives 42; with a session its id is used even if 42 was passed.
            val gameID = cloudGameIfo?.getGameId() ?: gameId ?: 0
            // serverId falls back to 0 when there is no session; there is no argument to fall back
            // on.
            val serverId = cloudGameIfo?.getServerId() ?: 0

            map["gameId"] = gameID
            map["serverId"] = serverId
            map["mobileirdcUUId"] = mobileirdcUUId
            map["isReconnect"] = isReconnect
            // The failing step is sent as a map field; the request's code stays 0.
            map["step"] = step
            HttpRequestManger.getInstance().requestLog("act_mobileirdc_start_game_failed", 0, map)
        }
    }

    fun sendMobileirdcStartGameSuccess(
        isReconnect: Boolean,
        gameId: Int?,
        mobileirdcUUId: String
    ) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()

            val cloudGameIfo = getCloudGameInfo()
            // Same precedence as the failure event: the session id first, then the argument, then
            // 0.
            val gameID = cloudGameIfo?.getGameId() ?: gameId ?: 0
            val serverId = cloudGameIfo?.getServerId() ?: 0

            map["gameId"] = gameID
            map["serverId"] = serverId
            map["mobileirdcUUId"] = mobileirdcUUId
            map["isReconnect"] = isReconnect
            // The same payload as the failure event minus step, under a different act.
            HttpRequestManger.getInstance().requestLog("act_mobileirdc_start_game_success", 0, map)
        }
    }

    fun sendMobileirdcTwoMinutesCountdown(code: Int, payType: Int?, payCode: Int?, errorCode: Int?) {
        rxLifeScope.launch {
            // Each optional value is added only when non-null; code goes as the log code.
            val map = HashMap<String, Any>()
            if (payType != null) map["payType"] = payType
            if (payCode != null) map["payCode"] = payCode
            if (errorCode != null) map["errorCode"] = errorCode
            sendActLog("act_mobileirdc_two_minutes_countdown", code, map, true)
        }
    }

    fun sendNewUserCdKeyLog(code: Int) {
        rxLifeScope.launch {
            // The code is the only information sent.
            sendActLog("new_user_cdkey", code, HashMap(), true)
        }
    }

    fun sendNotifyMessageLog(code: Int) {
        rxLifeScope.launch {
            // Empty map with the caller's code.
            sendActLog("notify_message", code, HashMap(), true)
        }
    }

    fun sendNewUserProductLog(code: Int) {
        rxLifeScope.launch {
            // reportPayState forwards here.
            sendActLog("new_user_product", code, HashMap(), true)
        }
    }

    fun sendNotifyMessageLog1(code: Int, hashMap: HashMap<String, Any>) {
        rxLifeScope.launch {
            // A separate act from notify_message, which carries the caller's map.
            sendActLog("notify_message1", code, hashMap, true)
        }
    }

    /**
     * onChannelClose 回调
     */
    fun sendOnChannelClose(reason: String, mobileirdcUUId: String) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            // Adds the standard session fields when a session exists; gameId only for cloud games.
            val cloudGameInfo = getCloudGameInfo()
            if (cloudGameInfo != null) {
                map["deviceHostName"] = cloudGameInfo.getHostName()
                map["serverId"] = cloudGameInfo.getServerId()
                map["hostname"] = cloudGameInfo.getHostName()
                map["isCloudGame"] = cloudGameInfo.isCloudGame()
                if (cloudGameInfo.isCloudGame()) {
                    map["gameId"] = cloudGameInfo.getGameId()
                }
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            map["reason"] = reason
            // The close reason is a field and the code is 0.
            HttpRequestManger.getInstance().requestLog("webrtc_on_channel_close", 0, map)
        }
    }

    fun sendOnFirstFrameRendered(isCloudGame: Boolean, mobileirdcUUId: String) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            val cloudGameInfo = getCloudGameInfo()
            // The session fields follow the same rule as sendOnChannelClose.
            if (cloudGameInfo != null) {
                map["deviceHostName"] = cloudGameInfo.getHostName()
                map["serverId"] = cloudGameInfo.getServerId()
                map["hostname"] = cloudGameInfo.getHostName()
                map["isCloudGame"] = cloudGameInfo.isCloudGame()
                if (cloudGameInfo.isCloudGame()) {
                    map["gameId"] = cloudGameInfo.getGameId()
                }
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            // The code comes from the isCloudGame argument, not from the session record, so the
            // two can disagree.
            HttpRequestManger.getInstance().requestLog(
                "webrtc_on_first_frame_rendered",
                if (isCloudGame) 1 else 0,
                map
            )
        }
    }

    fun sendOnRemoteIceCandidate(mobileirdcUUId: String, candidate: IceCandidate?) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            // Log code is 1 when the cloud game session is ready
            var state = 0
            // state stays 0 whenever no session is found.
            val cloudGameInfo = getCloudGameInfo()
            if (cloudGameInfo != null) {
                map["deviceHostName"] = cloudGameInfo.getHostName()
                map["serverId"] = cloudGameInfo.getServerId()
                map["hostname"] = cloudGameInfo.getHostName()
                map["isCloudGame"] = cloudGameInfo.isCloudGame()
                if (cloudGameInfo.isCloudGame()) {
                    map["gameId"] = cloudGameInfo.getGameId()
                }
                // With a session, the code is 1 only when isReady() is true.
                state = if (cloudGameInfo.isReady()) 1 else 0
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            // A null candidate is sent as the empty string.
            map["candidate"] = candidate?.toString() ?: ""
            HttpRequestManger.getInstance().requestLog("webrtc_on_remote_ice_candidate", state, map)
        }
    }

    fun sendOnIceConnectedState(mobileirdcUUId: String, iceConnectedState: Boolean) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            // The same session fields as the other requestLog callbacks.
            val cloudGameInfo = getCloudGameInfo()
            if (cloudGameInfo != null) {
                map["deviceHostName"] = cloudGameInfo.getHostName()
                map["serverId"] = cloudGameInfo.getServerId()
                map["hostname"] = cloudGameInfo.getHostName()
                map["isCloudGame"] = cloudGameInfo.isCloudGame()
                if (cloudGameInfo.isCloudGame()) {
                    map["gameId"] = cloudGameInfo.getGameId()
                }
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            map["iceConnectedState"] = iceConnectedState
            // Log code is 1 when the cloud game session is ready
            val state = if (cloudGameInfo?.isReady() == true) 1 else 0
            // The code is 1 only when a session exists and is ready; otherwise it is 0.
            HttpRequestManger.getInstance().requestLog("webrtc_on_ice_connected_state", state, map)
        }
    }

    /*解析dns失败*/
    fun sendParseDnsError(code: Int, url: String, isCloudPc: Boolean?) {

        // A null isCloudPc is still sent, as a null entry.
        rxLifeScope.launch {
            sendParseDnsErrorRequest(url, isCloudPc, code)
        }
    }

    /*发送拉取流失败日志*/
    fun sendRequestPullStreamLog(
        mobilerdcUUID: String,
        serverId: String,
        errorCode: Int,
        actId: Int?
    ) {
        rxLifeScope.launch {
            // errorCode is sent both as the request code and as a map field.
            val hashMapOf = HashMap<String, Any?>()
            hashMapOf.put("mobilerdcUUID", mobilerdcUUID)
            hashMapOf.put("serverId", serverId)
            hashMapOf.put("errorCode", errorCode)
            // actId is added only when non-null.
            if (actId != null)
                hashMapOf.put("actId", actId)
            // Goes through postEvent rather than postLog.
            HttpRequestManger.instance.postEvent("pull_stream_failed", errorCode, hashMapOf)
        }
    }

    /*充值日志*/
    fun sendPayLog(type: Int) {
        // type is the code of the pay event, with an empty map.
        rxLifeScope.launch {
            sendPayLogRequest(type)
        }
    }

    /*充值web日志*/
    fun sendPayWebLog(act: String, type: Int, hashMapOf: Map<String, Any?>) {
        // act and type come from the caller; the map is posted with postEvent as given.
        rxLifeScope.launch {
            sendPayWebLogRequest(hashMapOf, this@LogViewModel, act, type)
        }
    }

    /*peerConnectionError*/
    fun sendPeerConnectionErrorLog(
        description: String
    ) {

        // Reads the cacheGameInfo field directly instead of calling getCloudGameInfo, so the
        // session fields appear only if an earlier call already cached a session.
        rxLifeScope.launch {
            val hashMapOf = java.util.HashMap<String, Any?>()
            // This event adds no gameId, unlike the other callbacks that read cacheGameInfo.
            cacheGameInfo?.let {
                hashMapOf.put("deviceHostName", it.hostName)
                hashMapOf.put("serverId", it.serverId)
                hashMapOf.put("hostname", it.hostName)
                hashMapOf.put("isCloudGame", it.isCloudGame)
            }

            hashMapOf.put("description", description)
            // The code is 1 when the cached session is a reconnect, and 0 when it is not or when
            // nothing is cached.
            HttpRequestManger.instance.postEvent(
                "peer_connection_error",
                if (cacheGameInfo?.isReconnect == true) 1 else 0,
                hashMapOf
            )
        }
    }

    /*rtc 回调 start*/
    fun sendOnIceCandidate(
        mobileirdcUUId: String,
        iceCandidate: IceCandidate?
    ) {

        rxLifeScope.launch {
            val hashMapOf = java.util.HashMap<String, Any?>()
            // Same cached-session rule as sendPeerConnectionErrorLog, with gameId added for cloud
            // games.
            cacheGameInfo?.let {
                hashMapOf.put("deviceHostName", it.hostName)
                hashMapOf.put("serverId", it.serverId)
                hashMapOf.put("hostname", it.hostName)
                hashMapOf.put("isCloudGame", it.isCloudGame)
                if (it.isCloudGame)
                    hashMapOf["gameId"] = it.gameId
            }
            hashMapOf.put("mobileirdcUUId", mobileirdcUUId)
            // A null candidate is sent as "".
            hashMapOf.put("candidate", iceCandidate?.toString()?:"")

            // The code follows the cached isReconnect flag.
            HttpRequestManger.instance.postEvent(
             "webrtc_on_ice_candidate",
             if (cacheGameInfo?.isReconnect == true) 1 else 0,
             hashMapOf
            )

        }
    }

    fun sendOnLocalDescription(
        mobileirdcUUId: String,
        sessionDescription: SessionDescription?
    ) {

        rxLifeScope.launch {
            // The SDP text is sent under sdp_description; a null description becomes "".
            val hashMapOf = java.util.HashMap<String, Any?>()
            cacheGameInfo?.let {
                hashMapOf.put("deviceHostName", it.hostName)
                hashMapOf.put("serverId", it.serverId)
                hashMapOf.put("hostname", it.hostName)
                hashMapOf.put("isCloudGame", it.isCloudGame)
                if (it.isCloudGame)
                    hashMapOf["gameId"] = it.gameId
            }
            hashMapOf.put("mobileirdcUUId", mobileirdcUUId)
            hashMapOf.put("sdp_description", sessionDescription?.description ?: "")
            // The code is again 1 only for a cached reconnect session.
            HttpRequestManger.instance.postEvent(
                "webrtc_on_local_description",
                if (cacheGameInfo?.isReconnect == true) 1 else 0,
                hashMapOf
            )

        }
    }

    fun sendOnRemoteDescription(
        mobileirdcUUId: String,
        sessionDescription: SessionDescription?
    ) {

        rxLifeScope.launch {
            // Mirrors sendOnLocalDescription for the remote side.
            val hashMapOf = java.util.HashMap<String, Any?>()
            cacheGameInfo?.let {
                hashMapOf.put("deviceHostName", it.hostName)
                hashMapOf.put("serverId", it.serverId)
                hashMapOf.put("hostname", it.hostName)
                hashMapOf.put("isCloudGame", it.isCloudGame)
                if (it.isCloudGame)
                    hashMapOf["gameId"] = it.gameId
            }
            hashMapOf.put("mobileirdcUUId", mobileirdcUUId)

            hashMapOf.put("sdp_description", sessionDescription?.description ?: "")
            // The same 1/0 reconnect code as the local description event.
            HttpRequestManger.instance.postEvent(
                "webrtc_on_remote_description",
                if (cacheGameInfo?.isReconnect == true) 1 else 0,
                hashMapOf
            )

        }
    }

    fun sendPlayHindrance(
        hindranceType: Int, hashMap: java.util.HashMap<String, Any?>

    ) {
        rxLifeScope.launch {

            // Writes into the caller's own map, so the caller sees is_reconnect and game_id added
            // afterwards. With no cached session the map is posted unchanged.
            cacheGameInfo?.let {
                hashMap["is_reconnect"] = it.isReconnect
                hashMap["game_id"] = it.gameId
            }

            // hindranceType becomes the code of play_hindrance.
            HttpRequestManger.instance.postEvent(
                "play_hindrance",
                hindranceType,
                hashMap
            )
        }
    }

    /**
     * Set only by getCloudGameInfo and read by the WebRTC callbacks. Nothing in this class resets
     * it, so once set it stays for the lifetime of this instance.
     */
    private var cacheGameInfo: GameSession.CloudGameInfo? = null
    /**
     * A getter, so every access calls AppDatabase.getInstance() again.
     */
    private val appDatabase: AppDatabase? get() = AppDatabase.getInstance()

    /**
     * Returns the cached session when present. Otherwise it reads the cached user from disk, looks
     * up that user's game sessions and caches the first match.
     */
    fun getCloudGameInfo(): GameSession.CloudGameInfo? {

        if (cacheGameInfo != null)
            return cacheGameInfo
        // A null database returns null without touching the disk cache.
        if (appDatabase == null) {
            return null
        }
        // Reads the user parcel stored under "user_info_data". If nothing is stored, userId is
        // null and toString() yields the text "null", which is then the id looked up.
        val cachePlayUser = CacheDiskStaticUtils.getParcelable("user_info_data", PreferenceStore.sharePreferences)
        val gameSession = appDatabase?.gameSessionDao()
            ?.getGameSessionBySessionId(cachePlayUser?.userId.toString())

        // A miss returns null and caches nothing, so the next call queries again.
        if (gameSession.isNullOrEmpty()) {
            return null
        }
        // When several sessions match, the first one is used. A null cloudGameInfo on it leaves
        // the cache empty.
        cacheGameInfo = gameSession[0].cloudGameInfo
        return gameSession[0].cloudGameInfo
    }

    /**
     * Only two keys are renamed: home_page becomes islide_async_home_page and
     * home_all_games_list_page becomes all_games_list_page. The other ten listed keys map to
     * themselves, and any other key, for example "foo", gives "other".
     */
    fun getPageName(key: String): String = when (key) {
        "home_page" -> "islide_async_home_page"
        "home_all_games_list_page" -> "all_games_list_page"
        "my_game_page" -> "my_game_page"
        "cloud_room_list_page" -> "cloud_room_list_page"
        "cloud_studio_list_page" -> "cloud_studio_list_page"
        "setting_page" -> "setting_page"
        "personal_page" -> "personal_page"
        "game_preview" -> "game_preview"
        "sales_promotion" -> "sales_promotion"
        "wait_page" -> "wait_page"
        "game_room" -> "game_room"
        "server_allocation" -> "server_allocation"
        else -> "other"
    }

    private suspend fun sendParseDnsErrorRequest(url: String, isCloudPc: Boolean?, code: Int) {
        // isCloudPc may be null and is sent as a null entry.
        HttpRequestManger.instance.postEvent("parse_dns_error", code, hashMapOf("url" to url, "isCloudPc" to isCloudPc))
    }

    private suspend fun sendPayLogRequest(type: Int) {
        // type is the code and the map is empty.
        HttpRequestManger.instance.postEvent("pay", type, HashMap<String, Any?>())
    }

    private suspend fun sendPayWebLogRequest(hashMapOf: Map<String, Any?>, viewModel: LogViewModel, act: String, type: Int) {
        // The caller's act, type and map go straight to postEvent.
        HttpRequestManger.instance.postEvent(act, type, hashMapOf)
    }

    /**
     * 发送升级日志
     */
    fun sendUpdateLog(act: String, map: Map<String, Any?>?) {
        // Copies into a fresh map before launching, so later changes to the caller's map do not
        // reach the request. A null or empty map sends an empty payload.
        val logHashMap = HashMap<String, Any?>()
        if (map != null && map.isNotEmpty()) {
            logHashMap.putAll(map)
        }
        // The copy is sent with code 0 under the caller's act.
        rxLifeScope.launch { sendUpdateLogTask(act, logHashMap) }
    }

    /**
     * 发送重连日志
     *
     * @param connectIP   当前重连到的服务器ip
     */
    fun sendReconnectLog(connectIP: String, retryCount: Int, connectInfo: Long) {
        // retryCount becomes the code; connectIP and connectInfo go in the map. This differs from
        // the sendReconnectLog(code) overload, which sends a separate act.
        rxLifeScope.launch { sendReconnectLogTask(connectIP, retryCount, connectInfo, this@LogViewModel) }
    }

    /**
     * rtt异常
     */
    fun sendRttAbnormalLog(
        rtt: Int, networkSignal: Int,
        screenDeviation: Int, decodeSpeedAvg: Int,
        bitRate: Int
    ) {
        rxLifeScope.launch {
            // All five metrics go in rtt_abnormal with code 0.
            sendRttAbnormalTask(rtt, networkSignal, screenDeviation, decodeSpeedAvg, bitRate, this@LogViewModel)
        }
    }

    fun sendRttAbnormalSingleLog(networkSignal: Int, rtt: Int) {
        // The posted rtt_abnormal_single event carries rtt as its only field.
        rxLifeScope.launch { sendRttAbnormalSingleTask(rtt, this@LogViewModel) }
    }

    /**
     * 云游戏排队超时重连
     */
    fun sendQueueTimeoutReconnect(code: Int = 300, isCloudGame: Boolean?) {
        // The code defaults to 300; for example, sendQueueTimeoutReconnect(isCloudGame = true)
        // posts code 300.
        rxLifeScope.launch { sendQueueTimeoutReconnectTask(isCloudGame, code) }
    }

    /**
     * 按游戏统计 秒, userToPlay
     */
    fun sendSecondsToPlayLog(logHashMap: HashMap<String, Any>) {
        // The caller's map is posted as is under seconds_to_play.
        rxLifeScope.launch { sendSecondsToPlayTask(logHashMap) }
    }

    /**
     * 搜索-点击
     */
    fun sendSearchClickLog(index: Int, inputGame: String) {
        // The search text and result index are sent with code 0.
        rxLifeScope.launch { sendSearchClickTask(inputGame, index) }
    }

    /**
     * 最近玩过-点击
     */
    fun sendRecentlyGameLog(gameSpareadRecord: GameRecord) {
        // Only the record's gameId is sent.
        rxLifeScope.launch { sendRecentlyGameTask(gameSpareadRecord) }
    }

    /**
     * 分享渠道
     * @param sharePage 分享页面
     * @param shareMedia 分享渠道
     */
    fun sendShareLog(shareMedia: String, sharePage: String) {
        // shareMedia comes first in both this method and the worker.
        rxLifeScope.launch { sendShareTask(shareMedia, sharePage) }
    }

    /**
     * 签到点击统计
     * @param element  对应文案
     * @param source 入口
     * @param statusNow  可签到情况
     */
    fun sendSignClickLog(element: String, source: String, statusNow: String) {
        // element, source and status_now are sent for the sign click.
        val logHashMap = HashMap<String, Any>()
        logHashMap["element"] = element
        logHashMap["source"] = source
        logHashMap["status_now"] = statusNow
        sendActLog("sign_click", 0, logHashMap, true)
    }

    /**
     * 重连提示日志
     */
    fun sendReconnectTips(process: Int, state: Int, queue: Int, fps:Int = 60, code: Int) {
        rxLifeScope.launch {
            // Without a session, isCloudGame is false and no gameId is added.
            val gameInfo = getCloudGameInfo()
            val isCloudGame = gameInfo?.isCloudGame == true
            val logHashMap = HashMap<String, Any>()
            logHashMap["isCloudGame"] =  isCloudGame
            if(isCloudGame) {
                // A null cloudGameId is sent as -1.
                logHashMap["gameId"] = gameInfo?.cloudGameId ?: -1
            }
            logHashMap["logCode"] = state
            // userQueueStage is left out when queue is 0.
            if(queue != 0) logHashMap["userQueueStage"] = queue
            // Needs a stored user info row: if getUserInfo returns null, the !! throws inside the
            // coroutine and nothing is posted.
            val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
            logHashMap["userType"] = userInfoData!!.userType
            val lastFreeTime =  userInfoData!!.freeTime
            val lastVipTime =  userInfoData!!.vipTime
            // Free time is checked first. Example: freeTime 0 and vipTime 120 gives 2; both
            // positive gives 3; both zero gives 1.
            if (lastFreeTime > 0) {
                logHashMap["userIdentity"] = 3
            } else if (lastVipTime > 0) {
                logHashMap["userIdentity"] = 2
            } else {
                logHashMap["userIdentity"] = 1
            }
            logHashMap["fps"] = fps
            // Only the first three entries of the state array are used, so getStateArray must
            // return at least three.
            val stateArray = CloudStateUtils.getStateArray(code)
            logHashMap["cloudGameStartState"] = stateArray[0]
            logHashMap["firstFrameRenderedSuccess"] = stateArray[1]
            logHashMap["requestReportDevTypeState"] = stateArray[2]
            // process becomes the code of reconnect_tips.
            HttpRequestManger.getInstance().postLog("reconnect_tips", process, logHashMap)
        }
    }

    /**
     * 远程重连弹框日志
     */
    fun sendRemoteReconnectDialogLog(act: String, queue: Int, hashMapOf: HashMap<String, Any>) {
        rxLifeScope.launch {
            // Adds the session fields into the caller's map, so the caller's object gains these
            // keys.
            val gameInfo = getCloudGameInfo()
            if(gameInfo != null) {
                hashMapOf["deviceHostName"] = gameInfo.deviceHostName
                hashMapOf["serverId"] = gameInfo.serverId
                hashMapOf["isCloudGame"] = gameInfo.isCloudGame
            }
            // queue is used as the code.
            HttpRequestManger.getInstance().postLog(act, queue, hashMapOf)
        }
    }

    /**
     * The funnel for most helpers: a null errorCode becomes 0, and the post runs in a coroutine
     * the caller does not wait for.
     */
    fun sendActLog(act: String, errorCode: Int?, jsonMap: Map<String, Any?>, isUseSensors: Boolean) {
        rxLifeScope.launch { HttpRequestManger.getInstance().postLog(act, errorCode ?: 0, jsonMap) }
    }

    fun sendJsonLog(act: String, jsonMap: HashMap<String, Any>) {
        // Code 0 with the sensors flag set.
        sendActLog(act, 0, jsonMap, true)
    }

    /**
     * 上报用户信息
     */
    fun sendReportUserInfoLog() {
        rxLifeScope.launch {
            val gameInfo = getCloudGameInfo()
            // The reconnect state goes out as 1 or 0 through postUserInfo, and no map is sent.
            val isReconnect = if(gameInfo?.isReconnect == true) 1 else 0
            HttpRequestManger.getInstance().postUserInfo("report_user_info", isReconnect)
        }
    }

    fun sendLoginVerificationFaceShowLog(isAccount: String) {
        // Single is_account field.
        val logHashMap = HashMap<String, Any>()
        logHashMap["is_account"] = isAccount
        sendActLog("login_verificationface_show", 0, logHashMap, true)
    }

    fun sendRunOutOfTimeLog(showCode: Int, queue: Int) {
        rxLifeScope.launch {
            val logHashMap = HashMap<String, Any>()
            val gameInfo = getCloudGameInfo()
            // cloudGameId is added only for cloud games, with a null id sent as 0.
            val isCloudGame = gameInfo?.isCloudGame == true
            logHashMap["isCloudGame"] = isCloudGame
            if(isCloudGame) logHashMap["cloudGameId"] = gameInfo?.cloudGameId ?: 0
            logHashMap["showCode"] = showCode
            // isReconnect is false when there is no session.
            logHashMap["isReconnect"] = gameInfo?.isReconnect == true
            logHashMap["userQueueStage"] = queue
            HttpRequestManger.getInstance().postLog("run_out_of_time", 0, logHashMap)
        }
    }

    private suspend fun sendUpdateLogTask(act: String, logHashMap: HashMap<String, Any?>) {
        // Code 0 for every update event sent through sendUpdateLog.
        HttpRequestManger.getInstance().postLog(act, 0, logHashMap)
    }

    private suspend fun sendReconnectLogTask(connectIP: String, retryCount: Int, connectInfo: Long, viewModel: LogViewModel) {
        // retryCount is the code; the IP and connectInfo are fields.
        HttpRequestManger.getInstance().postLog(
            "reconnect", retryCount, hashMapOf("connectIP" to connectIP, "connectInfo" to connectInfo)
        )
    }

    private suspend fun sendRttAbnormalTask(
        rtt: Int, networkSignal: Int, screenDeviation: Int, decodeSpeedAvg: Int, bitRate: Int, viewModel: LogViewModel
    ) {
        // Code 0 with all five metrics.
        HttpRequestManger.getInstance().postLog(
            "rtt_abnormal", 0,
            hashMapOf(
                "rtt" to rtt, "networkSignal" to networkSignal, "screenDeviation" to screenDeviation,
                "decodeSpeedAvg" to decodeSpeedAvg, "bitRate" to bitRate
            )
        )
    }

    private suspend fun sendRttAbnormalSingleTask(rtt: Int, viewModel: LogViewModel) {
        HttpRequestManger.getInstance().postLog("rtt_abnormal_single", 0, hashMapOf("rtt" to rtt))
    }

    private suspend fun sendQueueTimeoutReconnectTask(isCloudGame: Boolean?, code: Int) {
        // code is the log code and isCloudGame the only field.
        HttpRequestManger.getInstance().postLog("queue_timeout_reconnect", code, hashMapOf("isCloudGame" to isCloudGame))
    }

    private suspend fun sendSecondsToPlayTask(logHashMap: HashMap<String, Any>) {
        // Posted unchanged with code 0.
        HttpRequestManger.getInstance().postLog("seconds_to_play", 0, logHashMap)
    }

    private suspend fun sendSearchClickTask(inputGame: String, index: Int) {
        // The query text and the clicked index.
        HttpRequestManger.getInstance().postLog("search_click", 0, hashMapOf("inputGame" to inputGame, "index" to index))
    }

    private suspend fun sendRecentlyGameTask(gameSpareadRecord: GameRecord) {
        // Only gameId is taken from the GameRecord.
        HttpRequestManger.getInstance().postLog("recently_game_click", 0, hashMapOf("gameId" to gameSpareadRecord.gameId))
    }

    private suspend fun sendShareTask(shareMedia: String, sharePage: String) {
        // The share medium and page.
        HttpRequestManger.getInstance().postLog("share", 0, hashMapOf("shareMedia" to shareMedia, "sharePage" to sharePage))
    }

    /**
     * 性能统计数据上报接口
     */
    fun sendTencentStatsInfo(perfValue: PerfValue, version: String, region: String, serverIp: String) {
        rxLifeScope.launch {
            val map = HashMap<String, Any?>()
            // PerfValue is put in as an object; its serialization is left to postLog.
            map["perfValue"] = perfValue
            map["version"] = version
            map["region"] = region
            map["serverIp"] = serverIp
            HttpRequestManger.getInstance().postLog(TENCENT_STATS, 0, map)
        }
    }

    /**
     * WebRTC加入房间ip数据上报接口
     */
    fun sendWebRTCJoinIP(relayUrl: String) {
        rxLifeScope.launch {
            // The relay URL is the only field.
            HttpRequestManger.getInstance().postLog("webrtc_join_ip", 0, hashMapOf("relayUrl" to relayUrl))
        }
    }

    /**
     * 开始连接WebRTC服务数据上报接口
     */
    fun sendStartConnectWebRTC(netWorkStatus: Boolean, type: Boolean, mobileirdcUUId: String) {
        rxLifeScope.launch {
            val map = HashMap<String, Any?>()
            map["netWorkStatus"] = netWorkStatus
            map["mobileirdcUUId"] = mobileirdcUUId
            // The type flag becomes code 1 or 0; the network status and room id are fields.
            HttpRequestManger.getInstance().postLog("start_connect_webrtc", if (type) 1 else 0, map)
        }
    }

    /**
     * 排队数据上报接口
     */
    fun sendQueueLog(status: Int, endReason: QueueInfoEvent?, timeout: Int) {
        rxLifeScope.launch {
            val map = HashMap<String, Any?>()
            // A null endReason is still sent as a null entry; status is the code.
            map["endReason"] = endReason
            map["timeout"] = timeout
            HttpRequestManger.getInstance().postLog("queue", status, map)
        }
    }

    fun sendSignShowLog(source: String, statusNow: String) {
        // source and status_now are sent for the sign show event.
        val map = HashMap<String, Any>()
        map["source"] = source
        map["status_now"] = statusNow
        sendActLog("sign_show", 0, map, true)
    }

    fun sendSetupSteamFileClickLog(element: String, gameId: String, gameName: String) {
        // element and the game pair.
        val map = HashMap<String, Any>()
        map["element"] = element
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
        // Four string fields for the popup sign click.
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
        map["is_red"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        sendActLog("sign_entry_show", 0, map, true)
    }

    /**
     * The same four fields as the popup sign click, under signsuccess_pop_show.
     */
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
        // is_account only.
        val map = HashMap<String, Any>()
        map["is_account"] = isAccount
        sendActLog("login_pop_shutclick", 0, map, true)
    }

    fun sendSignRegisterPopClickLog() {
        // Empty payload.
        sendActLog("sign_registerpop_click", 0, HashMap<String, Any>(), true)
    }

    fun sendSignSuccessPopShutClickLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String
    ) {
        // Same four fields under signsuccess_pop_shutclick.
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
        // Adds status_tips to the usual four sign fields.
        val map = HashMap<String, Any>()
        map["element"] = element
        map["reward"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        map["status_tips"] = statusTips
        sendActLog("tomorrow_pop_show", 0, map, true)
    }

    fun sendTomorrowPopTipsClickLog(
        element: String,
        reward: String,
        tips: String,
        statusNow: String
    ) {
        // Four fields without status_tips.
        val map = HashMap<String, Any>()
        map["element"] = element
        map["reward"] = reward
        map["tips"] = tips
        map["status_now"] = statusNow
        sendActLog("tomorrow_pop_tipsclick", 0, map, true)
    }

    fun sendTopicCircleClickLog(label: String) {
        // label is the only field.
        val map = HashMap<String, Any>()
        map["label"] = label
        sendActLog("topiccircle_click", 0, map, true)
    }

    fun sendTopicDetailsClickLog(element: String) {
        // trackEvent forwards here with its element.
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("topicdetails_click", 0, map, true)
    }

    fun sendTopicDetailsShowLog(label: String) {
        // trackTopicView forwards here with the topic name as label.
        val map = HashMap<String, Any>()
        map["label"] = label
        sendActLog("topicdetails_show", 0, map, true)
    }

    fun sendWelfarePopEntryClickLog(element: String) {
        // Single element field.
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("welfare_popentry_click", 0, map, true)
    }

    /**
     * Empty-payload entrance click.
     */
    fun sendMallEntranceOneClickLog() {
        sendActLog("mallentrance_one_click", 0, HashMap<String, Any>(), true)
    }

    fun sendTrainingBtnShowLog(element: String) {
        // Training button show with its element.
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("training_btn_show", 0, map, true)
    }

    fun sendVideoPlaybackShowLog() {
        // logVideoPlay forwards here; the map is empty.
        val map = HashMap<String, Any>()
        sendActLog("video_playback_show", 0, map, true)
    }

    fun sendWelfareMyEntryBtnShowLog() {
        // Empty-payload show event.
        sendActLog("welfare_myentry_btnshow", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfareMyEntryBtnClickLog() {
        // Empty-payload click event.
        sendActLog("welfare_myentry_btnclick", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfarePageShopClickLog(element: String) {
        // element only.
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("welfare_page_shopclick", 0, map, true)
    }

    fun sendWelfarePageSignClickLog(element: String, statusNow: String, errorCode: Int) {
        // errorCode is put in the map while the log code stays 0.
        val map = HashMap<String, Any>()
        map["status_now"] = statusNow
        map["element"] = element
        map["errorCode"] = errorCode
        sendActLog("welfare_page_signclick", 0, map, true)
    }

    fun sendWelfarePageShowLog() {
        // Empty payload.
        sendActLog("welfare_page_show", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfarePageTowClickLog(element: String) {
        // element only.
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("welfare_page_towclick", 0, map, true)
    }

    fun sendWelfarePopEntryPlayClickLog(element: String) {
        // element only.
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("welfare_popentry_playclick", 0, map, true)
    }

    fun sendWelfareRightEntryBtnClickLog() {
        // Empty payload.
        sendActLog("welfare_rightentry_btnclick", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfarePopEntryShowLog() {
        // Empty payload; note that logWelfarePopEntryShow further down sends a different act.
        sendActLog("welfare_popentry_show", 0, HashMap<String, Any>(), true)
    }

    fun sendWelfareRightEntryBtnShowLog() {
        // Empty payload.
        sendActLog("welfare_rightentry_btnshow", 0, HashMap<String, Any>(), true)
    }

    fun sendTrainingBtnClickLog(element: String) {
        // element only.
        val map = HashMap<String, Any>()
        map["element"] = element
        sendActLog("training_btn_click", 0, map, true)
    }

    fun sendMallEntranceThreeClickLog() {
        // Empty payload.
        sendActLog("mallentrance_three_click", 0, HashMap<String, Any>(), true)
    }

    fun sendMallEntranceThreeShowLog() {
        // Empty payload.
        sendActLog("mallentrance_three_show", 0, HashMap<String, Any>(), true)
    }

    fun sendPictureDetailsShowLog(
    ) {
        // trackImageView forwards here; the map stays empty.
        val map = HashMap<String, Any>()
        sendActLog("picture_details_show", 0, map, true)
    }

    fun sendQuestionCollectionBottomDialogLog(
        state: Int
    ) {
        // state is the code, posted directly with postLog.
        rxLifeScope.launch {
            HttpRequestManger.getInstance().postLog("question_collection_bottom_dialog", state, HashMap<String, Any?>())
        }
    }

    fun sendPostingCircleShowLog(gameId: String, gameName: String, source: String) {
        // The game pair plus source.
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
        // Five string fields, matching reportEvaluationCircleClick but under a different act.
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
        // Four string fields.
        val map = HashMap<String, Any>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["label"] = label
        map["source"] = source
        sendActLog("post_successfully_show", 0, map, true)
    }

    fun sendPostingPageShowLog(gameId: String, gameName: String) {
        // The game pair only.
        val map = HashMap<String, Any>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        sendActLog("posting_page_show", 0, map, true)
    }

    fun sendMallEntranceTwoClickLog() {
        // Empty payload.
        sendActLog("mallentrance_two_click", 0, HashMap<String, Any>(), true)
    }

    fun openApp(type: Int) {
        // type is the code of open_app.
        rxLifeScope.launch {
            HttpRequestManger.getInstance().postLog("open_app", type, HashMap<String, Any?>())
        }
    }

    fun showGetOffLog(type: Int, isMenuButton: Boolean, timerTime: Int) {
        rxLifeScope.launch {
            // type is the code; isMenuButton and timerTime are fields.
            val map = HashMap<String, Any?>()
            map["isMenuButton"] = isMenuButton
            map["timerTime"] = timerTime
            HttpRequestManger.getInstance().postLog("show_get_off", type, map)
        }
    }

    fun startGameByIrdc(
        status: Int,
        isJoinRoomSuccess: Boolean,
        mobileirdcUUId: String
    ) {
        rxLifeScope.launch {
            // status is the code; the join result and room id are fields.
            val map = HashMap<String, Any?>()
            map["isJoinRoomSuccess"] = isJoinRoomSuccess
            map["mobileirdcUUId"] = mobileirdcUUId
            HttpRequestManger.getInstance().postLog("start_game_by_irdc", status, map)
        }
    }

    fun sendSignLoadLog(element: String, statusNow: String, reward: String) {
        // element, status_now and reward.
        val map = HashMap<String, Any>()
        map["element"] = element
        map["status_now"] = statusNow
        map["reward"] = reward
        sendActLog("sign_load", 0, map, true)
    }

    fun sendUserCenterOftenLog(index: Int, gameName: String) {
        rxLifeScope.launch {
            // index and gameName with code 0.
            val map = HashMap<String, Any?>()
            map["index"] = index
            map["gameName"] = gameName
            HttpRequestManger.getInstance().postLog("user_center_often", 0, map)
        }
    }

    /**
     * 验证码登录log上传
     */
    fun sendVerificationCodeLog(type: Int, info: String) {
        rxLifeScope.launch {
            // type is the code and info the single field.
            HttpRequestManger.getInstance().postLog("verification_code_login", type, hashMapOf("info" to info))
        }
    }

    /**
     * 我的页面曝光数据上报
     */
    fun sendUserInfoPageAdvertisingSpaceLog() {
        rxLifeScope.launch {
            // Empty payload with code 0.
            HttpRequestManger.getInstance().postLog("user_info_page_advertising_space", 0, HashMap<String, Any?>())
        }
    }

    fun sendToMallPageLog(
    ) {
        rxLifeScope.launch {
            // Empty payload with code 0.
            HttpRequestManger.getInstance().postLog("to_mall_page", 0, HashMap<String, Any?>())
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
            // Each of the four optional values is added only when non-null.
            val map = HashMap<String, Any?>()
            if (payType != null) map["payType"] = payType
            if (payCode != null) map["payCode"] = payCode
            if (errorCode != null) map["errorCode"] = errorCode
            if (storeStatus != null) map["storeStatus"] = storeStatus
            HttpRequestManger.getInstance().postLog("upload_game_cache", code, map)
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
            // isOpen becomes code 1 or 0; the three connection details are fields.
            val map = HashMap<String, Any?>()
            map["netWorkStatus"] = netWorkStatus
            map["mobileirdcUUId"] = mobileirdcUUId
            map["netWorkDelay"] = netWorkDelay
            HttpRequestManger.getInstance().postLog("webrtc_ws_open", if (isOpen) 1 else 0, map)
        }
    }

    fun sendTimingOffLog(type: Int, time: Long) {
        rxLifeScope.launch {
            // type is the code and time the field.
            HttpRequestManger.getInstance().postLog("timing_off", type, hashMapOf("time" to time))
        }
    }

    fun sendLog(act: String, type: Int) {
        // The Int overload of sendLog: posts the act with the given code and an empty map,
        // bypassing sendActLog.
        rxLifeScope.launch {
            HttpRequestManger.getInstance().postLog(act, type, HashMap<String, Any?>())
        }
    }

    fun uploadLogCatFile() {
        // Launched in viewModelScope on Dispatchers.IO, and posts upload_logcat_file with code 0
        // and an empty map.
        viewModelScope.launch(Dispatchers.IO) {
            HttpRequestManger.getInstance().postLog("upload_logcat_file", 0, HashMap<String, Any?>())
        }
    }

    fun reportDownloadDeadLine(timeCost: Long) {
        // down_state 1 with the elapsed time as dead_line, sent as update_load.
        val data = HashMap<String, Any>()
        data["down_state"] = 1
        data["dead_line"] = timeCost
        sendUpdateLog("update_load", data)
    }

    fun reportDownloadError(errorMessage: String?) {
        // down_state 2; a null message is sent as "unknown".
        val data = HashMap<String, Any>()
        data["down_state"] = 2
        data["error_msg"] = errorMessage ?: "unknown"
        sendUpdateLog("update_load", data)
    }

    /**
     * 升级弹窗出现数据上报接口
     */
    fun reportAppearPopup() {
        // appear_popup is always 1 for this event.
        val data = HashMap<String, Any>()
        data["appear_popup"] = 1
        // Sends through the app-wide App.instance.getLogViewModel() rather than this instance, so the
        // report goes out from that shared view model whichever instance is called.
        App.instance.getLogViewModel().sendUpdateLog("update_show", data)
    }

    fun reportClickBtn1() {
        // The four reportClickBtn helpers differ only in the click_btn value, 1 to 4, each sent as
        // update_click.
        val data = HashMap<String, Any>()
        data["click_btn"] = 1
        sendUpdateLog("update_click", data)
    }

    /**
     * 启动下载开始数据数据接口
     */
    fun reportStartDownloading() {
        // start_downloading 1, sent as update_load alongside the down_state events.
        val data = HashMap<String, Any>()
        data["start_downloading"] = 1
        sendUpdateLog("update_load", data)
    }

    fun reportClickBtn2() {
        // click_btn 2.
        val data = HashMap<String, Any>()
        data["click_btn"] = 2
        sendUpdateLog("update_click", data)
    }

    fun reportClickBtn3() {
        // click_btn 3.
        val data = HashMap<String, Any>()
        data["click_btn"] = 3
        sendUpdateLog("update_click", data)
    }

    fun reportClickBtn4() {
        // click_btn 4.
        val data = HashMap<String, Any>()
        data["click_btn"] = 4
        sendUpdateLog("update_click", data)
    }

    //签到弹窗展现时
    fun logSignPopShow(
        element: String,//页面元素名称
        reward: String,//奖励名称
        tips: String,//签到弹窗话术
        statusNow: String
    ) {
        // Four sign fields for the popup show.
        val params = HashMap<String, Any>()
        params["element"] = element
        params["reward"] = reward
        params["tips"] = tips
        params["status_now"] = statusNow
        sendActLog("sign_pop_show", 0, params, true)
    }

    //福利中心入口展现
    fun logWelfarePopEntryShow() {
        // The act is welfare_popentry_playshow, which is distinct from welfare_popentry_show
        // above.
        sendActLog("welfare_popentry_playshow", 0, HashMap(), true)
    }

    //帖子卡片展现
    fun logPostCardShow(gameId: String, gameName: String, label: String, source: String, postId: Int) {
        // post_id is sent as an Int alongside four string fields.
        val params = HashMap<String, Any>()
        params["game_id"] = gameId
        params["gameName"] = gameName
        params["label"] = label
        params["source"] = source
        params["post_id"] = postId
        sendActLog("post_card_show", 0, params, true)
    }

    //帖子点击
    fun logPostClick(element: String, gameId: String, gameName: String) {
        // The game pair plus element.
        val params = HashMap<String, Any>()
        params["game_id"] = gameId
        params["gameName"] = gameName
        params["element"] = element
        sendActLog("post_click", 0, params, true)
    }

    //帖子展现
    fun logPostShow(element: String, gameId: String, gameName: String) {
        // Same payload as logPostClick, under post_show.
        val params = HashMap<String, Any>()
        params["game_id"] = gameId
        params["gameName"] = gameName
        params["element"] = element
        sendActLog("post_show", 0, params, true)
    }

    fun sendReconnectLog(code: Int) {
        rxLifeScope.launch {
            // Same irdc_type rule as sendReconnectGameOrComputer, but the code is the caller's and
            // the event is posted with postEvent.
            val map = HashMap<String, Any>()
            val game = loadSpareadGame()
            if (game == null) {
                map["irdc_type"] = 0
            } else {
                map["irdc_type"] = 1
                map["gamePlatformType"] = game.gamePlatformType
                map["gameId"] = game.id
            }
            // Gson serializes the map for a local log line before it is sent.
            LogUtils.i("重连成功:reconnectSuccess" + Gson().toJson(map))
            HttpRequestManger.getInstance()
                .postEvent("mobileirdc_websock_reconnect", code, map)
        }
    }

    //签到弹窗点击签到时
    fun logSignSuccessPopSignClick(
        element: String,//页面元素名称
        reward: String,//奖励名称
        tips: String,//签到弹窗话术
        statusNow: String
    ) {
        // Four sign fields under signsuccess_pop_signclick.
        val params = HashMap<String, Any>()
        params["element"] = element
        params["reward"] = reward
        params["tips"] = tips
        params["status_now"] = statusNow
        sendActLog("signsuccess_pop_signclick", 0, params, true)
    }

    fun logPublisherLeft(
        mobileirdcUUId: String,
        onFirstFrameRenderedSuccess: Boolean,
        cloudGameStartState: Boolean
    ) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            // The session fields are read as properties here rather than through getter calls;
            // gameId is added only for cloud games.
            val cloudGameInfo = getCloudGameInfo()
            if (cloudGameInfo != null) {
                map["deviceHostName"] = cloudGameInfo.hostName
                map["serverId"] = cloudGameInfo.serverId
                map["hostname"] = cloudGameInfo.hostName
                map["isCloudGame"] = cloudGameInfo.isCloudGame
                if (cloudGameInfo.isCloudGame) {
                    map["gameId"] = cloudGameInfo.gameId
                }
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            map["onFirstFrameRenderedSuccess"] = onFirstFrameRenderedSuccess
            map["cloudGameStartState"] = cloudGameStartState
            // Code 0, with the two start flags as fields.
            HttpRequestManger.getInstance().postEvent("webrtc_on_publisher_left", 0, map)
        }
    }

    fun sendReportUserInfoResultLog(code: Int) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            val info = getCloudGameInfo()
            // is_reconnect is false when there is no session.
            map["is_reconnect"] = info?.isReconnect == true
            HttpRequestManger.getInstance().postEvent("report_user_info_result", code, map)
        }
    }

    fun logSetupSteamfileShow(element: String, gameId: String, gameName: String) {
        // element and the game pair.
        val params = HashMap<String, Any>()
        params["element"] = element
        params["game_id"] = gameId
        params["gameName"] = gameName
        sendActLog("setup_steamfile_show", 0, params, true)
    }

    fun logCustomEvent(act: String, timeSpan: Int, jsonMap: HashMap<String, Any>) {
        // timeSpan is passed in the errorCode position, so it arrives as the log's code, not as a
        // map entry.
        sendActLog(act, timeSpan, jsonMap, true)
    }

    //广场原帖发帖页面展现点击
    fun logPostingPageClick(element: String, gameId: String, gameName: String) {
        // The game pair plus element.
        val params = HashMap<String, Any>()
        params["game_id"] = gameId
        params["gameName"] = gameName
        params["element"] = element
        sendActLog("posting_page_click", 0, params, true)
    }
    //登录弹窗验证点击
    fun logLoginPopVerificationClick(isAccount: String) {
        // is_account only.
        val params = HashMap<String, Any>()
        params["is_account"] = isAccount
        sendActLog("login_pop_verificationclick", 0, params, true)
    }
    /**
     * Reports a switch from the current game and server to the target ones.
     */
    fun sendMobileirdcSwitch(
        type: Int,
        currGame: SpareadGame?,
        targetGame: SpareadGame?,
        currServer: ServerListBean?,
        targetServer: ServerListBean?,
        currIndex: Int,
        targetIndex: Int
    ) {
        // Sends the ids of the current and target game and server with both indexes; type becomes
        // the code.
        rxLifeScope.launch {
            sendMobileirdcSwitchLog(currGame, targetGame, currServer, targetServer, currIndex, targetIndex,type);
        }
    }

    private suspend fun sendMobileirdcSwitchLog(
        currGame: SpareadGame?,
        targetGame: SpareadGame?,
        currServer: ServerListBean?,
        targetServer: ServerListBean?,
        currIndex: Int,
        targetIndex: Int,
        type: Int
    ) {
        // A null game or server gives a null id entry rather than leaving the key out.
        val map = HashMap<String, Any?>()
        map["currGameId"] = currGame?.id
        map["targetGameId"] = targetGame?.id
        map["currServerId"] = currServer?.id
        map["targetServerId"] = targetServer?.id
        map["currIndex"] = currIndex
        map["targetIndex"] = targetIndex
        // Posted with postEvent.
        HttpRequestManger.getInstance().postEvent("mobileirdc_switch", type, map)
    }

    //region the names the screens call
    fun logAdEvent(type: Int, adId: String, errorCode: Int = 0, errorMessage: String = "") =
        sendAdLog(type, adId, errorCode, errorMessage, true)

    /**
     * Identical to logAdEvent: both forward to sendAdLog with the sensors flag true.
     */
    fun sendBannerAdLog(type: Int, adId: String, errorCode: Int = 0, errorMessage: String = "") =
        sendAdLog(type, adId, errorCode, errorMessage, true)

    /**
     * Code 0 with the caller's map.
     */
    fun reportEvent(act: String, map: Map<String, Any?>) = sendActLog(act, 0, map, true)

    /**
     * Picks the Int overload of sendLog, so the map sent is empty.
     */
    fun reportDialogAction(act: String, type: Int) = sendLog(act, type)

    /**
     * Forwards to new_user_product with state as the code.
     */
    fun reportPayState(state: Int) = sendNewUserProductLog(state)

    /**
     * code.toInt() throws NumberFormatException for non-numeric text; "3" becomes code 3.
     */
    fun sendPushLog(code: String, source: String, type: Int = 0) =
        sendActLog("message_push_permission", code.toInt(), hashMapOf("source" to source, "type" to type), true)

    /**
     * source is sent as an Int field with code 0.
     */
    fun sendSearchEntryLog(source: Int) = sendActLog("search_entry", 0, hashMapOf("source" to source), true)

    /**
     * action is passed as shareMedia and page as sharePage.
     */
    fun recordShare(action: String, page: String) = sendShareLog(action, page)

    fun logVideoPlay() = sendVideoPlaybackShowLog()

    /**
     * Sends topicdetails_click with the element.
     */
    fun trackEvent(element: String) = sendTopicDetailsClickLog(element)

    fun trackLike(gameId: String, gameName: String, label: String, source: String) =
        reportLikeSuccessClick(gameId, gameName, label, source)

    /**
     * The caller's act with the game pair.
     */
    fun trackAction(act: String, gameId: String, gameName: String) =
        sendActLog(act, 0, hashMapOf("game_id" to gameId, "gameName" to gameName), true)

    fun trackImageView() = sendPictureDetailsShowLog()

    fun trackTopicView(topicName: String) = sendTopicDetailsShowLog(topicName)

    /**
     * state and queue are fixed at 0, so logCode is 0 and userQueueStage is left out;
     * gameStartState feeds CloudStateUtils as the code.
     */
    fun logReconnectDialog(type: Int, fps: Int, gameStartState: Int) = sendReconnectTips(type, 0, 0, fps, gameStartState)
    //endregion

    fun getCloudGamePromotion(
        id: String, promotionKey: String, title: String?
    ): RequestResult<BasePromotion>? {
        // The trial code returns null without reading the cache.
        if (id == PlayUser.TRIAL_CODE) {
            return null
        }

        // let only scopes the key; no request is made on this path.
        promotionKey.let { key ->
            val cachePromotion: ArrayList<BasePromotion>? =
                GsonUtils.fromJson(
                    CacheUtils.getCachePromotion(),
                    GsonUtils.getListType<BasePromotion>(BasePromotion::class.java)
                )

            // find returns the first cached promotion whose key matches.
            val promotion = cachePromotion?.find {
                it.promotionKey == key
            }

            if (promotion != null) {
                // A match is wrapped as a successful RequestResult; no match returns null.
                return RequestResult(Result.Success(promotion))
            } else {
                return null
            }
        }
    }

    fun getPromotion(
        id: String, promotionKey: String, title: String?
    ) {
        rxLifeScope.launch {
            // The device id, latitude and longitude are read inside the coroutine before the body
            // is built.
            val mobilerdcUUID = TEL_UNIQUE_DEVICE_ID
            val latitude = SharePreferenceUtil.getInstance()
                .getLatitude()
            val longitude = SharePreferenceUtil.getInstance()
                .getLongitude()


            // city and country are read from the first configured locale.
            val result = json(
                "app_id" to id,
                "appName" to title,
                "promotion_key" to promotionKey,
                "authKey" to "",
                "build_id" to BuildConfig.VERSION_CODE,
                "city" to Application.instance().resources.configuration.locales[0].country,
                "country" to Application.instance().resources.configuration.locales[0].language,
                "google" to getGoogleServiceStatus(),
                "latitude" to latitude,
                "longitude" to longitude,
                "mobilerdcUUId" to mobilerdcUUID,
                "userUUId" to PlayUser.getLoginEnum().accountId
            )
            // The device id is set on hem before the request is made.
            hem.putMobileirdcUUId(mobilerdcUUID)
            // The JSON body is sent with a text/plain media type.
            val requestBody =
                result.toRequestBody("text/plain".mediaType())
            val response = hem.getData(
                ENV_URL + "v1/startup/promotions",
                requestBody,
                "v1/startup/promotions",
                1
            )
            // Only HTTP 200 is treated as success; anything else logs the response message.
            if (response.code() == 200) {
                // The body is read as UTF-8 text, and the !! throws if a 200 response has no body.
                val zippedBody = response.body()!!.source().readUtf8()
                // The unzipped text, or "" when unZip returns null, is written to the debug log.
                SecureUtil.unZip(zippedBody).let {
                    DebugConfig.logEE("promotion ${it ?: ""}")
                }
            } else DebugConfig.logEE(response.message())


        }
    }
}
