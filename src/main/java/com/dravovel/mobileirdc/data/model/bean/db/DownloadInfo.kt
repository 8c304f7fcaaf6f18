/*
 * Room entity for the download_info table, holding only its primary key id.
 */
package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_info")
class DownloadInfo(@PrimaryKey var id: Int = 0)
