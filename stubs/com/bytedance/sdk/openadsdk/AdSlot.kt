// Stands in for Pangle's ad request (the ad SDK is not served); the stand-in reads the code id only.
package com.bytedance.sdk.openadsdk

class AdSlot(val codeId: String) {
    class Builder {
        private var codeId = ""
        fun setCodeId(codeId: String) = apply { this.codeId = codeId }
        fun setSupportDeepLink(support: Boolean) = this
        fun setDownloadType(type: Int) = this
        fun setUserID(userId: String) = this
        fun setMediaExtra(extra: String) = this
        fun setOrientation(orientation: Int) = this
        fun setAdCount(count: Int) = this
        fun setAdLoadType(type: TTAdLoadType) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun build() = AdSlot(codeId)
    }
}
