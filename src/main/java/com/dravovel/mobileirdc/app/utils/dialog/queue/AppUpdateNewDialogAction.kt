/*
 * Queues the newer app-update popup built from ApkUpdateBean and keeps later actions waiting until
 * it closes. Because the action is asynchronous and the dialog is created during construction,
 * show() just displays it. The dismiss callback is what moves the chain on.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.model.bean.ApkUpdateBean
import com.dravovel.mobileirdc.ui.dialog.AppUpdateNewDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AppUpdateNewDialogAction(
    private val context: Context,
    private val updateDataInfo: ApkUpdateBean,
) : BaseQueueAction() {

    private lateinit var appUpdateDialog: AppUpdateNewDialog

    init {
        setSync(sync = false)
        createDialog()
    }

    private fun createDialog() {
        appUpdateDialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // Outside-touch and back-press dismissal are both off, so the queue resumes
                    // only when the dialog itself is dismissed.
                    runNextAction()
                }
            })
            .asCustom(AppUpdateNewDialog(context, updateDataInfo))
                as AppUpdateNewDialog
    }

    override fun show() {
        appUpdateDialog.show()
    }

}
