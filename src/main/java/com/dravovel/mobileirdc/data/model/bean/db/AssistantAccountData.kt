/*
 * Room entity for the assistant_account table; its only column is the key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "assistant_account")
class AssistantAccountData(@PrimaryKey var id: Int = 0)
