package com.dravovel.mobileirdc.data.model.bean

/** A collected game; ID is the collection's own id, used to cancel it. */
class MyCollectBean(private var ID: Int = 0, var game: Game = Game()) {
    fun getID() = ID

    class Game(var gameId: Int = 0, var name: String = "")
}
