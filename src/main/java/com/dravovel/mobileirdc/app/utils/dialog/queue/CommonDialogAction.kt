/*
 * Queues a common dialog shown through PayDialogHelper.launcher for a given dialogId. The action
 * is asynchronous, so the queue advances only from the listener's onAdClick. Log events raised by
 * the dialog are forwarded to LogViewModel.sendPayWebLog.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogHelper

class CommonDialogAction(
    private val context: Context,
    private val viewLifecycleOwner: LifecycleOwner,
    private val dialogId: Int,
    private val appViewModel: AppViewModel,
    private val logViewModel: LogViewModel
) : BaseQueueAction() {

    init {
        setSync(sync = false)
    }

    private fun showCommonDialog() {
        PayDialogHelper.launcher.showCommonDialog(context, dialogId, appViewModel, viewLifecycleOwner,
            object : PayDialogHelper.PayEventListener() {
                override fun onAdClick() {
                    super.onAdClick()
                    // Only dialog id 10 records the first-install state before the queue moves on.
                    // Every other id simply starts the next action.
                    if (dialogId == 10) {
                        // store the first-install state and notify observers
                        SPStaticUtils.put("is_first_install_app", 2)
                        // Runs after the preference write, so an observer reacting to this event
                        // and reading the preference already sees 2.
                        appViewModel.firstInstallGuideEvent.value = true
                    }
                    runNextAction()
                }

                override fun sendLog(act: String, position: Int, materialInfo: HashMap<String, Any>) {
                    logViewModel.sendPayWebLog(act, position, materialInfo)
                }
            })
    }

    override fun show() {
        showCommonDialog()
    }
}
