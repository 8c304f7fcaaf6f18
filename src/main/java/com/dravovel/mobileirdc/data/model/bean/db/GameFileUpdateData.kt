/*
 * Room entity for the game_file_update table, holding only its primary key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_file_update")
class GameFileUpdateData(@PrimaryKey var id: Int = 0)
