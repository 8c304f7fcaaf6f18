/*
 * Shows the sign-in offer once registration is complete and tells an optional listener when the
 * dialog closes.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dravovel.mobileirdc.R

/** The sign-in offer shown once registration is complete; its listener hears when it closes. */
class CompleteRegistrationSignInDialog(private val listener: SignInListener? = null) : DialogFragment() {

    interface SignInListener {
        fun onSignIn()

        fun onDismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_complete_registration_sign_in, container, false)

    /**
     * Every close, whether by back or by dismiss, reaches the listener after the base dismiss has
     * run.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
