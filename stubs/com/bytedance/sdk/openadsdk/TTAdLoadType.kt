// Stands in for Pangle's ad load types (the ad SDK is not served).
package com.bytedance.sdk.openadsdk

enum class TTAdLoadType { LOAD, PRELOAD }
