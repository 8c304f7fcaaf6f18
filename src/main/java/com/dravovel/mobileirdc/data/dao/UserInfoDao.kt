package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user row as the user centre and the pay dialogs read it. With no row the reads
 * give null, which callers of the non-null forms meet on first use.
 */
@Dao
abstract class UserInfoDao {
    @Query("SELECT * FROM user_info LIMIT 1")
    abstract fun getUserInfo(): UserInfoData

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(userInfo: UserInfoData)

    @Query("SELECT * FROM user_info LIMIT 1")
    abstract fun userInfoFlow(): Flow<UserInfoData>

    fun userInfo(): UserInfoData? = getUserInfo()
    fun queryUserInfo(): UserInfoData = getUserInfo()
    fun currentUserInfo(): UserInfoData = getUserInfo()
    val user: UserInfoData? get() = getUserInfo()
}
