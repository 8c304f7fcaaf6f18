package com.dravovel.mobileirdc.event

import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import session.GameSession

class LogViewModel :
    BaseViewModel() {

    companion object {
        const val SSRC = "ssrc"
    }

    /*解析dns失败*/
    fun sendParseDnsError(code: Int, url: String, isCloudPc: Boolean?) {

        // Each send starts its own coroutine, so the caller returns before the request finishes.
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
            val hashMapOf = HashMap<String, Any?>()
            hashMapOf.put("mobilerdcUUID", mobilerdcUUID)
            hashMapOf.put("serverId", serverId)
            hashMapOf.put("errorCode", errorCode)
            if (actId != null)
                hashMapOf.put("actId", actId)
        }
    }


    /*充值日志*/
    fun sendPayLog(type: Int) {
        rxLifeScope.launch {
            sendPayLogRequest(type)
        }
    }

    /*充值web日志*/
    fun sendPayWebLog(act: String, type: Int, hashMapOf: HashMap<String, Any?>) {
        rxLifeScope.launch {
            sendPayWebLogRequest(hashMapOf, this@LogViewModel, act, type)
        }
    }

    /*peerConnectionError*/
    fun sendPeerConnectionErrorLog(
        description: String
    ) {

        rxLifeScope.launch {
            val hashMapOf = java.util.HashMap<String, Any?>()
            cacheGameInfo?.let {
                hashMapOf.put("deviceHostName", it.hostName)
                hashMapOf.put("serverId", it.serverId)
                hashMapOf.put("hostname", it.hostName)
                hashMapOf.put("isCloudGame", it.isCloudGame)
            }

            hashMapOf.put("description", description)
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
            cacheGameInfo?.let {
                hashMapOf.put("deviceHostName", it.hostName)
                hashMapOf.put("serverId", it.serverId)
                hashMapOf.put("hostname", it.hostName)
                hashMapOf.put("isCloudGame", it.isCloudGame)
                // Only cloud games carry gameId, so other sessions send the event without that
                // key.
                if (it.isCloudGame)
                    hashMapOf["gameId"] = it.gameId
            }
            hashMapOf.put("mobileirdcUUId", mobileirdcUUId)
            // A null candidate is sent as an empty string, so the key is always present.
            hashMapOf.put("candidate", iceCandidate?.toString()?:"")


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

            cacheGameInfo?.let {
                // This writes into the caller's map. Here the second postEvent argument is
                // hindranceType, so the reconnect flag travels inside the map.
                hashMap["is_reconnect"] = it.isReconnect
                hashMap["game_id"] = it.gameId
            }




            HttpRequestManger.instance.postEvent(
                "play_hindrance",
                hindranceType,
                hashMap
            )
        }
    }

    /**
     * Filled only by getCloudGameInfo. The send methods read this field directly, so they add
     * session fields only after that call has found a session.
     */
    private var cacheGameInfo: GameSession.CloudGameInfo? = null



    /**
     * Once a session is found it is kept for the life of this view model. Later database changes
     * are not picked up.
     */
    suspend fun getCloudGameInfo(): GameSession.CloudGameInfo? {

        if (cacheGameInfo != null)
            return cacheGameInfo
        if (appDatabase == null) {
            return null
        }
        val cachePlayUser = CacheUtils.getCachePlayUser()
        val gameSession = appDatabase?.gameSessionDao()
            ?.getGameSessionBySessionId(cachePlayUser?.user_id.toString())

        // A null or empty result leaves the cache empty, so the next call queries the database
        // again.
        if (gameSession.isNullOrEmpty()) {
            return null
        }
        // Only the first matching row is used. Any other rows for the same id are ignored.
        cacheGameInfo = gameSession[0].cloudGameInfo
        return gameSession[0].cloudGameInfo
    }

    /**
     * Only "home_page" is renamed. Other known keys pass through unchanged, and any unknown key is
     * reported as "other".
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

    fun getCloudGamePromotion(
        id: String, promotionKey: String, title: String?
    ): RequestResult<BasePromotion>? {
        // The trial code never reads the promotion cache and always gets null.
        if (id == PlayUser.TRIAL_CODE) {
            return null
        }

        promotionKey.let { key ->
            val cachePromotion: ArrayList<BasePromotion>? =
                GsonUtils.fromJson(
                    CacheUtils.getCachePromotion(),
                    GsonUtils.getListType<BasePromotion>(BasePromotion::class.java)
                )

            // The first cached entry with an equal key wins. A missing list or no match gives
            // null.
            val promotion = cachePromotion?.find {
                it.promotionKey == key
            }

            if (promotion != null) {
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
            val mobilerdcUUID = TEL_UNIQUE_DEVICE_ID
            val latitude = SharePreferenceUtil.getInstance()
                .getLatitude()
            val longitude = SharePreferenceUtil.getInstance()
                .getLongitude()


            // authKey is always sent as an empty string.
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
            // The same device id goes both into the body and to hem before the request.
            hem.putMobileirdcUUId(mobilerdcUUID)
            val requestBody =
                result.toRequestBody("text/plain".mediaType())
            val s = hem.getData(
                ENV_URL + "v1/startup/promotions",
                requestBody,
                "v1/startup/promotions",
                1
            )
            // Only a 200 response is read. Its body is unzipped and logged, and any other status
            // logs just the message.
            if (s.code() == 200) {
                val readUtf8 = s.body()!!.source().readUtf8()
                SecureUtil.unZip(readUtf8).let {
                    DebugConfig.logEE("promotion ${it ?: ""}")
                }
            } else DebugConfig.logEE(s.message())


        }
    }

  
}
