/*
 * Shows the sign-in welfare layout as a fragment dialog and reports through the optional listener;
 * every dismissal, whichever way it comes about, reaches onCancel.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dravovel.mobileirdc.R

/** The sign-in welfare notice; closing it counts as cancelling. */
class SignWelfareTriggerDialog(private val listener: SignWelfareListener? = null) : DialogFragment() {

    interface SignWelfareListener {
        fun onConfirm()

        fun onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_sign_welfare_trigger, container, false)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the fragment's own dismiss handling; when no listener was given, closing
        // reports nothing.
        listener?.onCancel()
    }
}
