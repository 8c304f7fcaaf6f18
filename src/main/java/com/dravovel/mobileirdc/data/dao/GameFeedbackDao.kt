/*
 * Stores feedback rows; id 0 is generated, a repeated id aborts the insert.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData

@Dao
interface GameFeedbackDao {
    @Insert
    fun insert(data: GameFeedbackData)
}
