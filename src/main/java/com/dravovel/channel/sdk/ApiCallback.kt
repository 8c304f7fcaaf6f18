/*
 * Reports conversion events (activation, registration and payment) for an install channel to a
 * report endpoint, and posts log records for some of them to a log endpoint. init must run first,
 * because it stores the channel and oaid and builds the report URL. Each report starts a new
 * thread: fetchPublicIp finds the public IPv4 address and getPublicParams builds the shared device
 * fields. The event kind, value and ip are then added, and the JSON is posted with the caller's
 * token header. runCatching swallows any exception in a report, including a failed IP lookup or
 * request.
 */
package com.dravovel.channel.sdk

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import java.util.regex.Pattern
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ApiCallback : SdkCallback {
    /**
     * Set only by init, so reports need init to have run first.
     */
    private var apiUrl = ""
    private var channel = ""
    private var oaid = ""

    override fun getAppId(): String {
        return ""
    }

    override fun setUserUniqueId(userUniqueID: String) {}
    override fun setOaid(oaid: String) {
        this.oaid = oaid
    }
    override fun onActivityCreated(activity: Activity?) {

    }

    override fun init(context: Context, channel: String, oaid: String) {
        this.channel = channel
        this.oaid = oaid
        // The report URL is resolved once here, so a report host set after init does not change
        // it; sendLog resolves its URL on each call.
        apiUrl = at("https://api.example/api/v1/app/juliang_pay")
    }

    override fun checkProductPaid(
        productTypes: String,
        productName: String,
        productId: String,
        payChannel: String,
        productPrice: Double,
        isSuccess: Boolean,
        checkUserAlreadyPay: Boolean
    ): Boolean {
        return false
    }

    fun activate(token: String) {
        LogUtils.d("activation")
        // The method returns at once, and the post and log happen on a new thread that gives the
        // caller no result.
        thread(start = true) {
            runCatching {
                val ip = fetchPublicIp()
                val params = getPublicParams()
                params.put("kind", ApiKind.ACTIVATION)
                params.put("conv_value", 0)
                params.put("ip", ip)

                val json = params.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                val rsp = okHttpClient.newCall(
                    Request.Builder().url(apiUrl)
                        .addHeader("token", token)
                        .post(json)
                        .build()
                ).execute()
                val res = rsp.body?.string()
                LogUtils.d("activationResult: $res")
                //记录日志
                val logInfo = JSONObject()
                // res is null when the response has no body, and toString then records the text
                // null.
                logInfo.put("apiResult", res.toString())
                sendLog("channel_activation", logInfo)
            }
        }
    }

    fun pay(userId: String, token: String, isSuccess: Boolean, productPrice: Int, checkUserAlreadyPay: Boolean) {
        val kuaishouClick = channel.contains("kuaishou")
        // The report is skipped only when all three hold: no already-paid check was asked for, the
        // channel name contains this substring, and the payment succeeded. For example, false,
        // true and true return with nothing sent, while checkUserAlreadyPay set to true always
        // reports.
        if (!checkUserAlreadyPay && kuaishouClick && isSuccess) {
            return;
        }
        thread(start = true) {
            runCatching {
                val ip = fetchPublicIp()
                val params = getPublicParams()
                params.put("kind", ApiKind.PAY)
                params.put("conv_value", productPrice)
                params.put("ip", ip)

                val json = params.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                val rsp = okHttpClient.newCall(
                    Request.Builder().url(apiUrl)
                        .addHeader("token", token)
                        .post(json)
                        .build()
                ).execute()
                val res = rsp.body?.string()
                LogUtils.d("payResult: $res")
                //记录日志
                val logInfo = JSONObject()
                logInfo.put("userId", userId)
                logInfo.put("apiResult", res.toString())
                logInfo.put("productPrice", productPrice)
                sendLog("channel_pay", logInfo)
            }
        }
    }

    /**
     * Builds a fresh JSONObject on each call, so each report can add its own kind, value and ip
     * without touching the others.
     */
    private fun getPublicParams(): JSONObject {
        val mac = DeviceUtils.getMacAddress().lowercase()
        val ua = System.getProperty("http.agent") ?: ""
        val model = DeviceUtils.getModel()
        val deviceId = DeviceUtils.getAndroidID()
        val params = JSONObject()
        params.put("imei", "")
        params.put("mac", mac) //转小写
        params.put("ua", ua)
        params.put("model", model) //型号
        params.put("oaid", oaid) //oaid
        params.put("channel", channel) //渠道
        params.put("platform", "android")
        params.put("android_id", deviceId)
        return params
    }

    private fun fetchPublicIp(): String {
        // Blocking network calls follow, so the main thread is rejected; callers reach this inside
        // runCatching on a worker thread, where the exception cancels that report.
        if (ThreadUtils.isMainThread()) {
            throw UnsupportedOperationException("u can't use in MainThread")
        }
        // The second service is tried only if the first throws or returns no address, and the
        // result is empty if both fail.
        var publicIp = runCatching { requestIp(at("https://rawip.example/ip")) }.getOrNull() ?: ""
        if (publicIp.isEmpty()) {
            publicIp = runCatching{requestIp(at("http://pv.sohu.com/cityjson?ie=utf-8"))}.getOrNull() ?: ""
        }
        return publicIp
    }
    /** The url with its scheme and host swapped for the report host of the setting, when set. */
    private fun at(url: String): String {
        val host = SdkConstants.reportHost
        return if (host.isEmpty()) url else host + "/" + url.substringAfter("://").substringAfter('/')
    }

    private fun requestIp(url: String): String {
        val okClient = okHttpClient
        val ipReq = Request.Builder().url(url).get().build()
        val ipRsp = okClient.newCall(ipReq).execute()
        val ipStr = ipRsp.body?.string()
        var publicIp = ""
        Pattern.compile("\\d+\\.\\d+\\.\\d+\\.\\d+").matcher(ipStr).let {
            if (it.find()) publicIp = it.group(0) ?: ""
        }
        return publicIp
    }
    /**
     * Closes each log response to release its connection, and drops failures without retrying.
     */
    internal class LogCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {}
        override fun onResponse(call: Call, response: Response) {
            response.close()
        }
    }

    private fun sendLog(act: String, logInfo: JSONObject) {
        val logObj = JSONObject()
        // On a JSONException the trace is printed and the partly filled object is still sent.
        try {
            logObj.put("topic", "example_android")
            logObj.put("act", act)
            // Epoch seconds by integer division, so 12345 ms becomes 12.
            logObj.put("local_time", System.currentTimeMillis() / 1000)
            logObj.put("logInfo", logInfo)
            logObj.put("channel", channel)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val json = logObj.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        val call = okHttpClient
            .newCall(
                Request.Builder()
                    .url(at("https://log.example/v1/invoke"))
                    .post(json)
                    .build()
            )
        // enqueue runs the log post asynchronously on OkHttp's dispatcher, so sendLog does not
        // block the report thread.
        call.enqueue(LogCallback())
    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    override fun register(userId: String, token: String) {
        LogUtils.d("register")
        thread(start = true) {
            // Registration waits 3 seconds on its own thread before reporting, and unlike the
            // other reports it sends no log record.
            Thread.sleep(3000)
            runCatching {
                val ip = fetchPublicIp()
                val params = getPublicParams()
                params.put("kind", ApiKind.REGISTER)
                params.put("conv_value", 0)
                params.put("ip", ip)

                val json = params.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                val rsp = okHttpClient.newCall(
                    Request.Builder().url(apiUrl)
                        .addHeader("token", token)
                        .post(json)
                        .build()
                ).execute()
                val res = rsp.body?.string()
                LogUtils.d("registerResult: $res")
            }
        }
    }
}
