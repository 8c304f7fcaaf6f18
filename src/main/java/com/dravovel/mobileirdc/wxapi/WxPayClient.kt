/*
 * getInstance makes one client per process, built around a WeChat OpenSDK API registered with
 * appId. pay checks that WeChat is installed, builds a PayReq from seven fields of a JSON order
 * and hands it to WeChat. pay itself only ever calls onError; it never calls onSuccess or
 * onCancel.
 */
package com.dravovel.mobileirdc.wxapi

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends a signed order to WeChat Pay. Error codes: 1 WeChat missing or too old, 2 bad order
 * parameters, 3 the request was not taken.
 */
class WxPayClient private constructor(context: Context, appId: String) {
    /**
     * The application context is used, so the singleton keeps no Activity alive.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)

    init {
        api.registerApp(appId)
    }

    interface WxPayCallback {
        fun onSuccess()
        fun onCancel()
        fun onError(code: Int)
    }

    fun pay(orderInfo: String, callback: WxPayCallback) {
        if (!api.isWXAppInstalled) {
            callback.onError(1)
            return
        }
        // A missing field makes getString throw JSONException, and so does text that is not a JSON
        // object; both end in code 2.
        val request = try {
            val order = JSONObject(orderInfo)
            PayReq().apply {
                appId = order.getString("appid")
                partnerId = order.getString("partnerid")
                prepayId = order.getString("prepayid")
                packageValue = order.getString("package")
                nonceStr = order.getString("noncestr")
                timeStamp = order.getString("timestamp")
                sign = order.getString("sign")
            }
        } catch (e: JSONException) {
            callback.onError(2)
            return
        }
        // A true return ends pay with no callback at all.
        if (!api.sendReq(request)) {
            callback.onError(3)
        }
    }

    companion object {
        private var instance: WxPayClient? = null

        /**
         * The first call's context and appId are kept; later calls get that same client whatever
         * appId they pass.
         */
        fun getInstance(context: Context, appId: String): WxPayClient =
            instance ?: WxPayClient(context, appId).also { instance = it }
    }
}
