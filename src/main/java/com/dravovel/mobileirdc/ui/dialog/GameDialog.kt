package com.dravovel.mobileirdc.ui.dialog

/** The game a mobile-game dialog offers: its id, whether it is the maker's own, and whether its agreement was ticked. */
class GameDialog(
    var id: Int = 0,
    var is_self_game: Boolean = false,
    var checkSelfGameCheck: Boolean = false
)
