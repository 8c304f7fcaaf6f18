/*
 * Turns each backend endpoint into a suspend function built from four private layers. call posts a
 * body and returns the raw text; text packs named parameters into a JSON object; post decodes that
 * text into BaseResult<T>; and fetch unwraps data or throws. Most public methods differ only in
 * path, keys and declared data type, and several share one path with different keys. The
 * companion's instance is the shared manager, and each manager's client serves all of its
 * requests.
 */
package com.dravovel.mobileirdc.data.request

import bean.EquipmentOperationModeBean
import app.db.converter.GameRecord
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.AllCardList
import com.dravovel.mobileirdc.data.model.bean.ApkUpdateBean
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CommunityBean
import com.dravovel.mobileirdc.data.model.bean.DialogCommonBean
import com.dravovel.mobileirdc.data.model.bean.DispatchListData
import com.dravovel.mobileirdc.data.model.bean.GameCommentAllBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.data.model.bean.ItemListBean
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import com.dravovel.mobileirdc.data.model.bean.NewBookingUserBean
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.PlayGameInfo
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.PunchInCalendarItem
import com.dravovel.mobileirdc.data.model.bean.PunchInRecord
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.bean.SignInfoBean
import com.dravovel.mobileirdc.data.model.bean.SignManagerBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.TaskConfigItem
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionItemBean
import com.dravovel.mobileirdc.data.model.bean.TopicItemBean
import com.dravovel.mobileirdc.data.model.bean.UploadFileBean
import com.dravovel.mobileirdc.data.model.bean.UseCardData
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.AdvertRewardBean
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.dravovel.mobileirdc.data.network.BukayunParseException
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean.SignedBean
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import wechat.WeChatAccessToken
import wechat.WeChatUserInfo
import java.io.File
import java.io.IOException
import java.net.URLEncoder

/**
 * The backend API. Each request posts its parameters as JSON to ApiConstants.baseUrl + "/" + path
 * with the login token in the "token" header, and reads the answer {code, message, data}. The
 * calls that hand back the data itself throw BukayunParseException when the code is not 0; an HTTP
 * error throws IOException.
 */
class HttpRequestManger {
    /**
     * Built once per manager. OkHttp keeps its connection pool and dispatcher per client, so every
     * request through one manager reuses them.
     */
    private val client = OkHttpClient()

    /**
     * Every other method ends here, whether its body is JSON or file bytes. The URL is baseUrl, a
     * slash and path, so path carries no leading slash; it may carry a query string, as
     * uploadFile's does.
     */
    private suspend fun call(path: String, body: RequestBody): String {
        // The token header is read from Config on each call, so a change of login takes effect on
        // the next request without rebuilding the manager.
        val request = Request.Builder().url(ApiConstants.baseUrl + "/" + path)
            .header("token", Config.getToken()).post(body).build()
        // execute blocks the thread until the response arrives, hence the switch to
        // Dispatchers.IO; callers can therefore invoke these methods from the main thread.
        return withContext(Dispatchers.IO) {
            // use closes the response both after the body is read and when the status check below
            // throws, so no response is left open.
            client.newCall(request).execute().use {
                // isSuccessful covers codes 200 to 299 only. Any other status throws before the
                // body is looked at, naming the code and the path.
                if (!it.isSuccessful) throw IOException("HTTP ${it.code} $path")
                // The whole body is read into one String, which the JSON layers then parse. A
                // response body can be read this way only once.
                it.body!!.string()
            }
        }
    }

    /**
     * Builds the body from the pairs in order; a repeated key keeps its last value, and no pairs
     * give {}. For example, text("getTaskInfo", "type" to 1, "page" to 2) posts
     * {"type":1,"page":2}.
     */
    private suspend fun text(path: String, vararg params: Pair<String, Any?>): String =
        call(path, GsonUtils.toJson(mapOf(*params)).toRequestBody(JSON))

    /**
     * Being inline with a reified T lets the TypeToken capture the full type, such as
     * BaseResult<List<ProductData>>, so Gson builds real ProductData objects rather than generic
     * maps. post and fetch are inline for the same reason.
     */
    private inline fun <reified T> parse(json: String): BaseResult<T> =
        GsonUtils.fromJson(json, object : TypeToken<BaseResult<T>>() {}.type)

