package com.dravovel.mobileirdc.app.utils

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dravovel.mobileirdc.ext.advertise.RewardVideoPlatform
import org.json.JSONArray
import org.json.JSONObject

/** Holds the ad SDK: started once with the app's ad config, it hands out the ad manager. */
object AdManagerHolder {
    fun init(context: Context) = TTAdSdk.init(context, RewardVideoPlatform().buildConfig(context)!!)

    fun get(): TTAdManager = TTAdSdk.getAdManager()

    fun getAdManager(): TTAdManager = get()

    /** Personalised ads on (1) or off (0), as the SDK's "personal_ads_type" setting. */
    fun setPersonalizedAdType(type: Int) {
        val setting = JSONObject().put("name", "personal_ads_type").put("value", type.toString())
        TTAdSdk.updateAdConfig(TTAdConfig.Builder().data(JSONArray().put(setting).toString()).build())
    }
}
