package com.dravovel.mobileirdc.ui.activity.mobileirdc

/** Whether the remote mouse button is held down by a drag on the play screen. */
class MouseStateManager private constructor() {
    @Volatile
    private var mousePressed = false

    fun setMousePressed(pressed: Boolean) {
        mousePressed = pressed
    }

    companion object {
        private val INSTANCE = MouseStateManager()

        fun getInstance(): MouseStateManager = INSTANCE
    }
}