    /**
     * Leaves code unchecked. Every method built on post returns failures as results, so its caller
     * must read code before trusting data.
     */
    private suspend inline fun <reified T> post(path: String, vararg params: Pair<String, Any?>): BaseResult<T> =
        parse(text(path, *params))

    /**
     * Unwraps data when code is 0 and throws otherwise. An answer with code 3 and message m
     * becomes BukayunParseException(3, m), while code 0 returns data as decoded, null included.
     */
    private suspend inline fun <reified T> fetch(path: String, vararg params: Pair<String, Any?>): T =
        post<T>(path, *params).run { if (code != 0) throw BukayunParseException(code, message) else data }

    /**
     * The single route for all the logging methods below: act and code go at the top level, and
     * the map goes nested under data.
     */
    private suspend fun log(act: String, code: Int, data: Map<String, Any?>) =
        post<Any?>("log", "act" to act, "code" to code, "data" to data)

    // user and sign-in

    suspend fun checkToken() = post<Any?>("checkToken")

    /**
     * Uses fetch, so a non-zero code throws. fetchUserInfo posts to the same getUserInfo path but
     * returns the whole result for the caller to check.
     */
    suspend fun getUserInfo() = fetch<UserInfoData?>("getUserInfo")

    suspend fun fetchUserInfo() = post<UserInfoData?>("getUserInfo")

    suspend fun getUserByImei() = post<Any?>("getUserByImei")

    suspend fun bindUserId(userId: String, distinctId: String) = post<Any?>("bindUserId", "userId" to userId, "distinctId" to distinctId)

    /**
     * data is a nullable Boolean, so callers must handle null as well as true and false.
     */
    suspend fun checkUserExistsWhite(phone: String) = post<Boolean?>("checkUserExistsWhite", "phone" to phone)

    /** account is the signed JSON the SMS repository builds; it goes out as it is. */
    suspend fun sendSms(account: String) = parse<Any>(call("sendSms", account.toRequestBody(JSON)))

    suspend fun verifySmsCode(code: String) = post<Any>("verifySmsCode", "code" to code)

    /**
     * Throws BukayunParseException on a non-zero code, so a rejected code reaches the caller as an
     * exception, not as a result to inspect.
     */
    suspend fun checkVerificationCode(phone: String, code: String, channel: String) =
        fetch<LoginData>("checkVerificationCode", "phone" to phone, "code" to code, "channel" to channel)

    /**
     * Sends all seven keys whatever kind and type say, including both open ids. Like
     * checkVerificationCode, it throws on a non-zero code.
     */
    suspend fun bindPhone(phone: String, code: String, weChatOpenId: String, qqOpenId: String, kind: Int, type: Int, channel: String) =
        fetch<LoginData>(
            "bindPhone", "phone" to phone, "code" to code, "weChatOpenId" to weChatOpenId, "qqOpenId" to qqOpenId,
            "kind" to kind, "type" to type, "channel" to channel
        )

    /**
     * Sends bindPhone's keys without phone and code, and throws on a non-zero code the same way.
     */
    suspend fun checkUserTencentLoginState(kind: Int, type: Int, channel: String, weChatOpenId: String, qqOpenId: String) =
        fetch<LoginData>(
            "checkUserTencentLoginState", "kind" to kind, "type" to type, "channel" to channel,
            "weChatOpenId" to weChatOpenId, "qqOpenId" to qqOpenId
        )

    /**
     * Goes through this backend's own getWeChatAccessToken path. The token comes back decoded from
     * the data field, and a non-zero code throws.
     */
    suspend fun getWeChatAccessToken(appId: String, secret: String, code: String) =
        fetch<WeChatAccessToken>("getWeChatAccessToken", "appId" to appId, "secret" to secret, "code" to code)

    /**
     * Follows the same fetch pattern as getWeChatAccessToken, keyed by accessToken and openid.
     */
    suspend fun getWeChatUserInfo(accessToken: String, openid: String) =
        fetch<WeChatUserInfo>("getWeChatUserInfo", "accessToken" to accessToken, "openid" to openid)

    suspend fun realNameAuthentication(byMeliId: Any?, type: Int, name: String, idCard: String) =
        post<Any?>("realNameAuthentication", "byMeliId" to byMeliId, "type" to type, "name" to name, "idCard" to idCard)

    suspend fun getFaceSign(name: String, idCard: String, userId: String, requestId: String) =
        post<String?>("getFaceSign", "name" to name, "idCard" to idCard, "userId" to userId, "requestId" to requestId)

