/*
 * Reads every stored assistant account row; an empty table gives an empty list.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData

@Dao
interface AssistantAccountDao {
    @Query("SELECT * FROM assistant_account")
    fun getAll(): List<AssistantAccountData>
}
