package com.dravovel.mobileirdc.data.model.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A room of a cloud machine; configId is the machine configuration it belongs to. */
@Entity(tableName = "server_list")
data class ServerListBean(
    @PrimaryKey var id: Int = 0,
    var configId: Int = 0,
    var tencentCloudGroup: String = "",
    var tencentCloudKey: String = ""
)
