/*
 * Room entity for the beginner_guide_game table, holding only its primary key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "beginner_guide_game")
class BeginnerGuideGameData(@PrimaryKey var id: Int = 0)
