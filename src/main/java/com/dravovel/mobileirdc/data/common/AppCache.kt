package com.dravovel.mobileirdc.data.common

import android.os.Parcelable
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/** The creator of the cached user ("user_info_data"). */
object AppCache {
    fun getCache(): Parcelable.Creator<UserInfoData> = UserInfoData.CREATOR
}
