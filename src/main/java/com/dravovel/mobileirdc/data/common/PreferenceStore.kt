package com.dravovel.mobileirdc.data.common

import android.os.Parcelable
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent

/**
 * The creators the disk cache reads its parcelled entries with: the user ("user_info_data") and
 * the queue state ("queue_info"), under the names the callers use.
 */
object PreferenceStore {
    val userInfoData: Parcelable.Creator<UserInfoData> get() = UserInfoData.CREATOR
    val sharePreferences: Parcelable.Creator<UserInfoData> get() = UserInfoData.CREATOR
    val preferenceStoreInstance: Parcelable.Creator<QueueInfoEvent> get() = QueueInfoEvent.CREATOR

    fun getUserInfoType(): Parcelable.Creator<UserInfoData> = UserInfoData.CREATOR

    object Instance {
        fun cacheStore(): Parcelable.Creator<UserInfoData> = UserInfoData.CREATOR
        fun userInfoCache(): Parcelable.Creator<UserInfoData> = UserInfoData.CREATOR
        fun getCache(): Parcelable.Creator<QueueInfoEvent> = QueueInfoEvent.CREATOR
    }
}
