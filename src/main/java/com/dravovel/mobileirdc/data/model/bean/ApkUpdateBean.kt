package com.dravovel.mobileirdc.data.model.bean

/** An app update; the dialog reads it through getters, the log through properties. */
class ApkUpdateBean(
    var apkUrl: String? = null,
    var versionCode: String? = null,
    private var versionName: String? = null,
    private var detail: String? = null,
    private var upgradeType: Int = 0,
    private var skipVersion: String? = null,
    private var downloadUrl: String? = null
) {
    fun getVersionName() = versionName
    fun getDetail() = detail
    /** 2 means the update may be skipped. */
    fun getUpgradeType() = upgradeType
    fun getSkipVersion() = skipVersion
    fun getDownloadUrl() = downloadUrl
}
