// Stands in for Pangle's SDK config (the ad SDK is not served); the stand-in keeps only the extra data (personalisation).
package com.bytedance.sdk.openadsdk

class TTAdConfig(val data: String?) {
    class Builder {
        private var data: String? = null
        fun data(data: String) = apply { this.data = data }
        fun appId(appId: String) = this
        fun useTextureView(use: Boolean) = this
        fun allowShowNotify(allow: Boolean) = this
        fun appName(name: String) = this
        fun debug(debug: Boolean) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun supportMultiProcess(support: Boolean) = this
        fun needClearTaskReset(vararg activities: String) = this
        fun build() = TTAdConfig(data)
    }
}
