package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import app.db.converter.GameRecord
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.CloudStateUtils
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class LogViewModel : BaseViewModel() {

    companion object{
        const val ssrcKey = "ssrc"
    }

    /**
     * 发送升级日志
     */
    fun sendUpdateLog(act: String, map: HashMap<String, Any?>?) {
        // Copies into a fresh map so a null or empty map sends an empty one, and the caller can
        // change its map afterwards without affecting this log.
        val logHashMap = HashMap<String, Any?>()
        if (map != null && map.isNotEmpty()) {
            logHashMap.putAll(map)
        }
        rxLifeScope.launch { sendUpdateLogTask(act, logHashMap) }
    }

    /**
     * 发送重连日志
     *
     * @param connectIP   当前重连到的服务器ip
     */
    fun sendReconnectLog(connectIP: String, retryCount: Int, connectInfo: Long) {
        // Inside launch, plain this is the coroutine scope, so the qualified form passes the view
        // model.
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
            sendRttAbnormalTask(rtt, networkSignal, screenDeviation, decodeSpeedAvg, bitRate, this@LogViewModel)
        }
    }

    fun sendRttAbnormalSingleLog(networkSignal: Int, rtt: Int) {
        rxLifeScope.launch { sendRttAbnormalSingleTask(rtt, this@LogViewModel) }
    }

    /**
     * 云游戏排队超时重连
     */
    fun sendQueueTimeoutReconnect(code: Int = 300, isCloudGame: Boolean?) {
        rxLifeScope.launch { sendQueueTimeoutReconnectTask(isCloudGame, code) }
    }

    /**
     * 按游戏统计 秒, userToPlay
     */
    fun sendSecondsToPlayLog(logHashMap: HashMap<String, Any>) {
        rxLifeScope.launch { sendSecondsToPlayTask(logHashMap) }
    }

    /**
     * 搜索-点击
     */
    fun sendSearchClickLog(index: Int, inputGame: String) {
        rxLifeScope.launch { sendSearchClickTask(inputGame, index) }
    }

    /**
     * 最近玩过-点击
     */
    fun sendRecentlyGameLog(gameSpareadRecord: GameRecord) {
        rxLifeScope.launch { sendRecentlyGameTask(gameSpareadRecord) }
    }

    /**
     * 分享渠道
     * @param sharePage 分享页面
     * @param shareMedia 分享渠道
     */
    fun sendShareLog(shareMedia: String, sharePage: String) {
        rxLifeScope.launch { sendShareTask(shareMedia, sharePage) }
    }

    /**
     * 签到点击统计
     * @param element  对应文案
     * @param source 入口
     * @param statusNow  可签到情况
     */
    fun sendSignClickLog(element: String, source: String, statusNow: String) {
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
            val gameInfo = getCloudGameInfo(this@LogViewModel)
            // A null game info is treated as not a cloud game.
            val isCloudGame = gameInfo?.isCloudGame == true
            val logHashMap = HashMap<String, Any>()
            logHashMap["isCloudGame"] =  isCloudGame
            if(isCloudGame) {
                // -1 is sent when cloud game info has no id. run_out_of_time uses 0 instead.
                logHashMap["gameId"] = gameInfo?.cloudGameId ?: -1
            }
            logHashMap["logCode"] = state
            // A queue of 0 leaves the field out entirely, unlike run_out_of_time, which always
            // sends it.
            if(queue != 0) logHashMap["userQueueStage"] = queue
            val userInfoData = AppDatabase.getInstance().userInfoDao().getUserInfo()
            // A stored user record is required: if getUserInfo returns null, the !! throws here
            // and nothing is posted.
            logHashMap["userType"] = userInfoData!!.userType
            val lastFreeTime =  userInfoData!!.freeTime
            val lastVipTime =  userInfoData!!.vipTime
            // Free time takes precedence over VIP time: with freeTime 10 and vipTime 5 the
            // identity is 3, and it is 1 only when both are zero or below.
            if (lastFreeTime > 0) {
                logHashMap["userIdentity"] = 3
            } else if (lastVipTime > 0) {
                logHashMap["userIdentity"] = 2
            } else {
                logHashMap["userIdentity"] = 1
            }
            logHashMap["fps"] = fps
            // The array must hold at least three entries; only the first three are reported.
            val stateArray = CloudStateUtils.getStateArray(code)
            logHashMap["cloudGameStartState"] = stateArray[0]
            logHashMap["firstFrameRenderedSuccess"] = stateArray[1]
            logHashMap["requestReportDevTypeState"] = stateArray[2]
            HttpRequestManger.getInstance().postLog("reconnect_tips", process, logHashMap)
        }
    }

    /**
     * 远程重连弹框日志
     */
    fun sendRemoteReconnectDialogLog(act: String, queue: Int, hashMapOf: HashMap<String, Any>) {
        rxLifeScope.launch {
            val gameInfo = getCloudGameInfo(this@LogViewModel)
            // Extra fields are written into the caller's own map, and only when game info is
            // found. Otherwise the map is posted as given.
            if(gameInfo != null) {
                hashMapOf["deviceHostName"] = gameInfo.deviceHostName
                hashMapOf["serverId"] = gameInfo.serverId
                hashMapOf["isCloudGame"] = gameInfo.isCloudGame
            }
            HttpRequestManger.getInstance().postLog(act, queue, hashMapOf)
        }
    }

    fun sendActLog(act: String, errorCode: Int?, jsonMap: HashMap<String, Any>, isUseSensors: Boolean) {
    }

    fun sendJsonLog(act: String, jsonMap: HashMap<String, Any>) {
        sendActLog(act, 0, jsonMap, true)
    }

    /**
     * 上报用户信息
     */
    fun sendReportUserInfoLog() {
        rxLifeScope.launch {
            val gameInfo = getCloudGameInfo(this@LogViewModel)
            // Missing game info counts as not reconnecting and is sent as 0.
            val isReconnect = if(gameInfo?.isReconnect == true) 1 else 0
            HttpRequestManger.getInstance().postUserInfo("report_user_info", isReconnect)
        }
    }

    fun sendLoginVerificationFaceShowLog(isAccount: String) {
        val logHashMap = HashMap<String, Any>()
        logHashMap["is_account"] = isAccount
        sendActLog("login_verificationface_show", 0, logHashMap, true)
    }

    fun sendRunOutOfTimeLog(showCode: Int, queue: Int) {
        rxLifeScope.launch {
            val logHashMap = HashMap<String, Any>()
            val gameInfo = getCloudGameInfo(this@LogViewModel)
            val isCloudGame = gameInfo?.isCloudGame == true
            logHashMap["isCloudGame"] = isCloudGame
            if(isCloudGame) logHashMap["cloudGameId"] = gameInfo?.cloudGameId ?: 0
            logHashMap["showCode"] = showCode
            logHashMap["isReconnect"] = gameInfo?.isReconnect == true
            logHashMap["userQueueStage"] = queue
            HttpRequestManger.getInstance().postLog("run_out_of_time", 0, logHashMap)
        }
    }
}
