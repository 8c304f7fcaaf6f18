/*
 * Holds the signed-in user's account, coin and time figures, both as a Room row of user_info and
 * as a Parcelable. writeToParcel and createFromParcel must move the fields in one shared order.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user, kept in the database and in the cache ("user_info_data", parcelled).
 * Callers read userId, phone, freeTime, vipTime and createTime both as properties and through
 * getters. Times are in minutes; dates are "yyyy-MM-dd HH:mm:ss".
 */
@Entity(tableName = "user_info")
class UserInfoData : Parcelable {
    @PrimaryKey @JvmField var userId: String = ""
    var token: String = ""
    var userType: Int = 0
    @JvmField var phone: String = ""
    var nickName: String = ""
    var headImg: String = ""
    var noReadMsgCount: Int = 0
    var isPayUser: Boolean = false
    var userRemainingCoin: Int = 0
    var myCoin: Int = 0
    var usedCoin: Int = 0
    var vipResidueTime: Int = 0
    @JvmField var freeTime: Int = 0
    @JvmField var vipTime: Int = 0
    var vipLevel: Int = 0
    var freeInDate: String = ""
    @JvmField var createTime: String = ""
    var serverTime: String? = null
    var createActivityRes: Int? = null

    fun getUserId() = userId
    fun getPhone() = phone
    fun getFreeTime() = freeTime
    fun getVipTime() = vipTime
    fun getCreateTime() = createTime

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(token)
        parcel.writeInt(userType)
        parcel.writeString(phone)
        parcel.writeString(nickName)
        parcel.writeString(headImg)
        parcel.writeInt(noReadMsgCount)
        // The boolean goes out as 1 or 0. createFromParcel turns it back by comparing with 1, so
        // true is written as 1 and read back as true.
        parcel.writeInt(if (isPayUser) 1 else 0)
        parcel.writeInt(userRemainingCoin)
        parcel.writeInt(myCoin)
        parcel.writeInt(usedCoin)
        parcel.writeInt(vipResidueTime)
        parcel.writeInt(freeTime)
        parcel.writeInt(vipTime)
        parcel.writeInt(vipLevel)
        parcel.writeString(freeInDate)
        parcel.writeString(createTime)
        // serverTime may be null, which writeString and readString carry through. That is why it
        // is read without !! while the other strings use it.
        parcel.writeString(serverTime)
        // writeValue tags the type before the value, so both a null and an Int createActivityRes
        // survive. The matching readValue in createFromParcel must stay the last read.
        parcel.writeValue(createActivityRes)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfoData> {
            // Builds a default UserInfoData and overwrites each field in the order writeToParcel
            // wrote it. A skipped or swapped read shifts every later field.
            override fun createFromParcel(parcel: Parcel) = UserInfoData().apply {
                userId = parcel.readString()!!
                token = parcel.readString()!!
                userType = parcel.readInt()
                phone = parcel.readString()!!
                nickName = parcel.readString()!!
                headImg = parcel.readString()!!
                noReadMsgCount = parcel.readInt()
                isPayUser = parcel.readInt() == 1
                userRemainingCoin = parcel.readInt()
                myCoin = parcel.readInt()
                usedCoin = parcel.readInt()
                vipResidueTime = parcel.readInt()
                freeTime = parcel.readInt()
                vipTime = parcel.readInt()
                vipLevel = parcel.readInt()
                freeInDate = parcel.readString()!!
                createTime = parcel.readString()!!
                serverTime = parcel.readString()
                createActivityRes = parcel.readValue(Int::class.java.classLoader) as Int?
            }

            override fun newArray(size: Int) = arrayOfNulls<UserInfoData>(size)
        }
    }
}
