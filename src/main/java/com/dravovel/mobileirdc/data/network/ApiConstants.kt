package com.dravovel.mobileirdc.data.network

/**
 * The backend's addresses. The base address is a setting: the system property "mobileirdc.api"
 * or whatever is set here (tests and the start point it at the stand-in server on this machine).
 */
object ApiConstants {
    var baseUrl: String = System.getProperty("mobileirdc.api", "")

    /** The web pages are served beside the API. */
    val webBaseUrl: String get() = baseUrl

    val SHARE_URL: String get() = "$webBaseUrl/h5Android/index.html#/share"

    val NEW_USER_PRODUCT_URL: String get() = "$webBaseUrl/h5Android/index.html#/newUserProduct"

    val weixinService: String get() = "$webBaseUrl/h5Android/index.html#/service"

    fun webPayUrlForDuration(): String = "$webBaseUrl/h5Android/index.html#/payDuration"
}
