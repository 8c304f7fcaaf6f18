package com.dravovel.mobileirdc.data.model.bean.v2

/**
 * A tag of a game, as the server sends it.
 */
data class GameTag(val name: String = "")
