package com.dravovel.mobileirdc.ui.view.virtualHandle

/** Whether the virtual gamepad's key editor is in edit mode, where a touched key is selected. */
object VirtualHandleState {
    var editModel = false

    fun isEditModel(): Boolean = editModel
}
