// Stands in for the app's own backend HTTP API (not to be had): every path HttpRequestManger posts to, on 127.0.0.1.
package backend

import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import kotlin.random.Random

/**
 * start() serves the API on a free port and points ApiConstants.baseUrl at it; stop() ends it.
 * State lives in memory: users by token, sent SMS codes, evaluations, sign-in, account cancelling,
 * and the logs received. Sign-in through WeChat/QQ answers as a plain stand-in; orders stay unpaid.
 */
object BackendServer {
    class Req(val path: String, val query: String, val token: String, val params: Map<*, *>) {
        fun str(key: String) = params[key]?.toString() ?: ""
        fun int(key: String) = (params[key] as? Number)?.toInt() ?: 0
    }

    private val SMS_KEYS = listOf("kind", "phone", "platform", "template_kind", "timestamp", "type")
    private val gson = Gson()
    private var server: HttpServer? = null
    private var url = ""

    /** The users by token (fields of UserInfoData). */
    val users = HashMap<String, Map<String, Any>>()
    private val smsCodes = HashMap<String, String>()
    private val smsPhoneOf = HashMap<String, String>()
    private val evaluations = ArrayList<MutableMap<String, Any>>()
    private var signedToday = false
    private var cancelling = false
    private var orders = 0

    /** The user's prop cards (kind, cardStatus, validTime each). */
    val cards = ArrayList<Map<String, Any>>()

    /** The user's play numbers (fields of PlayGameInfo) and often-played games (GameId, Game {ID, vpn_switch} each). */
    var playGameInfo: Map<String, Any> = emptyMap()
    val oftenPlayed = ArrayList<Map<String, Any>>()
    /** The pay / advert entrance at each advert position (fields of PayEntranceAppBean); none elsewhere. */
    val payEntrances = HashMap<Int, Map<String, Any>>()

    /** The app update on offer (fields of ApkUpdateBean), none when null. */
    var apkUpdate: Map<String, Any>? = null
    /** The tokens of the users who took their new-user CD key. */
    private val cdKeyTakers = HashSet<String>()
    /** The game session to reconnect to (fields of CloudGameReconnectState), none when null. */
    var reconnectState: Map<String, Any>? = null
    /** The sign data (fields of NewSignData); signing today counts one more day and marks today signed. */
    var signData: Map<String, Any> = emptyMap()
    /** The play-evaluation tags (fields of GameFeedBackBean), the booking avatars (headImg each) and recommended games (id, name, logo each). */
    val feedbackTags = ArrayList<Map<String, Any>>()
    val bookingAvatars = ArrayList<Map<String, Any>>()
    val bookingRecommends = ArrayList<Map<String, Any>>()
    /** The advert picture of the leave-game dialog (fields of AdvertPictureBean), none when null. */
    var advertPicture: Map<String, Any>? = null
    /** The sign-in cards (items of ItemListBean), the task-centre operations finished (their type), the comment copy by channel id, the prevent-indulge status ("1" on). */
    val signCards = ArrayList<Map<String, Any>>()
    val tasksFinished = HashSet<Int>()
    val copyWritings = HashMap<Int, String>()
    var preventIndulgeStatus = "0"
    /** The common problems offered as game feedback (name each). */
    val feedbackQuestions = ArrayList<Map<String, Any>>()
    /** Files served for download under /files/<name>. */
    val files = HashMap<String, ByteArray>()
    /** Redemption codes not yet redeemed. */
    val redemptionCodes = HashSet<String>()

    /** The user's collected games (ID, game {gameId, name}), the categories (id, name) and the games (id, name, logo, categoryId). */
    val collects = ArrayList<Map<String, Any>>()
    val gameTypes = ArrayList<Map<String, Any>>()
    val games = ArrayList<Map<String, Any>>()

    /** The categories of the keyboard layouts (id, name). */
    val keyboardCategories = ArrayList<Map<String, Any>>()
    /** The keyboards (hotkeyId, hotkeyName, keyboard, categoryId) and the ids the user collected. */
    val keyboards = ArrayList<Map<String, Any>>()
    val collectedKeyboards = HashSet<Int>()

    /** ID card numbers authenticated, with the token of their user. */
    private val realNames = HashMap<String, String>()

    /** The set meals on sale (fields of PaySetMealBean). */
    val setMeals = ArrayList<Map<String, Any>>()

    /** The channel conversion reports received (fields of each). */
    val channelReports = ArrayList<Map<*, *>>()

    /** The log entries received: act, code and data each. */
    val logs = ArrayList<Map<*, *>>()

    /** The play evaluations received (connectId, content, tag, status, feedbackConfigId each). */
    val userEvaluations = ArrayList<Map<*, *>>()

