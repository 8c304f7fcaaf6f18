package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A cloud machine configuration and what an hour on it costs a normal and a VIP user. */
@Entity(tableName = "machine_list_config")
data class MachineListConfig(
    @PrimaryKey var configId: Int = 0,
    var gameId: Int = 0,
    var normalCost: Int = 0,
    var vipCost: Int = 0
)
