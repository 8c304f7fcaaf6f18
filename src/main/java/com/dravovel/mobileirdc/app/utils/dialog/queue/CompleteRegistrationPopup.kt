/*
 * Queue action around CompleteRegistrationSignInDialog, a fragment dialog. Construction posts a
 * fixed label to the app view model and creates the dialog. show() attaches the dialog through the
 * fragment manager. Its dismiss callback calls runNextAction and then clears the reference.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import androidx.fragment.app.FragmentManager
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog

class CompleteRegistrationPopup(
    private val fragmentManager: FragmentManager,
    private val appViewModel: AppViewModel
) : BaseQueueAction() {

    private var completeRegistrationDialog: CompleteRegistrationSignInDialog? = null

    init {
        setSync(sync = false)
        showCompleteRegistrationDialog()
    }

    private fun showCompleteRegistrationDialog() {
        appViewModel.getStringLiveData().value = "签到弹窗"
        completeRegistrationDialog = CompleteRegistrationSignInDialog(object : CompleteRegistrationSignInDialog.SignInListener {
            override fun onSignIn() {
            }

            // runNextAction runs before the field is cleared. Once the field is null, a later
            // show() call does nothing because of the safe call.
            override fun onDismiss() {
                runNextAction()
                onDialogDismissed()
            }
        })
    }
    private fun onDialogDismissed() {
        completeRegistrationDialog = null
    }

    override fun show() {
        completeRegistrationDialog?.show(fragmentManager, "CompleteRegistrationSignInDialog")
    }
}
