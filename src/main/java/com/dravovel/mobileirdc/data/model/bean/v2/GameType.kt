package com.dravovel.mobileirdc.data.model.bean.v2

/**
 * A category of a game, as the server sends it.
 */
class GameType