    suspend fun getFaceId(name: String, idCard: String) = post<String?>("getFaceId", "name" to name, "idCard" to idCard)

    suspend fun redeemCode(code: String) = post<Any?>("redeemCode", "code" to code)

    suspend fun exchangeCdKey() = post<Any?>("exchangeCdKey")

    suspend fun cancelAccountSubmit() = post<Any?>("cancelAccountSubmit")

    suspend fun cancelAccountCancel() = post<Any?>("cancelAccountCancel")

    suspend fun cancellationStatus() = post<String?>("cancellationStatus")

    // logs

    suspend fun sendLogRequest(act: String, code: Int, jsonMap: Map<String, Any?>) = log(act, code, jsonMap)

    /**
     * postLog, postEvent and requestLog are exact copies of sendLogRequest: each passes its three
     * arguments straight to log.
     */
    suspend fun postLog(act: String, code: Int, map: Map<String, Any?>) = log(act, code, map)

    suspend fun postEvent(act: String, code: Int, map: Map<String, Any?>) = log(act, code, map)

    suspend fun requestLog(act: String, code: Int, map: Map<String, Any?>) = log(act, code, map)

    /**
     * Forces code 0 and adds deviceId to the map. For example, map {a:1} with deviceId 7 sends
     * data {a:1, deviceId:7}, and any deviceId already in the map is replaced.
     */
    suspend fun request(act: String, deviceId: Int, map: Map<String, Any?>) = log(act, 0, map + ("deviceId" to deviceId))

    /**
     * Sends data as an empty object, so only act and code carry information.
     */
    suspend fun reportEvent(act: String, code: Int) = log(act, code, emptyMap())

    /**
     * isReconnect travels in the code field of the log request, and data is empty.
     */
    suspend fun postUserInfo(act: String, isReconnect: Int) = log(act, isReconnect, emptyMap())

    // pay, products and cards

    suspend fun getPayConfig() = post<String>("getPayConfig")

    /**
     * Returns the raw result, because post does not throw on a failed order; the caller checks
     * code before using the PayDto.
     */
    suspend fun createPayOrder(channel: String, productId: Int, couponId: String, indulgeStatus: Int, adId: Int, positionId: Int) =
        post<PayDto>(
            "createPayOrder", "channel" to channel, "productId" to productId, "couponId" to couponId,
            "indulgeStatus" to indulgeStatus, "adId" to adId, "positionId" to positionId
        )

    /**
     * inputMoney goes out as a JSON number from the Double (6.0 stays 6.0), while the counts and
     * ids are ints.
     */
    suspend fun createCardPayOrder(channel: String, itemCardId: Int, cardCount: Int, inputMoney: Double, indulgeStatus: Int, adId: Int, positionId: Int) =
        post<PayDto>(
            "createCardPayOrder", "channel" to channel, "itemCardId" to itemCardId, "cardCount" to cardCount,
            "inputMoney" to inputMoney, "indulgeStatus" to indulgeStatus, "adId" to adId, "positionId" to positionId
        )

    /**
     * Returns the same PayDto result as the two order methods above, under different keys.
     */
    suspend fun requestCloudPay(channel: String, packageId: Int, connectId: String, connection: Int, mode: Int, source: Int) =
        post<PayDto>(
            "requestCloudPay", "channel" to channel, "packageId" to packageId, "connectId" to connectId,
            "connection" to connection, "mode" to mode, "source" to source
        )

    /**
     * A different path from queryOrderState below: this one takes only the order number, as a
     * normal JSON body.
     */
    suspend fun queryOrderStatus(orderNumber: String) = post<Any>("queryOrderStatus", "orderNumber" to orderNumber)

    /** order is the order's JSON as the pay SDK gave it; data is true once it is paid. */
    suspend fun queryOrderState(order: JSONObject) = parse<Boolean?>(call("queryOrderState", order.toString().toRequestBody(JSON)))

    /**
     * The reified List<ProductData> type makes Gson build ProductData rows from data; the three
     * filters are forwarded unchanged.
     */
    suspend fun getProductList(productType: Int, firstType: Int, userType: Int) =
        post<List<ProductData>>("getProductList", "productType" to productType, "firstType" to firstType, "userType" to userType)

    /**
     * productId is a String here, so it goes out as a JSON string, unlike the int ids of the other
     * product calls.
     */
    suspend fun getProductCardList(productId: String) = post<AllCardList>("getProductCardList", "productId" to productId)

