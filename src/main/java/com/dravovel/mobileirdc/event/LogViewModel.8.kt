package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.o0000O00_2
import com.google.gson.Gson
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class LogViewModel : BaseViewModel() {

    companion object {
        const val TENCENT_STATS = "tencent_stats"
        const val ssrcKey = "ssrc"
    }

    //签到弹窗展现时
    fun logSignPopShow(
        element: String,//页面元素名称
        reward: String,//奖励名称
        tips: String,//签到弹窗话术
        statusNow: String
    ) {
        val params = HashMap<String, Any>()
        params["element"] = element
        params["reward"] = reward
        params["tips"] = tips
        params["status_now"] = statusNow
        // Every act log here passes a timeSpan of 0 and true as the last flag.
        sendActLog("sign_pop_show", 0, params, true)
    }

    //福利中心入口展现
    fun logWelfarePopEntryShow() {
        sendActLog("welfare_popentry_playshow", 0, HashMap(), true)
    }

    //帖子卡片展现
    fun logPostCardShow(gameId: String, gameName: String, label: String, source: String, postId: Int) {
        val params = HashMap<String, Any>()
        // Keys mix styles (game_id beside gameName), and each is sent exactly as written.
        params["game_id"] = gameId
        params["gameName"] = gameName
        params["label"] = label
        params["source"] = source
        params["post_id"] = postId
        sendActLog("post_card_show", 0, params, true)
    }

    //帖子点击
    fun logPostClick(element: String, gameId: String, gameName: String) {
        val params = HashMap<String, Any>()
        params["game_id"] = gameId
        params["gameName"] = gameName
        params["element"] = element
        sendActLog("post_click", 0, params, true)
    }

    //帖子展现
    fun logPostShow(element: String, gameId: String, gameName: String) {
        val params = HashMap<String, Any>()
        params["game_id"] = gameId
        params["gameName"] = gameName
        params["element"] = element
        sendActLog("post_show", 0, params, true)
    }

    fun sendReconnectLog(code: Int) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            val game = currentSpareadGame(this@LogViewModel)
            // With no current game, only irdc_type 0 is sent. Otherwise irdc_type is 1, plus the
            // game's platform type and id.
            if (game == null) {
                map["irdc_type"] = 0
            } else {
                map["irdc_type"] = 1
                map["gamePlatformType"] = game.gamePlatformType
                map["gameId"] = game.id
            }
            // The map is logged locally as JSON before it is posted with the reconnect code.
            o0000O00_2.OooOO0o("重连成功:reconnectSuccess" + Gson().toJson(map))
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
        val params = HashMap<String, Any>()
        params["element"] = element
        params["reward"] = reward
        params["tips"] = tips
        params["status_now"] = statusNow
        // This sends the same four fields as sign_pop_show, under a different act name.
        sendActLog("signsuccess_pop_signclick", 0, params, true)
    }

    fun logPublisherLeft(
        mobileirdcUUId: String,
        onFirstFrameRenderedSuccess: Boolean,
        cloudGameStartState: Boolean
    ) {
        // Runs in a coroutine tied to this view model's lifecycle. If no cloud game info is found,
        // only the three caller-supplied fields are sent.
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            val cloudGameInfo = cloudGameInfo(this@LogViewModel)
            if (cloudGameInfo != null) {
                // The same hostName value is sent under both the deviceHostName and hostname keys.
                map["deviceHostName"] = cloudGameInfo.hostName
                map["serverId"] = cloudGameInfo.serverId
                map["hostname"] = cloudGameInfo.hostName
                map["isCloudGame"] = cloudGameInfo.isCloudGame
                // gameId is added only for cloud games.
                if (cloudGameInfo.isCloudGame) {
                    map["gameId"] = cloudGameInfo.gameId
                }
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            map["onFirstFrameRenderedSuccess"] = onFirstFrameRenderedSuccess
            map["cloudGameStartState"] = cloudGameStartState
            HttpRequestManger.getInstance().postEvent("webrtc_on_publisher_left", 0, map)
        }
    }

    fun sendReportUserInfoResultLog(code: Int) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            val info = cloudGameInfo(this@LogViewModel)
            // This is false when no info is found, as well as when isReconnect is false.
            map["is_reconnect"] = info?.isReconnect == true
            HttpRequestManger.getInstance().postEvent("report_user_info_result", code, map)
        }
    }

    fun logSetupSteamfileShow(element: String, gameId: String, gameName: String) {
        val params = HashMap<String, Any>()
        params["element"] = element
        params["game_id"] = gameId
        params["gameName"] = gameName
        sendActLog("setup_steamfile_show", 0, params, true)
    }

    fun logCustomEvent(act: String, timeSpan: Int, jsonMap: HashMap<String, Any>) {
        // The caller's map is passed on as is, so its keys become the event fields.
        sendActLog(act, timeSpan, jsonMap, true)
    }

    //广场原帖发帖页面展现点击
    fun logPostingPageClick(element: String, gameId: String, gameName: String) {
        val params = HashMap<String, Any>()
        params["game_id"] = gameId
        params["gameName"] = gameName
        params["element"] = element
        sendActLog("posting_page_click", 0, params, true)
    }
    //登录弹窗验证点击
    fun logLoginPopVerificationClick(isAccount: String) {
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
        rxLifeScope.launch {
            // type goes last here, not first as in this method's own signature.
            sendMobileirdcSwitchLog(currGame, targetGame, currServer, targetServer, currIndex, targetIndex,type);
        }
    }
}
