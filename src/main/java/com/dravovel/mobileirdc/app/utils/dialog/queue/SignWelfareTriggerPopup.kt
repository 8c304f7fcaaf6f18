/*
 * Queue action around SignWelfareTriggerDialog, a fragment dialog shown through the given fragment
 * manager. Confirm and cancel are handled alike: each clears the dialog reference and then calls
 * runNextAction.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import androidx.fragment.app.FragmentManager
import com.dravovel.mobileirdc.ui.dialog.SignWelfareTriggerDialog

class SignWelfareTriggerPopup(
    private val fragmentManager: FragmentManager
) : BaseQueueAction() {

    private var signWelfareDialog: SignWelfareTriggerDialog? = null

    init {
        setSync(sync = false)
        showSignWelfareDialog()
    }

    private fun showSignWelfareDialog() {
        signWelfareDialog = SignWelfareTriggerDialog(object : SignWelfareTriggerDialog.SignWelfareListener {
            override fun onConfirm() {
                // Clearing the reference first means any later show() call on this action does
                // nothing.
                onSignWelfareDismissed()
                runNextAction()
            }

            override fun onCancel() {
                onSignWelfareDismissed()
                runNextAction()
            }
        })
    }

    private fun onSignWelfareDismissed() {
        signWelfareDialog = null
    }

    override fun show() {
        signWelfareDialog?.show(fragmentManager, "SignWelfareTriggerDialog")
    }
}
