package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.blankj.utilcode.util.StringUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.dialog.GameDialog
import java.util.HashMap
import org.webrtc.IceCandidate

class LogViewModel : BaseViewModel() {

    companion object {

        const val ssrcKey = "ssrc"

    }

    fun sendGameSpeedMeasurementLog(errorCode: Int, logHashMap: HashMap<String, Any>) {
        // The caller's map is passed on as is, not copied, so later changes to it by the caller
        // may show up in the log.
        rxLifeScope.launch {
            sendActLog("game_speed_measurement", errorCode, logHashMap, true)
        }
    }

    fun sendActLogWithCode(
        act: String,
        code: Int,
        logMap: HashMap<String, Any>,
        isUseSensors: Boolean
    ) {
        // Unlike the other senders, this calls sendActLog directly rather than launching in
        // rxLifeScope, and the caller chooses isUseSensors.
        sendActLog(act, code, logMap, isUseSensors)
    }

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
        // platform is always "android". Every other field is copied from the arguments as given,
        // with no empty checks.
        val hashMap = HashMap<String, Any>()
        hashMap["platform"] = "android"
        hashMap["Mod_id"] = Mod_id
        hashMap["tier_id"] = tier_id
        hashMap["Set_id"] = Set_id
        hashMap["k1"] = k1
        hashMap["isPC"] = isPC
        hashMap["gameListData"] = gameListData
        hashMap["serverListBean"] = serverListBean
        // k1 is replaced only when Set_id is "1" and act is "100". It then holds the cloud game's
        // id, or 0 when no cloud game info exists, so the caller's k1 string is dropped and the
        // value becomes numeric.
        if (!StringUtils.isEmpty(Set_id) && Set_id == "1" &&
            !StringUtils.isEmpty(act) && act == "100"
        ) {
            val cloudGameInfo = getCloudGameInfo()
            hashMap["k1"] = cloudGameInfo?.getGameId() ?: 0
        }
        sendLog(act, hashMap)
    }

    fun queueSetMeal(code: Int, payType: Int?, payCode: Int?, errorCode: Int) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            // The map takes only non-null values, so absent pay fields are left out rather than
            // sent. errorCode is always present here.
            if (payType != null) map["payType"] = payType
            if (payCode != null) map["payCode"] = payCode
            map["errorCode"] = errorCode
            sendActLog("queue_set_meal", code, map, true)
        }
    }

    fun sendMessagePushPermissionLog(code: Int) {
        rxLifeScope.launch {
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
            val map = HashMap<String, Any>()
            // Each optional field, errorCode included, is added only when non-null. pageCount is
            // always sent.
            if (payType != null) map["payType"] = payType
            if (payCode != null) map["payCode"] = payCode
            if (errorCode != null) map["errorCode"] = errorCode
            map["pageCount"] = pageCount
            sendActLog("click_first_recharge_icon", stateCode, map, true)
        }
    }

    fun sendLoginLog(code: Int, info: String) {
        rxLifeScope.launch {
            sendActLog("login_user_log", code, HashMap<String, Any>().apply {
                put("info", info)
            }, true)
        }
    }

    fun sendMainBottomClickLog(code: Int) {
        rxLifeScope.launch {
            sendActLog("main_bottom_tab_click", code, HashMap(), true)
        }
    }


    fun sendMobileGameLog(code: Int, mobile_game: GameDialog?) {
        rxLifeScope.launch {
            val jsonMap = HashMap<String, Any>()
            // With no dialog, the log still goes out with gameId 0 and both flags false.
            jsonMap["gameId"] = mobile_game?.id ?: 0
            jsonMap["selfGame"] = mobile_game?.is_self_game ?: false
            //是否勾选自研游戏协议
            jsonMap["checkSelfGameCheck"] = mobile_game?.checkSelfGameCheck ?: false
            sendActLog("act_mobile_game", code, jsonMap, true)
        }
    }

    fun sendMobileirdcExitLog(code: Int, jsonMap: HashMap<String, Any>) {
        rxLifeScope.launch {
            sendActLog("act_mobileirdc_exit", code, jsonMap, true)
        }
    }

    fun sendMobileirdcOnBackground(mobileirdcUUId: String, progress: Int) {
        rxLifeScope.launch {
            // Host fields are written only when cloud game info exists. Otherwise the log carries
            // just the UUID and progress. The host name is sent under both deviceHostName and
            // hostname.
            val map = HashMap<String, Any>()
            val cloudGameInfo = getCloudGameInfo()
            if (cloudGameInfo != null) {
                map["deviceHostName"] = cloudGameInfo.getHostName()
                map["serverId"] = cloudGameInfo.getServerId()
                map["hostname"] = cloudGameInfo.getHostName()
                map["isCloudGame"] = cloudGameInfo.isCloudGame()
                // gameId is added only for cloud games, so non-cloud sessions send no gameId key
                // at all.
                if (cloudGameInfo.isCloudGame()) {
                    map["gameId"] = cloudGameInfo.getGameId()
                }
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            map["mobileirdcProgress"] = progress
            // These WebRTC lifecycle logs go straight to requestLog with a fixed code of 0 instead
            // of through sendActLog.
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
            // The current cloud game info wins over the caller's gameId. The argument is used only
            // when that info is absent, and 0 when both are missing. For example, info null and
            // gameId 42 gives 42, and info with id 7 gives 7 whatever gameId is.
            val gameID = cloudGameIfo?.getGameId() ?: gameId ?: 0
            val serverId = cloudGameIfo?.getServerId() ?: 0

            map["gameId"] = gameID
            map["serverId"] = serverId
            map["mobileirdcUUId"] = mobileirdcUUId
            map["isReconnect"] = isReconnect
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
            // Same precedence as the failure log: cloud info id, then the argument, then 0.
            // serverId falls back to 0 only when there is no cloud info.
            val gameID = cloudGameIfo?.getGameId() ?: gameId ?: 0
            val serverId = cloudGameIfo?.getServerId() ?: 0

            map["gameId"] = gameID
            map["serverId"] = serverId
            map["mobileirdcUUId"] = mobileirdcUUId
            map["isReconnect"] = isReconnect
            HttpRequestManger.getInstance().requestLog("act_mobileirdc_start_game_success", 0, map)
        }
    }

    fun sendMobileirdcTwoMinutesCountdown(code: Int, payType: Int?, payCode: Int?, errorCode: Int?) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
            if (payType != null) map["payType"] = payType
            if (payCode != null) map["payCode"] = payCode
            if (errorCode != null) map["errorCode"] = errorCode
            sendActLog("act_mobileirdc_two_minutes_countdown", code, map, true)
        }
    }

    fun sendNewUserCdKeyLog(code: Int) {
        rxLifeScope.launch {
            sendActLog("new_user_cdkey", code, HashMap(), true)
        }
    }

    fun sendNotifyMessageLog(code: Int) {
        rxLifeScope.launch {
            sendActLog("notify_message", code, HashMap(), true)
        }
    }

    fun sendNewUserProductLog(code: Int) {
        rxLifeScope.launch {
            sendActLog("new_user_product", code, HashMap(), true)
        }
    }

    fun sendNotifyMessageLog1(code: Int, hashMap: HashMap<String, Any>) {
        rxLifeScope.launch {
            sendActLog("notify_message1", code, hashMap, true)
        }
    }

    /**
     * onChannelClose 回调
     */
    fun sendOnChannelClose(reason: String, mobileirdcUUId: String) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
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
            HttpRequestManger.getInstance().requestLog("webrtc_on_channel_close", 0, map)
        }
    }

    fun sendOnFirstFrameRendered(isCloudGame: Boolean, mobileirdcUUId: String) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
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
            // The log code comes from the isCloudGame argument, while the map's isCloudGame comes
            // from the cloud game info. The two are recorded independently.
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
            val cloudGameInfo = getCloudGameInfo()
            if (cloudGameInfo != null) {
                map["deviceHostName"] = cloudGameInfo.getHostName()
                map["serverId"] = cloudGameInfo.getServerId()
                map["hostname"] = cloudGameInfo.getHostName()
                map["isCloudGame"] = cloudGameInfo.isCloudGame()
                if (cloudGameInfo.isCloudGame()) {
                    map["gameId"] = cloudGameInfo.getGameId()
                }
                // state stays 0 when there is no cloud game info.
                state = if (cloudGameInfo.isReady()) 1 else 0
            }
            map["mobileirdcUUId"] = mobileirdcUUId
            // A null candidate is logged as an empty string, because the map cannot hold null
            // values.
            map["candidate"] = candidate?.toString() ?: ""
            HttpRequestManger.getInstance().requestLog("webrtc_on_remote_ice_candidate", state, map)
        }
    }

    fun sendOnIceConnectedState(mobileirdcUUId: String, iceConnectedState: Boolean) {
        rxLifeScope.launch {
            val map = HashMap<String, Any>()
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
            HttpRequestManger.getInstance().requestLog("webrtc_on_ice_connected_state", state, map)
        }
    }

}
