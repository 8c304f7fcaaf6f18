package com.dravovel.mobileirdc.ui.dialog

import app.eventbus.EventBusManager

internal class QueueDialogCloseAction(private val dialog: QueueDialog) : () -> Unit {

    /**
     * Order: dismiss() first, then the optional onClose, then the event.
     */
    override fun invoke() {
        dialog.dismiss()
        dialog.listener?.onClose()
        EventBusManager.postEvent("close_timer_queue_dialog", 0)
    }
}
