package com.dravovel.mobileirdc.data.common

import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/** Checks on the stored user. A user with free time or VIP time left is a VIP. */
object UserInfoChecker {
    fun isVip(user: UserInfoData): Boolean = user.freeTime > 0 || user.vipTime > 0

    fun checkUserInfo(user: UserInfoData): Boolean = isVip(user)

    /** Whether the user stored in the database is a VIP; false with none. */
    fun checkUser(): Boolean = AppDatabase.getInstance().userInfoDao().userInfo()?.let { isVip(it) } ?: false

    fun check(): Boolean = checkUser()

    fun getToken(user: UserInfoData): String = user.token
}
