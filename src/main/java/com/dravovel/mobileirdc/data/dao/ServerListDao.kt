/*
 * Saves rooms in bulk, each replacing a stored room with the same id, and reads one room by id,
 * null when absent.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.ServerListBean

@Dao
interface ServerListDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServers(vararg servers: ServerListBean)

    @Query("SELECT * FROM server_list WHERE id = :id")
    fun queryById(id: Int): ServerListBean?
}
