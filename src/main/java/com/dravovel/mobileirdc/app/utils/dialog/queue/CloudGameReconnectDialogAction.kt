/*
 * Queues a cloud-game reconnect popup and decides in beforeDismiss what to do from the result the
 * dialog reports. Reconnecting posts an event-bus flag and does not advance the queue here.
 * Disconnecting starts the next action, cancels the reconnect for the stored state through
 * MainActivityViewModel, and sends a reconnect log with the game id. The dialog is built at
 * construction with no animation and with outside-touch and back-press dismissal disabled.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.dialog.CloudGameReconnectDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import app.eventbus.EventBusManager

class CloudGameReconnectDialogAction(
    private val context: Context,
    private val appViewModel: AppViewModel,
    private val logViewModel: LogViewModel,
    private val cloudGameReconnectState: CloudGameReconnectState,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseQueueAction() {

    private lateinit var cloudGameReconnectDialog: CloudGameReconnectDialog

    init {
        setSync(sync = false)
        createDialog()
    }

    private fun createDialog() {
        cloudGameReconnectDialog = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun beforeDismiss(popupView: BasePopupView?) {
                    // The popup is cast to CloudGameReconnectDialog to read its result. Any
                    // cancelResult other than the two handled constants does nothing, which leaves
                    // the queue stopped.
                    when ((popupView as CloudGameReconnectDialog).cancelResult) {
                        CloudGameReconnectDialog.RESULT_RECONNECT -> {
                            EventBusManager.postFlag("reconnect_enter_game")
                        }
                        CloudGameReconnectDialog.RESULT_DISCONNECT -> {
                            // The next action starts before the cancel and log calls run.
                            runNextAction()
                            mainActivityViewModel.cancelCloudGameReconnect(cloudGameReconnectState)
                            logViewModel.sendCloudGameReconnectLog(-1, cloudGameReconnectState.gameId)
                        }
                    }
                }

            })
            .asCustom(CloudGameReconnectDialog(context))
                as CloudGameReconnectDialog
    }

    override fun show() {
        cloudGameReconnectDialog.show()
    }
}
