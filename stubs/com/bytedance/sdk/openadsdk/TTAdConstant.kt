// Stands in for Pangle's constants (the ad SDK is not served).
package com.bytedance.sdk.openadsdk

object TTAdConstant {
    const val DOWNLOAD_TYPE_POPUP = 1
    const val VERTICAL = 1
    const val NETWORK_STATE_3G = 3
    const val NETWORK_STATE_WIFI = 4

    enum class RitScenes { CUSTOMIZE_SCENES }
}
