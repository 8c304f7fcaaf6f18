package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.UserInfoData

/** The signed-in user row under the names callers use; with no row the reads give null. */
@Dao
abstract class UserDao {
    @Query("SELECT * FROM user_info LIMIT 1")
    abstract fun getUser(): UserInfoData

    fun getUserInfo(): UserInfoData = getUser()
    fun queryUser(): UserInfoData = getUser()
    fun getLoginUser(): UserInfoData = getUser()
    fun query(): UserInfoData? = findUser()

    @Query("SELECT * FROM user_info LIMIT 1")
    protected abstract fun findUser(): UserInfoData?
}
