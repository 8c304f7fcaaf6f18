package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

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
    protected abstract fun userInfoRows(): Flow<UserInfoData?>

    @Query("SELECT * FROM user_info LIMIT 1")
    protected abstract fun userInfoRow(): UserInfoData?

    /** The user row each time it changes; nothing while there is none. */
    fun userInfoFlow(): Flow<UserInfoData> = userInfoRows().filterNotNull()

    fun userInfo(): UserInfoData? = userInfoRow()
    fun queryUserInfo(): UserInfoData = getUserInfo()
    fun currentUserInfo(): UserInfoData = getUserInfo()
    val user: UserInfoData? get() = userInfoRow()
}
