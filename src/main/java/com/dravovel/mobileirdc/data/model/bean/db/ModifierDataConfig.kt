/*
 * Room entity for the modifier_data_config table, holding only its key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "modifier_data_config")
class ModifierDataConfig(@PrimaryKey var id: Int = 0)