    /** The cloud machines with their rooms (fields of MachineDataBean) and the dispatch centres (dispatchAddress each). */
    val machines = ArrayList<Map<String, Any>>()
    val dispatchCentres = ArrayList<Map<String, Any>>()

    /** The paths asked for, in order. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** The code the SMS stand-in sent to phone (what the user reads on the phone). */
    fun smsSent(phone: String): String? = smsCodes[phone]

    private fun answer(code: Int, message: String, data: Any?) = mapOf("code" to code, "message" to message, "data" to data)
    private fun ok(data: Any?) = answer(0, "success", data)

    private fun login(phone: String): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        users[token] = mapOf("userId" to "u${users.size + 1}", "phone" to phone, "token" to token, "userType" to 0)
        return ok(mapOf("token" to token))
    }

    private fun loginWithCode(req: Req) =
        if (smsCodes[req.str("phone")] == req.str("code")) login(req.str("phone")) else answer(1002, "验证码错误", null)

    private fun evaluation(id: Int) = evaluations.firstOrNull { it["id"] == id }

    private fun addEvaluation(req: Req, pid: Int) = mutableMapOf<String, Any>(
        "id" to evaluations.size + 1, "pid" to pid, "game_id" to req.int("gameId"), "content" to req.str("evaluate"),
        "game_name" to req.str("gameName"), "game_logo" to req.str("gameLogo"), "type" to req.int("type"),
        "source_url" to req.str("url"), "cover_type" to req.int("coverType"), "cover_url" to req.str("coverUrl"),
        "username" to (users[req.token]?.get("userId") ?: ""), "target_name" to req.str("username"), "isPraise" to 2, "praiseNum" to 0, "reply_num" to 0
    ).also { evaluations += it }

    private val none: Req.() -> Any = { ok(null) }
    private val list: Req.() -> Any = { ok(emptyList<Any>()) }
    private val obj: Req.() -> Any = { ok(emptyMap<String, Any>()) }

    /** Orders get a number and a signed text for the pay SDK; none is ever paid. */
    private val order: Req.() -> Any = { orders++; ok(mapOf("resignData" to "order-$orders", "orderNumber" to "$orders")) }

    private val routes: Map<String, Req.() -> Any> = mapOf<String, Req.() -> Any>(
        "checkToken" to { if (token in users) ok(null) else answer(-1, "登录已失效", null) },
        "getUserInfo" to { users[token]?.let { ok(it) } ?: answer(-1, "登录已失效", null) },
        "sendSms" to {
            // The sign is the RSA block (2048-bit key) of the sorted parameters; only its form can be checked here.
            val sign = runCatching { Base64.getDecoder().decode(str("sign")) }.getOrNull()
            if (sign?.size != 256 || params.keys.map { it.toString() } - "sign" != SMS_KEYS) answer(1, "签名错误", null) else {
                smsCodes[str("phone")] = "%06d".format(Random.nextInt(1_000_000))
                smsPhoneOf[token] = str("phone")
                ok(null)
            }
        },
        "verifySmsCode" to { if (smsCodes[smsPhoneOf[token]] == str("code")) ok(null) else answer(1, "验证码错误", null) },
        "checkVerificationCode" to { loginWithCode(this) },
        "bindPhone" to { loginWithCode(this) },
        "checkUserTencentLoginState" to { login("") },
        "getWeChatAccessToken" to { ok(mapOf("access_token" to "at-" + str("code"), "openid" to "openid-" + str("code"))) },
        "getWeChatUserInfo" to { ok(mapOf("openid" to str("openid"), "nickname" to "微信用户", "headimgurl" to "")) },
        "cancelAccountSubmit" to { cancelling = true; ok(null) },
        "cancelAccountCancel" to { cancelling = false; ok(null) },
        "cancellationStatus" to { ok("{\"is_exists\":$cancelling}") },
        "exchangeCdKey" to { if (cdKeyTakers.add(token)) answer(0, "兑换成功", null) else answer(1, "已领取", null) },
        "redeemCode" to { if (redemptionCodes.remove(str("code"))) answer(0, "兑换成功", null) else answer(1, "兑换码无效", null) },
        "requestCollectList" to { ok(collects) },
        "cancelCollect" to { if (collects.removeIf { it["ID"] == int("id") }) ok(null) else answer(1, "未收藏", null) },
        "getGameTypeList" to { ok(gameTypes) },
        "getGameListForType" to {
            val found = games.filter { (int("categoryId") == 0 || it["categoryId"] == int("categoryId")) && it["name"].toString().contains(str("name")) }
            ok(found.drop(int("pageNum") * int("pageSize")).take(int("pageSize")))
        },
        "realNameAuthentication" to {
            val owner = realNames[str("idCard")]
            when {
                str("name").isBlank() || str("idCard").length != 18 -> answer(1, "身份信息有误", null)
                owner != null && owner != token -> answer(1, "您的身份信息已绑定其他账号，请修改后再认证", null)
                else -> { realNames[str("idCard")] = token; ok(null) }
            }
        },
        "getFaceSign" to { ok("sign-" + str("requestId")) },
        "getFaceId" to { if (str("idCard").length == 18 || str("idCard").isEmpty()) ok("face-" + UUID.randomUUID()) else answer(1, "身份信息有误", null) },
        "log" to { logs += params; ok(null) },
        "postUserEvaluation" to { userEvaluations += params; ok(null) },
        "getAppSetMeal" to { ok(setMeals) },
        "api/v1/app/juliang_pay" to { channelReports += params; ok(null) },
        "getPayConfig" to { ok("{}") },
        "queryOrderStatus" to { answer(1, "未支付", null) },
        "getProductList" to {
            ok(listOf(mapOf("id" to 1, "coin_count" to 60, "product_price" to 6.0), mapOf("id" to 2, "coin_count" to 300, "product_price" to 30.0)))
        },
        "buyItemCard" to { answer(1, "金币不足", null) },
        "getGoldCoin" to { ok("{\"gold_coin\":0}") },
        "getUseCardList" to { ok(cards) },
        "getPlayGameInfo" to { ok(playGameInfo) },
        "getGameOftenList" to { ok(oftenPlayed) },
        "getPayEntrance" to { ok(payEntrances[int("position")]) },
        "getServerKeyboard" to { ok(mapOf("hotkeyId" to int("keyboardId"), "keyboard" to "[]")) },
        "getKeyboardCategories" to { ok(keyboardCategories) },
        "uploadKeyboardConfig" to { ok(null) },
        "getCategoryKeyboards" to { ok(keyboards.filter { it["categoryId"] == int("categoryId") }) },
        "searchKeyboard" to { ok(keyboards.filter { (it["hotkeyName"] as String).contains(str("keyword")) }) },
        "getCollectKeyboards" to { ok(keyboards.filter { it["hotkeyId"] in collectedKeyboards }.map { mapOf("hotKeyDetailId" to it["hotkeyId"], "keyboard" to it["keyboard"]) }) },
        "collectKeyboard" to { if (int("collect") == 1) collectedKeyboards += int("hotkeyId") else collectedKeyboards -= int("hotkeyId"); ok(null) },
        "getSpareadGame" to { ok(mapOf("id" to int("gameId"))) },
        "getCloudGameDetail" to { ok(mapOf("id" to int("gameId"))) },
        "checkUserExistsWhite" to { ok(false) },
        "queryOrderState" to { ok(false) },
        "requestSign" to {
            if (!signedToday) signData = signData + mapOf("signDays" to (signData["signDays"] as? Number ?: 0).toInt() + 1, "signed" to 1)
            signedToday = true; ok(signData)
        },
        "getSignData" to { ok(signData) },
        "getFeedBackList" to { ok(feedbackTags) },
        "getAdvertPicture" to { ok(advertPicture) },
        "getSigned" to { ok(mapOf("signed" to if (signedToday) 1 else 0)) },
        "getSignInfo" to { ok(mapOf("todayCount" to if (signedToday) 1 else 0)) },
        "getSignCardList" to { ok(mapOf("count" to signCards.size, "itemList" to signCards)) },
        "getTaskCenterOperate" to { ok("{\"is_finish\":${if (int("type") in tasksFinished) 1 else 0}}") },
        "getGameNewBookingAvatars" to { ok(mapOf("users" to bookingAvatars)) },
        "getGameNewBookingRecommend" to { ok(mapOf("games" to bookingRecommends)) },
        "getDispatchList" to { ok(mapOf("list" to dispatchCentres)) },
        "getMachineList" to { ok(machines) },
        "getSessionInfo" to { answer(0, "connect-" + str("deviceId"), null) },
        "exitCloudPhone" to { answer(1, "下机成功", null) },
        "getYunToken" to { ok(UUID.randomUUID().toString()) },
        "getPreventIndulgeStatus" to { ok(mapOf("value" to preventIndulgeStatus)) },
        "getCopyWritingByGameId" to { ok(copyWritings[int("channelId")] ?: "") },
        "publishGameEvaluate" to { addEvaluation(this, 0); ok("") },
        "gameEvaluateReply" to {
            evaluation(int("targetId"))?.let { it["reply_num"] = it["reply_num"] as Int + 1 }
            addEvaluation(this, int("targetId")); ok("")
        },
        "getGameEvaluateDetail" to {
            if (int("type") == 1) evaluation(int("id"))?.let { ok(it) } ?: answer(1, "评测不存在", null)
            else ok(evaluations.filter { it["pid"] == int("id") })
        },
        "setPraiseState" to {
            evaluation(int("contentId"))?.let {
                it["praiseNum"] = it["praiseNum"] as Int + if (int("type") == 1) 1 else -1
                it["isPraise"] = int("type")
                ok("")
            } ?: answer(1, "评测不存在", null)
        },
        "getGameEvaluateList" to {
            val posts = evaluations.filter { it["pid"] == 0 && (int("gameId") == 0 || it["game_id"] == int("gameId")) }
            ok(mapOf("list" to posts.drop((int("pageIndex") - 1).coerceAtLeast(0) * int("pageSize")).take(int("pageSize"))))
        },
        "getApkUpdate" to { ok(apkUpdate) },
        "getCloudGameReconnectState" to { ok(reconnectState) },
        "getGameFeedbackQuestions" to { ok(feedbackQuestions) },
        "uploadFile" to { ok(mapOf("fileUrl" to "$url/files/" + query.substringAfter("name="))) },
    ) + listOf("createPayOrder", "createCardPayOrder", "requestCloudPay").associateWith { order } + listOf(
        "getUserByImei", "getAdvertReward",
        "submitTask", "saveVideoExchangeLog", "uploadGame", "cancelCloudGameReconnect", "fetchIndulgeStatus",
        "bindUserId", "pingDispatchDataList"
    ).associateWith { none } + listOf(
        "getAppSetMealDialog", "getPunchInCalendarConfig", "getTaskConfigCenterConfig", "getPunchInRecordList",
        "getRecentlyPlayed", "getSuspensionWindow", "getIndulgeJson",
        "getGameCommunityList", "getTopicCollection", "getTopicList", "getMessageNotifyList", "getHelpText"
    ).associateWith { list } + listOf(
        "getProductCardList", "getActiveCardList", "getSignManager", "dialogCommonSetMeal", "getTaskInfo",
        "getGameDetailByGameId", "getUseDetail", "autoUseCard", "userCardPackage", "getDialogCommonSetMeal"
    ).associateWith { obj }

    private fun handle(exchange: HttpExchange) = exchange.use {
        val path = it.requestURI.path.removePrefix("/")
        requests += path
        files[path.substringAfter("files/", "")]?.let { file ->
            // A byte range is answered as a server does: 206 with its Content-Range.
            val range = it.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split("-")
            val from = range?.get(0)?.toIntOrNull() ?: 0
            val to = range?.getOrNull(1)?.toIntOrNull() ?: (file.size - 1)
            if (range != null) it.responseHeaders.add("Content-Range", "bytes $from-$to/${file.size}")
            it.sendResponseHeaders(if (range != null) 206 else 200, (to - from + 1).toLong())
            return@use it.responseBody.write(file, from, to - from + 1)
        }
        val handler = routes[path]
        val body = it.requestBody.readBytes()
        val params = if (path == "uploadFile" || body.isEmpty()) emptyMap<Any, Any>() else gson.fromJson(String(body), Map::class.java)
        val answer = handler?.invoke(Req(path, it.requestURI.rawQuery ?: "", it.requestHeaders.getFirst("token") ?: "", params))
        val bytes = gson.toJson(answer ?: mapOf("error" to path)).toByteArray()
        it.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        it.responseBody.write(bytes)
    }

    /** Serves on a free port of 127.0.0.1 with empty state and points the app at it; returns the address. */
    fun start(): String {
        listOf(users, smsCodes, smsPhoneOf).forEach { it.clear() }
        cdKeyTakers.clear(); channelReports.clear(); setMeals.clear()
        userEvaluations.clear()
        evaluations.clear(); logs.clear(); requests.clear(); cards.clear(); payEntrances.clear(); oftenPlayed.clear(); playGameInfo = emptyMap(); apkUpdate = null; reconnectState = null; files.clear(); feedbackQuestions.clear(); signedToday = false; cancelling = false; orders = 0
        signData = emptyMap(); advertPicture = null; preventIndulgeStatus = "0"; listOf(signCards, tasksFinished, copyWritings.keys).forEach { it.clear() }; listOf(feedbackTags, bookingAvatars, bookingRecommends).forEach { it.clear() }
        listOf(redemptionCodes, collects, gameTypes, games, keyboardCategories, keyboards, collectedKeyboards, realNames.keys, machines, dispatchCentres).forEach { it.clear() }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        url = "http://127.0.0.1:${server!!.address.port}"
        ApiConstants.baseUrl = url
        SPStaticUtils.put("channel_report_host", url)
        return url
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}
