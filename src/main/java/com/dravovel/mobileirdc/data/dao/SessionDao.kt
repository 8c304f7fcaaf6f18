package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import session.GameSession.CloudGameInfo

/** The current session: the newest connect config row, updated as the dispatch goes on. */
@Dao
abstract class SessionDao {
    @Query("SELECT * FROM current_connect_config_copy ORDER BY id DESC LIMIT 1")
    abstract fun querySession(): CloudGameInfo?

    @Update
    abstract fun update(session: CloudGameInfo)

    fun getCurrentSession(): CloudGameInfo? = querySession()
}
