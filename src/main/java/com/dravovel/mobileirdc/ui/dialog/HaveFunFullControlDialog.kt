/*
 * Shows a plain confirm dialog and routes its two buttons to the given callbacks.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dravovel.mobileirdc.R

/** Asks before the full-control key (F8) goes to the cloud machine. */
object HaveFunFullControlDialog {
    fun show(activity: Activity, onCancel: () -> Unit, onConfirm: () -> Unit) {
        // Closing the dialog without pressing a button calls neither callback.
        AlertDialog.Builder(activity)
            .setMessage(R.string.have_fun_full_control_tips)
            .setNegativeButton(R.string.dialogs2_cancel) { _, _ -> onCancel() }
            .setPositiveButton(R.string.have_fun_full_control_confirm) { _, _ -> onConfirm() }
            .show()
    }
}
