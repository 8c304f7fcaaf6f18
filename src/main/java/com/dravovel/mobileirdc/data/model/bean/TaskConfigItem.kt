package com.dravovel.mobileirdc.data.model.bean

/** A task of the task centre: its game, its rewards, and how many were received. */
class TaskConfigItem(
    var gameId: Int = 0,
    var rewardCount: Int? = null,
    var receivedCount: Int? = null,
    var receivedStatus: Int = 0
)
