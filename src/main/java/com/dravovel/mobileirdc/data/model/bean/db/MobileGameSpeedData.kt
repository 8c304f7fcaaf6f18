/*
 * Room entity for the mobile_game_speed table, holding only its primary key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "mobile_game_speed")
class MobileGameSpeedData(@PrimaryKey var id: Int = 0)
