/*
 * Room entity for the currently_keyboard_mode table, holding only its key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "currently_keyboard_mode")
class CurrentlyKeyboardModeData(@PrimaryKey var id: Int = 0)
