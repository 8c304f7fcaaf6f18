package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The login mode stored for a game. */
@Entity(tableName = "game_login_mode")
class GameLoginModeData(@PrimaryKey var gameId: String = "", var loginModeType: Int? = null)
