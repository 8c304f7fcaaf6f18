package com.dravovel.mobileirdc.ui.view.virtualHandle

/** Key-editor callbacks: a key touched in edit mode, or touched to be dragged in move mode. */
interface OnCusKeyViewClickListener {
    fun onEditClick(view: CustomHandleKeyView)

    fun onMoveTouch(view: CustomHandleKeyView)
}
