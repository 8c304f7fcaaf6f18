package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils

/** The signed-in account and the app's local paths, kept in the shared preferences. */
object Config {
    private const val KEY_TOKEN = "token"
    private const val KEY_ACCOUNT = "account"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_APK_PATH = "apk_save_path"
    private const val KEY_OPEN_ADVERTISEMENT = "open_advertisement"

    /** The login token; empty while signed out. */
    @get:JvmName("token")
    val token: String
        get() = SPStaticUtils.getString(KEY_TOKEN)

    fun getToken(): String = token

    fun saveToken(token: String) = SPStaticUtils.put(KEY_TOKEN, token)

    fun saveAccount(account: String) = SPStaticUtils.put(KEY_ACCOUNT, account)

    fun getCachedUserId(): String = SPStaticUtils.getString(KEY_USER_ID)

    fun saveCachedUserId(userId: String) = SPStaticUtils.put(KEY_USER_ID, userId)

    /** Where the downloaded update APK is saved. */
    var apkPath: String
        get() = SPStaticUtils.getString(KEY_APK_PATH)
        set(value) = SPStaticUtils.put(KEY_APK_PATH, value)

    fun saveApkSavePath(path: String) {
        apkPath = path
    }

    fun getApkSavePath(): String = apkPath

    /** The folder of the keyboard layouts saved on this device, ending in "/". */
    fun getLocalConfigPath(): String = PathUtils.getInternalAppFilesPath() + "/keyboard/"

    fun getKeyboardConfigPath(): String = getLocalConfigPath()

    fun isOpenAdvertisement(): Boolean = SPStaticUtils.getBoolean(KEY_OPEN_ADVERTISEMENT, false)
}
