package com.dravovel.mobileirdc.ext

import app.db.converter.GameRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/** Whether record is a play of this game. */
fun SpareadGame.matchesGameRecord(record: GameRecord) = record.gameId == id
