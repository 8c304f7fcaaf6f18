package com.dravovel.channel.sdk

import com.blankj.utilcode.util.SPStaticUtils
import okhttp3.OkHttpClient

/** The client the channel reports go out on. */
internal val okHttpClient = OkHttpClient()

object SdkConstants {
    /** Channels of the BiliBili and Douyin special products; this build's channel is in neither. */
    val BILIBILI_SPECIAL_PRODUCT = emptySet<String>()
    val DOU_YIN_SPECIAL_PRODUCT = emptySet<String>()

    /** The setting that points the channel reports (scheme://host:port) away from the addresses the code names. */
    val reportHost: String
        get() = SPStaticUtils.getString("channel_report_host")
}
