/*
 * Answers build and device questions: the channel constants are fixed at build time, while the
 * flags, user id and advert key are read from the shared preferences on every access, giving false
 * or empty when unset. The user id shares the "user_id" key that Config.saveCachedUserId writes,
 * and the token comes from Config.
 */
package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPStaticUtils

/** The build's channel and the app settings the server decides, kept in the shared preferences. */
object AppConfig {
    const val CHANNEL = "official"
    const val CHANNEL_ID = 1
    const val SUB_CHANNEL_ID = 0
    private const val CHANNEL_WX = "wx"
    private const val CHANNEL_OS = "os"

    fun getChannel(): String = CHANNEL

    fun getChannelId(): Int = CHANNEL_ID

    fun getSubChannel(): Int = SUB_CHANNEL_ID

    /**
     * Compares the fixed CHANNEL with the tag, so the answer is set per build.
     */
    fun isWXChannel(): Boolean = CHANNEL == CHANNEL_WX

    fun isOSChannel(): Boolean = CHANNEL == CHANNEL_OS

    val isHideItemCard: Boolean
        get() = SPStaticUtils.getBoolean("hide_item_card", false)

    fun isTaskCenterDisabled(): Boolean = SPStaticUtils.getBoolean("task_center_disabled", false)

    /** The signed-in user's id; empty while unknown. */
    val userId: String
        get() = SPStaticUtils.getString("user_id")

    fun getUserToken(): String = Config.getToken()

    val advertKey: String
        get() = SPStaticUtils.getString("advert_key")

    fun getLocalVersionCode(): Int = AppUtils.getAppVersionCode()

    fun getDeviceNo(): String = DeviceUtils.getAndroidID()
}
