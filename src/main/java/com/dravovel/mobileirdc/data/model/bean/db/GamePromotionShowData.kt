/*
 * Room entity for the game_promotion_show table, holding only its key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_promotion_show")
class GamePromotionShowData(@PrimaryKey var id: Int = 0)
