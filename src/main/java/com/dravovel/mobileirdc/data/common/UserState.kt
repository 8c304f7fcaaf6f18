package com.dravovel.mobileirdc.data.common

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/** How far the sign-in has got: token, user id, cached user. */
object UserState {
    fun isLogin(): Boolean = Config.token.isNotEmpty()

    fun isUserIdReady(): Boolean = AppConfig.userId.isNotEmpty()

    fun isUserInfoReady(): Boolean =
        CacheDiskStaticUtils.getParcelable<UserInfoData>("user_info_data", UserInfoData.CREATOR) != null
}
