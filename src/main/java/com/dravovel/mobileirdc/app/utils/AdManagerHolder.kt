package com.dravovel.mobileirdc.app.utils

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dravovel.mobileirdc.ext.advertise.RewardVideoPlatform

/** Holds the ad SDK: started once with the app's ad config, it hands out the ad manager. */
object AdManagerHolder {
    fun init(context: Context) = TTAdSdk.init(context, RewardVideoPlatform().buildConfig(context)!!)

    fun get(): TTAdManager = TTAdSdk.getAdManager()

    fun getAdManager(): TTAdManager = get()
}
