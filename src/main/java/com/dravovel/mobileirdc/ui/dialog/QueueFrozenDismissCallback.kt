/*
 * Adapts a plain lambda to PopupViewListener, running it on dismissal and ignoring the popup
 * argument.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.lxj.xpopup.core.BasePopupView
import popup.PopupViewListener

class QueueFrozenDismissCallback(private val onDismiss: () -> Unit): PopupViewListener {
    override fun onDismiss(popupView: BasePopupView?) {
        onDismiss.invoke()
    }
}
