/*
 * Keeps the advert picture: insert replaces a row of the same id, the read gives one row or null,
 * and clear empties the table.
 */
package com.dravovel.mobileirdc.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean

@Dao
interface AdvertPictureDao {
    @get:Query("SELECT * FROM advert_data LIMIT 1")
    val advertPicture: AdvertPictureBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: AdvertPictureBean)

    @Query("DELETE FROM advert_data")
    fun clear()
}
