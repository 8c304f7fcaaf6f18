/*
 * A Room row of table game_booking_status, keyed only by its id.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "game_booking_status")
class GameBookingStatusBean(@PrimaryKey var id: Int = 0)
