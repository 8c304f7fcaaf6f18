/*
 * Forwards popup dismissal to an optional QueueDialog.Listener; with a null listener it does
 * nothing.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.lxj.xpopup.core.BasePopupView
import popup.PopupViewListener

class QueueDialogDismissCallback(
    private val listener: QueueDialog.Listener?
) : PopupViewListener {

    override fun onDismiss(popupView: BasePopupView?) {
        listener?.onDismiss()
    }
}
