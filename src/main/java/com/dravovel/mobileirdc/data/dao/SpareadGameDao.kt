/*
 * Saves catalogue games, a repeated id replacing the stored game, and reads one by id, giving null
 * when absent.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

@Dao
interface SpareadGameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(game: SpareadGame)

    @Query("SELECT * FROM sparead_game WHERE id = :id")
    fun getSpareadGame(id: Int): SpareadGame?
}
