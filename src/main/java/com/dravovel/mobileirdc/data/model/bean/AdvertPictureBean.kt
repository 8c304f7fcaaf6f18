package com.dravovel.mobileirdc.data.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The advert picture of the leave-game dialog; its table is emptied on every database open. */
@Entity(tableName = "advert_data")
data class AdvertPictureBean(
    @PrimaryKey var id: Int = 0,
    var picUrl: String? = null,
    var linkUrl: String? = null,
    var name: String? = null
)
