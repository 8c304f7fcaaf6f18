/*
 * Reads and writes through SPStaticUtils preferences and reports facts from Build and AppUtils;
 * nothing is cached, so each call sees the current stored value.
 */
package com.dravovel.mobileirdc.app.utils

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils

/** Local settings: the teenager-mode password, the debug switch and the device it reports. */
object AppDebugSettings {
    private const val KEY_TEENAGERS = "teenagers_key"
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    fun checkPassword(password: String): Boolean = SPStaticUtils.getString(KEY_TEENAGERS) == password

    fun savePassword(password: String) = SPStaticUtils.put(KEY_TEENAGERS, password)

    /**
     * Defaults to false until debug_enable is stored.
     */
    fun getDebugEnable(): Boolean = SPStaticUtils.getBoolean("debug_enable", false)

    fun isWeChatInstalled(): Boolean = AppUtils.isAppInstalled(WECHAT_PACKAGE)

    fun getBrand(): String = Build.BRAND

    fun getModel(): String = Build.MODEL
}