    suspend fun getActiveCardList(activeId: Int) = post<AllCardList>("getActiveCardList", "activeId" to activeId)

    suspend fun getUseCardList() = post<List<UseCardData>>("getUseCardList")

    suspend fun autoUseCard(kind: Int) = post<String>("autoUseCard", "kind" to kind)

    suspend fun userCardPackage(kind: Int) = post<String>("userCardPackage", "kind" to kind)

    suspend fun buyItemCard(id: Int) = post<Any?>("buyItemCard", "id" to id)

    suspend fun getGoldCoin() = post<String>("getGoldCoin")

    suspend fun getSignManager(position: Int, userType: Int, channelId: Int) =
        post<SignManagerBean>("getSignManager", "position" to position, "userType" to userType, "channelId" to channelId)

    suspend fun getAppSetMealDialog(gameId: Int, setMealType: Int, userType: Int) =
        post<List<PaySetMealBean>>("getAppSetMealDialog", "gameId" to gameId, "setMealType" to setMealType, "userType" to userType)

    /**
     * Declares nullable data, unlike getAppSetMealDialog, so callers must cope with a missing
     * list.
     */
    suspend fun getAppSetMeal(modId: Int, setId: Int) = post<List<PaySetMealBean>?>("getAppSetMeal", "modId" to modId, "setId" to setId)

    suspend fun getDialogCommonSetMeal(modId: Int, index: Int) =
        post<DialogCommonBean?>("getDialogCommonSetMeal", "modId" to modId, "index" to index)

    /**
     * isCloud is sent as a JSON boolean, not as 0 or 1 like collect in collectKeyboard.
     */
    suspend fun dialogCommonSetMeal(mealType: Int, isCloud: Boolean, connectId: String) =
        post<DialogCommonBean>("dialogCommonSetMeal", "mealType" to mealType, "isCloud" to isCloud, "connectId" to connectId)

    // pay entrances and adverts: one answer, asked for by position

    suspend fun getPayEntrance(position: Int, userType: Int, channelId: Int) =
        post<PayEntranceAppBean>("getPayEntrance", "position" to position, "userType" to userType, "channelId" to channelId)

    /**
     * Also posts to getPayEntrance, but beside position it sends type and adKey instead of
     * userType and channelId.
     */
    suspend fun fetchPayEntrance(position: Int, type: Int, adKey: String) =
        post<PayEntranceAppBean>("getPayEntrance", "position" to position, "type" to type, "adKey" to adKey)

    /**
     * Same path again, with deviceNo in place of channelId.
     */
    suspend fun getPayEntranceApp(position: Int, userType: Int, deviceNo: String) =
        post<PayEntranceAppBean>("getPayEntrance", "position" to position, "userType" to userType, "deviceNo" to deviceNo)

    /**
     * Same path with position and adType only. position is written first in the body, though it is
     * the second parameter.
     */
    suspend fun getPublicAdvertisingData(adType: Int, position: Int) =
        post<PayEntranceAppBean>("getPayEntrance", "position" to position, "adType" to adType)

    /**
     * Same path, with userId in place of channelId.
     */
    suspend fun getOffMachineData(position: Int, userType: Int, userId: String) =
        post<PayEntranceAppBean>("getPayEntrance", "position" to position, "userType" to userType, "userId" to userId)

    /**
     * The only getPayEntrance variant that declares nullable data, and it puts the token in the
     * body as well as in the header.
     */
    suspend fun requestConnectTime(position: Int, userType: Int, token: String) =
        post<PayEntranceAppBean?>("getPayEntrance", "position" to position, "userType" to userType, "token" to token)

    /**
     * Sends position 0 and no other key.
     */
    suspend fun entranceOpen() = post<PayEntranceAppBean>("getPayEntrance", "position" to 0)

    suspend fun getAdvertPicture() = post<AdvertPictureBean?>("getAdvertPicture")

    suspend fun getAdvertReward(type: Int) = post<AdvertRewardBean>("getAdvertReward", "type" to type)

    // sign-in days, tasks and welfare

    suspend fun getSignData(type: Int) = post<NewSignData>("getSignData", "type" to type)

    /**
     * Sends the same type key and gets the same NewSignData result as getSignData, but on the
     * requestSign path.
     */
    suspend fun requestSign(type: Int) = post<NewSignData>("requestSign", "type" to type)

    suspend fun getSigned() = post<SignedBean>("getSigned")

