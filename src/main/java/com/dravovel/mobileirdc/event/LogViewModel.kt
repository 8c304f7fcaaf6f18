package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class LogViewModel : BaseViewModel() {
    companion object {
        const val TENCENT_STATS = "tencent_stats"
        const val CLOUD_PC_VIDEO = "cloud_pc_video"
        const val ssrcKey = "ssrc"
    }

    //region 账号绑定
    /**
     * ® 上报 [accountbinding_ad_show]
     */
    fun reportAccountBindingAdShow(gameId: String, gameName: String) {
        // Event fields use the keys game_id and gameName exactly as written, while the timeout
        // report uses gameId; keep each key's spelling when editing.
        val jsonMap = hashMapOf<String, Any?>()
        jsonMap["game_id"] = gameId
        jsonMap["gameName"] = gameName
        // Every UI show or click event in this class reports error code 0 and sets isUseSensors to
        // true.
        sendActLog("accountbinding_ad_show", 0, jsonMap = jsonMap, isUseSensors = true)
    }

    /**
     * ® 上报 [accountbinding_ad_click]
     */
    fun reportAccountBindingAdClick(element: String, gameId: String, gameName: String) {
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
        val jsonMap = hashMapOf<String, Any?>()
        jsonMap["game_id"] = gameId
        jsonMap["gameName"] = gameName
        sendActLog("accountswitching_show", 0, jsonMap = jsonMap, isUseSensors = true)
    }

    /**
     * ® 上报 [accountswitching_click]
     */
    fun reportAccountSwitchingClick(element: String, gameId: String, gameName: String) {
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
        // Runs in a coroutine scope owned by this ViewModel, so the database lookup below happens
        // inside the coroutine rather than on the caller's call path.
        rxLifeScope.launch {
            val jsonMap = hashMapOf<String, Any?>()
            // When no cloud game info is stored, the report still goes out, carrying only the
            // reason, domain, UUID and retry count.
            getLogDao()?.also {
                // The same hostname value is written under both deviceHostName and hostname.
                jsonMap["deviceHostName"] = it.hostname
                jsonMap["serverId"] = it.serverId
                jsonMap["hostname"] = it.hostname
                jsonMap["isCloudGame"] = it.isCloudGame
                // gameId is added only for cloud games; other sessions send no gameId key at all.
                if (it.isCloudGame) {
                    jsonMap["gameId"] = it.gameId
                }
            }
            // code is not put in the map; it is passed to the request as its error code.
            jsonMap["reason"] = reason
            jsonMap["isMainDomain"] = isMainDomain
            jsonMap["mobileirdcUUId"] = mobileirdcUUId
            jsonMap["currentTrTryConnectCount"] = currentTrTryConnectCount
            // Unlike the other reports here, this one calls HttpRequestManger directly instead of
            // sendActLog and sends no isUseSensors flag.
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
}
