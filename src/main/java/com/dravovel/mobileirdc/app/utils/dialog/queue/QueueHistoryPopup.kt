/*
 * Queue action that shows one QueueHistoryInfo entry in a QueueHistoryInfoDialog. Construction
 * builds the XPopup view and wires its connect listener, show() displays it, and dismissal calls
 * runNextAction. Pressing connect posts the entry to MainActivityViewModel's connect value.
 * Connecting neither dismisses the popup nor advances the queue by itself.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.ui.dialog.QueueHistoryInfoDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import popup.PopupViewListener

class QueueHistoryPopup(
    private val context: Context,
    private val queueHistoryInfo: QueueHistoryInfo,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseQueueAction() {

    /**
     * Assigned in init through showQueueHistoryDialog, so show() always finds it set.
     */
    private lateinit var mQueueHistoryInfoDialog: QueueHistoryInfoDialog

    init {
        setSync(sync = false)
        showQueueHistoryDialog()
    }

    private fun showQueueHistoryDialog() {
        mQueueHistoryInfoDialog = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : PopupViewListener {
                override fun onDismiss(view: BasePopupView?) {
                    runNextAction()
                }
            })
            .asCustom(
                QueueHistoryInfoDialog(context)
            ) as QueueHistoryInfoDialog

        // Connecting hands the queue history entry over to the main view model
        mQueueHistoryInfoDialog.setConnectListener(object : QueueHistoryInfoDialog.ConnectListener{
            override fun connect() {
                // Posts the entry captured at construction, so each press posts the same object
                // again.
                mainActivityViewModel.getConnectQueueHistoryInfo().value = queueHistoryInfo
            }
        })
    }

    override fun show() {
        mQueueHistoryInfoDialog.show()
    }
}
