/*
 * Finds the login mode stored under a game id, or null when none is stored.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData

@Dao
interface GameLoginModeDao {
    @Query("SELECT * FROM game_login_mode WHERE gameId = :gameId")
    fun getGameLoginMode(gameId: String): GameLoginModeData?
}