    suspend fun getSignInfo() = post<SignInfoBean>("getSignInfo")

    suspend fun getSignCardList() = post<ItemListBean>("getSignCardList")

    /**
     * Identical to getSignCardList: same path, no keys, same ItemListBean result.
     */
    suspend fun fetchSignCards() = post<ItemListBean>("getSignCardList")

    suspend fun getTaskInfo(type: Int, page: Int) = post<TaskCenterData>("getTaskInfo", "type" to type, "page" to page)

    suspend fun getTaskCenterOperate(type: Int) = post<String>("getTaskCenterOperate", "type" to type)

    suspend fun submitTask(taskId: Int, videoType: Int) = post<Any?>("submitTask", "taskId" to taskId, "videoType" to videoType)

    suspend fun saveVideoExchangeLog(buyId: Int) = post<Any?>("saveVideoExchangeLog", "buyId" to buyId)

    /**
     * MutableList lets callers edit the decoded days in place; Gson fills it with an ArrayList.
     */
    suspend fun getPunchInCalendarConfig() = post<MutableList<PunchInCalendarItem>>("getPunchInCalendarConfig")

    suspend fun getTaskConfigCenterConfig() = post<MutableList<TaskConfigItem>>("getTaskConfigCenterConfig")

    suspend fun getPunchInRecordList() = post<MutableList<PunchInRecord>>("getPunchInRecordList")

    // games, machines and sessions

    suspend fun getSpareadGame(gameId: Int) = post<SpareadGame?>("getSpareadGame", "gameId" to gameId)

    /**
     * Decodes the same SpareadGame shape as getSpareadGame, from the getCloudGameDetail path.
     */
    suspend fun getCloudGameDetail(gameId: Int) = post<SpareadGame?>("getCloudGameDetail", "gameId" to gameId)

    /**
     * Declared with nullable elements, so callers must skip any null entries that Gson keeps from
     * the list.
     */
    suspend fun getMachineList(roomId: Int) = post<MutableList<MachineDataBean?>>("getMachineList", "roomId" to roomId)

    /** dispatchList is the ping of each dispatch centre, as measured. */
    suspend fun pingDispatchDataList(dispatchList: JSONObject) = parse<Any?>(call("pingDispatchDataList", dispatchList.toString().toRequestBody(JSON)))

    suspend fun getServerKeyboard(keyboardId: Int) = post<ServerCustomKeyboard>("getServerKeyboard", "keyboardId" to keyboardId)

    suspend fun getKeyboardCategories() = post<List<KeyboardCategoryBean>>("getKeyboardCategories")

    suspend fun uploadKeyboardConfig(categoryId: Int, keyboard: String, name: String) =
        post<Any>("uploadKeyboardConfig", "categoryId" to categoryId, "keyboard" to keyboard, "name" to name)

    suspend fun getCategoryKeyboards(categoryId: Int) = post<List<ServerCustomKeyboard>?>("getCategoryKeyboards", "categoryId" to categoryId)

    suspend fun searchKeyboard(keyword: String) = post<List<ServerCustomKeyboard>?>("searchKeyboard", "keyword" to keyword)

    suspend fun getCollectKeyboards() = post<List<CollectCustomKeyboard>?>("getCollectKeyboards")

    /** collect 1 collects the keyboard, 0 cancels it. */
    suspend fun collectKeyboard(hotkeyId: Int, collect: Int) = post<Any?>("collectKeyboard", "hotkeyId" to hotkeyId, "collect" to collect)

    suspend fun uploadGame(userId: String, gameId: Int, loginModeType: Int) =
        post<Any?>("uploadGame", "userId" to userId, "gameId" to gameId, "loginModeType" to loginModeType)

    /**
     * Puts the token in the body as userToken as well as in the header. It uses fetch, so a
     * non-zero code throws.
     */
    suspend fun getGameOftenList(userId: String, token: String) =
        fetch<List<GameRecord>>("getGameOftenList", "userId" to userId, "userToken" to token)

    suspend fun getPlayGameInfo() = post<PlayGameInfo>("getPlayGameInfo")

    suspend fun getRecentlyPlayed(position: Int, userType: Int, channel: String) =
        post<List<MyCollectBean>>("getRecentlyPlayed", "position" to position, "userType" to userType, "channel" to channel)

    suspend fun getSuspensionWindow(position: Int, userType: Int, version: Int) =
        post<MutableList<MyCollectBean>>("getSuspensionWindow", "position" to position, "userType" to userType, "version" to version)

