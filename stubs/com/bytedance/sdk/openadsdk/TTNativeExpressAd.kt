// Stands in for Pangle's native express ad (the ad SDK is not served); no member is called.
package com.bytedance.sdk.openadsdk

interface TTNativeExpressAd
