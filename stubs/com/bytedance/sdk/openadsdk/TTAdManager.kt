// Stands in for Pangle's ad manager (the ad SDK is not served): hands out ad loaders.
package com.bytedance.sdk.openadsdk

import android.content.Context

class TTAdManager {
    fun createAdNative(context: Context?): TTAdNative = TTAdNative(context)
}