    suspend fun requestCollectList(userId: String) = post<MutableList<MyCollectBean>>("requestCollectList", "userId" to userId)

    suspend fun cancelCollect(id: Int) = post<Any?>("cancelCollect", "id" to id)

    suspend fun getGameTypeList() = post<List<GameTypeData>>("getGameTypeList")

    /**
     * All six keys are forwarded unchanged, paging included, and the decoded list holds
     * SpareadGame entries.
     */
    suspend fun getGameListForType(ssoId: Int, categoryId: Int, reserved: Int, pageSize: Int, pageNum: Int, name: String) =
        post<List<SpareadGame>>(
            "getGameListForType", "ssoId" to ssoId, "categoryId" to categoryId, "reserved" to reserved,
            "pageSize" to pageSize, "pageNum" to pageNum, "name" to name
        )

    suspend fun getGameNewBookingAvatars(roomId: Int, type: Int, page: Int) =
        post<NewBookingUserBean>("getGameNewBookingAvatars", "roomId" to roomId, "type" to type, "page" to page)

    suspend fun getGameNewBookingRecommend(roomId: Int) = post<NewBookingRecommend>("getGameNewBookingRecommend", "roomId" to roomId)

    suspend fun getGameDetailByGameId(gameId: Int, pageNum: Int, pageSize: Int) =
        post<GameCommentAllBean>("getGameDetailByGameId", "gameId" to gameId, "pageNum" to pageNum, "pageSize" to pageSize)

    /**
     * Declares nullable data, so callers check for null before reading isHangUp or roomId.
     */
    suspend fun getCloudGameReconnectState(userId: String) = post<CloudGameReconnectState?>("getCloudGameReconnectState", "userId" to userId)

    suspend fun cancelCloudGameReconnect(gameId: Int) = post<Any?>("cancelCloudGameReconnect", "gameId" to gameId)

    /** The update on offer for this app, null data when there is none. */
    suspend fun getApkUpdate() = post<ApkUpdateBean?>("getApkUpdate")

    suspend fun getDispatchList() = post<DispatchListData>("getDispatchList")

    suspend fun getSessionInfo(deviceId: String, userId: String, refresh: Boolean) =
        post<Any?>("getSessionInfo", "deviceId" to deviceId, "userId" to userId, "refresh" to refresh)

    /**
     * Posts to getSessionInfo like the method above, sending appLinkIp under the deviceId key.
     */
    suspend fun getSessionStr(appLinkIp: String, userId: String, refresh: Boolean) =
        post<Any?>("getSessionInfo", "deviceId" to appLinkIp, "userId" to userId, "refresh" to refresh)

    suspend fun getUseDetail(connectId: String) = post<UseDetailData?>("getUseDetail", "connectId" to connectId)

    /**
     * force goes out as a JSON boolean beside deviceId and userId.
     */
    suspend fun exitCloudPhone(deviceId: String, userId: String, force: Boolean) =
        post<Any?>("exitCloudPhone", "deviceId" to deviceId, "userId" to userId, "force" to force)

    suspend fun getYunToken() = post<Any?>("getYunToken")

    suspend fun getFeedBackList(page: Int) = post<MutableList<GameFeedBackBean>?>("getFeedBackList", "page" to page)

    /** The common problems a player can report about a game. */
    suspend fun getGameFeedbackQuestions() = post<List<EquipmentOperationModeBean>?>("getGameFeedbackQuestions")

    suspend fun postUserEvaluation(connectId: String, content: String, tag: String, status: Int, feedbackConfigId: String) =
        post<Any?>(
            "postUserEvaluation", "connectId" to connectId, "content" to content, "tag" to tag, "status" to status,
            "feedbackConfigId" to feedbackConfigId
        )

    // indulgence (minor protection)

    suspend fun getIndulgeJson() = text("getIndulgeJson")

    suspend fun getPreventIndulgeStatus() = post<Any?>("getPreventIndulgeStatus")

    /**
     * A separate path from getPreventIndulgeStatus, though both send no keys and return data
     * unchecked.
     */
    suspend fun fetchIndulgeStatus() = post<Any?>("fetchIndulgeStatus")

    // evaluations, circles and topics

    /** The raw answer: one evaluation for type 1, the replies to it for type 0. */
    suspend fun getGameEvaluateDetail(id: Int, type: Int) = text("getGameEvaluateDetail", "id" to id, "type" to type)

