/*
 * Saves machine configs, replacing any with the same configId, and finds one by gameId, or null
 * when none is stored.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig

@Dao
interface MachineListConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMachines(vararg machines: MachineListConfig)

    /**
     * With several configs for one game, LIMIT 1 without an order returns any one of them.
     */
    @Query("SELECT * FROM machine_list_config WHERE gameId = :gameId LIMIT 1")
    fun queryByGameId(gameId: Int): MachineListConfig?
}
