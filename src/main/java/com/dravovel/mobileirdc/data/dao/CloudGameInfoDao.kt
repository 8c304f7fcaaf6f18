/*
 * Reads the connect configs in current_connect_config_copy, taking the highest id as the current
 * one, and joins to sparead_game through that row's gameId. The many getters all run the same two
 * queries, queryCurrent and querySpareadGame, so they always agree and re-read the table on each
 * call.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import session.GameSession
import session.GameSession.CloudGameInfo

/**
 * The connect configs; the newest is the current one, read under the several names callers use.
 * Its game is the catalogue game of the same id.
 */
@Dao
abstract class CloudGameInfoDao {
    /**
     * A config whose id is already stored overwrites that row; it becomes current only if its id
     * is the highest.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(info: CloudGameInfo)

    @Query("SELECT * FROM current_connect_config_copy ORDER BY id DESC LIMIT 1")
    abstract fun queryCurrent(): CloudGameInfo?

    @Query("SELECT * FROM current_connect_config_copy ORDER BY id DESC")
    abstract fun getConnectConfigs(): List<CloudGameInfo>

    /**
     * Same lookup as querySpareadGame, declared with a non-null result.
     */
    @Query("SELECT * FROM sparead_game WHERE id = (SELECT gameId FROM current_connect_config_copy ORDER BY id DESC LIMIT 1)")
    abstract fun getSpareadGame(): SpareadGame

    /**
     * Null when there is no config or no game with its gameId.
     */
    @Query("SELECT * FROM sparead_game WHERE id = (SELECT gameId FROM current_connect_config_copy ORDER BY id DESC LIMIT 1)")
    protected abstract fun querySpareadGame(): SpareadGame?

    @Query("SELECT * FROM current_connect_config_copy WHERE userId = :userId ORDER BY id DESC")
    abstract fun getGameSessionBySessionId(userId: String): List<GameSession>

    fun getCurrent(): CloudGameInfo? = queryCurrent()
    fun getCloudGameInfo(): CloudGameInfo? = queryCurrent()
    fun cloudGameInfo(): CloudGameInfo? = queryCurrent()
    fun getLatestGame(): CloudGameInfo? = queryCurrent()
    val currentConnectConfig: CloudGameInfo? get() = queryCurrent()

    fun getCurrentGame(): SpareadGame? = querySpareadGame()
    fun spareadGame(): SpareadGame? = querySpareadGame()
}
