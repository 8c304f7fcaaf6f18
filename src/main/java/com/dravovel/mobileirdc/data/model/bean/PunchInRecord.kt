package com.dravovel.mobileirdc.data.model.bean

/** A received punch-in reward of a game. */
class PunchInRecord(var gameId: Int = 0, var receivedCount: Int? = null, var receivedStatus: Int = 0)
