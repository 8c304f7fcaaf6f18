/*
 * Wraps QueueDialog.cancelQueue() as a no-argument function, calling it once per invoke.
 */
package com.dravovel.mobileirdc.ui.dialog

internal class QueueDialogCancelAction(private val dialog: QueueDialog) : () -> Unit {

    override fun invoke() {
        dialog.cancelQueue()
    }
}
