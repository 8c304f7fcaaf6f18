package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A game the user has given in-game feedback for. */
@Entity(tableName = "game_feedback")
class GameFeedbackData(@PrimaryKey(autoGenerate = true) var id: Int = 0, var gameId: String = "")