    /**
     * Posts all eight fields as given and decodes data as a String.
     */
    suspend fun publishGameEvaluate(
        gameId: Int, evaluate: String, gameName: String, gameLogo: String, type: Int, url: String, coverType: Int, coverUrl: String
    ) = post<String>(
        "publishGameEvaluate", "gameId" to gameId, "evaluate" to evaluate, "gameName" to gameName, "gameLogo" to gameLogo,
        "type" to type, "url" to url, "coverType" to coverType, "coverUrl" to coverUrl
    )

    /**
     * Sends username and targetId in place of publishGameEvaluate's type, url and cover fields,
     * and decodes data as a String.
     */
    suspend fun gameEvaluateReply(gameId: Int, evaluate: String, gameName: String, gameLogo: String, username: String, targetId: Int) =
        post<String>(
            "gameEvaluateReply", "gameId" to gameId, "evaluate" to evaluate, "gameName" to gameName, "gameLogo" to gameLogo,
            "username" to username, "targetId" to targetId
        )

    suspend fun setPraiseState(type: Int, contentId: Int) = post<String>("setPraiseState", "type" to type, "contentId" to contentId)

    /**
     * sortType and paging are forwarded as given. getCircleEvaluateList and getTopicEvaluateList
     * below reuse this path with other keys.
     */
    suspend fun getGameEvaluateList(gameId: Int, pageIndex: Int, pageSize: Int, sortType: Int) =
        post<GameEvaluateBeanList>(
            "getGameEvaluateList", "gameId" to gameId, "pageIndex" to pageIndex, "pageSize" to pageSize, "sortType" to sortType
        )

    /**
     * Posts to getGameEvaluateList with circleId in place of gameId and no sortType.
     */
    suspend fun getCircleEvaluateList(circleId: Int, pageIndex: Int, pageSize: Int) =
        post<GameEvaluateBeanList>("getGameEvaluateList", "circleId" to circleId, "pageIndex" to pageIndex, "pageSize" to pageSize)

    /**
     * Also posts to getGameEvaluateList, sending type under the sortType key beside topicId.
     */
    suspend fun getTopicEvaluateList(topicId: Int, type: Int, pageIndex: Int, pageSize: Int) =
        post<GameEvaluateBeanList>(
            "getGameEvaluateList", "topicId" to topicId, "sortType" to type, "pageIndex" to pageIndex, "pageSize" to pageSize
        )

    suspend fun getCopyWritingByGameId(channelId: Int) = post<Any?>("getCopyWritingByGameId", "channelId" to channelId)

    suspend fun getGameCommunityList(channelId: Int, gameName: String, pageIndex: Int, pageSize: Int) =
        post<List<CommunityBean>>(
            "getGameCommunityList", "channelId" to channelId, "gameName" to gameName, "pageIndex" to pageIndex, "pageSize" to pageSize
        )

    suspend fun getTopicCollection() = post<List<TopicCollectionItemBean>?>("getTopicCollection")

    suspend fun getTopicList(channelId: Int) = post<List<TopicItemBean>>("getTopicList", "channelId" to channelId)

    /**
     * Sends the file's raw bytes as octet-stream, so its name rides in the query string, encoded
     * by URLEncoder: "my shot.png" becomes my+shot.png. The result is returned without checking
     * code.
     */
    suspend fun uploadFile(file: File) =
        parse<UploadFileBean>(call("uploadFile?name=" + URLEncoder.encode(file.name, "UTF-8"), file.asRequestBody(FILE)))

    suspend fun getMessageNotifyList() = post<List<MessageNotifyBean>>("getMessageNotifyList")

    /**
     * Uses fetch, so a non-zero code throws rather than returning a result.
     */
    suspend fun getHelpText() = fetch<List<HelperDataInfo>>("getHelpText")

    companion object {
        // toRequestBody encodes the JSON text with this media type's UTF-8 charset.
        private val JSON = "application/json; charset=utf-8".toMediaType()
        // Marks uploads as plain bytes; the request does not declare the file's own type.
        private val FILE = "application/octet-stream".toMediaType()

        // The shared manager. getInstance(), instance() and get() all return this same object, so
        // callers using any of them share one client.
        @JvmField
        val instance = HttpRequestManger()

        fun getInstance() = instance

        fun instance() = instance

        fun get() = instance
    }
}
