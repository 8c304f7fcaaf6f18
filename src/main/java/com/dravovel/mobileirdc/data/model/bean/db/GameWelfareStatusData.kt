/*
 * Room entity for the game_welfare_status table, holding only its key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_welfare_status")
class GameWelfareStatusData(@PrimaryKey var id: Int = 0)
