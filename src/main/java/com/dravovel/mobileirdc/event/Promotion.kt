package com.dravovel.mobileirdc.event

import android.util.Base64
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.dravovel.mobileirdc.mvvm.util.CompressionUtils
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

// What LogViewModel's start-up promotion calls (getCloudGamePromotion, getPromotion) use.

/** A start-up promotion the server offers under a key. */
class BasePromotion(val promotionKey: String = "")

/** The outcome of a request. */
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()
}

class RequestResult<T>(val result: Result<T>)

/** The signed-in player. */
object PlayUser {
    /** The id of the trial game, which has no promotions. */
    const val TRIAL_CODE = "trial"

    class Login(val accountId: String)

    fun getLoginEnum() = Login(Config.getCachedUserId())
}

object GsonUtils {
    fun <T> fromJson(json: String?, type: Type): T? = com.blankj.utilcode.util.GsonUtils.fromJson(json, type)

    fun <T> getListType(type: Type): Type = TypeToken.getParameterized(ArrayList::class.java, type).type
}

object CacheUtils {
    /** The promotions last received, as JSON. */
    fun getCachePromotion(): String? = CacheDiskStaticUtils.getString("promotion")
}

/** The location last stored on this device. */
class SharePreferenceUtil private constructor() {
    fun getLatitude(): String = SPStaticUtils.getString("latitude")

    fun getLongitude(): String = SPStaticUtils.getString("longitude")

    companion object {
        private val instance = SharePreferenceUtil()

        fun getInstance() = instance
    }
}

val TEL_UNIQUE_DEVICE_ID: String get() = DeviceUtils.getUniqueDeviceId()

val ENV_URL: String get() = ApiConstants.baseUrl + "/"

object BuildConfig {
    val VERSION_CODE: Int get() = AppConfig.getLocalVersionCode()
}

object Application {
    fun instance(): App = App.instance
}

/** Whether Google Play services are installed. */
fun getGoogleServiceStatus(): Boolean =
    runCatching { App.instance.packageManager.getPackageInfo("com.google.android.gms", 0) }.isSuccess

fun json(vararg pairs: Pair<String, Any?>): String = JSONObject(mapOf(*pairs)).toString()

fun String.mediaType(): MediaType = toMediaType()

fun String.toRequestBody(type: MediaType): RequestBody = toByteArray().toRequestBody(type)

class HemResponse(private val response: Response) {
    fun code() = response.code

    fun body() = response.body

    fun message() = response.message
}

/** The promotion service's client: posts with the device id as a header, trying up to tries times. */
object hem {
    private val client = OkHttpClient()
    private var mobileirdcUUId = ""

    fun putMobileirdcUUId(id: String) {
        mobileirdcUUId = id
    }

    suspend fun getData(url: String, body: RequestBody, path: String, tries: Int): HemResponse = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).header("mobilerdcUUId", mobileirdcUUId).post(body).build()
        var attempt = 1
        var response = runCatching { client.newCall(request).execute() }
        while (response.isFailure && attempt++ < tries) response = runCatching { client.newCall(request).execute() }
        HemResponse(response.getOrElse { throw IOException(path, it) })
    }
}

object SecureUtil {
    /** The text of a Base64 gzip answer. */
    fun unZip(text: String): String? = CompressionUtils.gunzipToString(Base64.decode(text, Base64.DEFAULT))
}

object DebugConfig {
    fun logEE(message: String) = LogUtils.e(message)
}
