/*
 * Shows a centered popup that asks the user to cancel or reconnect, and reports each step to a
 * Listener. showDialog builds it with no animation and with back-press dismissal off, so only the
 * two buttons close it. When the content is set up, the views are bound, event type 0 is reported,
 * and the click handlers are attached. Cancel reports type 1 and dismisses the popup. Reconnect
 * reports type 2, dismisses, then calls onReconnect, and both clicks end by passing the view to
 * the analytics click tracker.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.HashMap

@SuppressLint("ViewConstructor")
class RemoteReconnectDialog(context: Context, private val listener: Listener) :
    CenterPopupView(context) {
    private lateinit var cancelButton: View
    private lateinit var reconnectButton: View
    private lateinit var messageView: TextView

    var cancelResult: Int = -1
        private set

    companion object {
        fun showDialog(context: Context, listener: Listener): RemoteReconnectDialog {
            // Because back press cannot dismiss the popup, the listener always hears a 1 or a 2
            // unless the dialog is closed in code.
            val dialog: BasePopupView = XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false).asCustom(RemoteReconnectDialog(context, listener))
            dialog.show()
            // The cast relies on asCustom handing back the same RemoteReconnectDialog instance
            // that was built on this line.
            return dialog as RemoteReconnectDialog
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_remote_reconnect

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        listener.onEvent("remote_reconnect_dialog", 1, HashMap())
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onReconnectClick(view: View) {
        listener.onEvent("remote_reconnect_dialog", 2, HashMap())
        dismiss()
        // Reconnect is requested only after the click event is reported and dismiss() has run.
        listener.onReconnect()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        cancelButton = findViewById(R.id.btn_cancel_connect)
        reconnectButton = findViewById(R.id.btn_reconnect)
        messageView = findViewById(R.id.iv_dialog_message)
        // Type 0 marks the dialog being shown, before any choice, so a shown-then-cancelled dialog
        // produces events 0 then 1.
        listener.onEvent("remote_reconnect_dialog", 0, HashMap())
        cancelButton.setOnClickListener { onCancelClick(it) }
        messageView.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        reconnectButton.setOnClickListener { onReconnectClick(it) }
    }

    /**
     * The type codes sent through onEvent are 0 for shown, 1 for cancel and 2 for reconnect,
     * always with an empty map.
     */
    interface Listener {
        fun onEvent(name: String, type: Int, data: HashMap<String, Any>)
        fun onReconnect()
    }
}
