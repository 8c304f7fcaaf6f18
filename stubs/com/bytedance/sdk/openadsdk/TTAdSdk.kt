// Stands in for Pangle's SDK entry (the ad SDK is not served): init, its state and the ad manager.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    private var initSuccess = false

    fun init(context: Context, config: TTAdConfig) {
        initSuccess = true
    }

    fun isInitSuccess(): Boolean = initSuccess

    /** The extra data of the last config update (the personalisation setting). */
    var updatedData: String? = null
        private set

    fun updateAdConfig(config: TTAdConfig) {
        updatedData = config.data
    }

    fun getAdManager(): TTAdManager = TTAdManager()
}
