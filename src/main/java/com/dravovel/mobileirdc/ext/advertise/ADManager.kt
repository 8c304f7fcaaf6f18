/*
 * Keeps one process-wide registry that maps a platform key to an AdPlatform and routes ad requests
 * to it. initAds must run first: it fills the map and initializes each entry with the application
 * context. Until then, loadAd and showAd find no entry and do nothing.
 */
package com.dravovel.mobileirdc.ext.advertise

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import java.util.HashMap

class ADManager {

    private val platforms = HashMap<String, AdPlatform>()
    private var initialized = false

    companion object {
        val instance: ADManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ADManager() }
    }

    fun initAds(context: Context) {
        if (initialized) {
            return
        }
        initialized = true
        platforms[AdKeys.slotTag] = RewardVideoPlatform()
        for (entry in platforms) {
            entry.value.init(context.applicationContext)
        }
    }

    fun loadAd(context: Context, adId: String, platform: String, listener: SimpleAdListener) {
        LogUtils.d("loadAdWith platform = $platform posId: $adId")
        // An unknown platform key is ignored without error, so the listener never receives a
        // callback.
        platforms[platform]?.loadRewardVideo(context, adId, listener)
    }

    fun showAd(
        context: Context,
        adId: String,
        platform: String,
        parentView: ViewGroup,
        listener: SimpleAdListener
    ) {
        platforms[platform]?.showInView(context, adId, parentView, listener)
    }

}
