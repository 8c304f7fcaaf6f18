/*
 * Shows a centered XPopup reconnect prompt and records in cancelResult which button closed it,
 * using the companion's result codes.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

class CloudGameReconnectDialog(context: Context) : CenterPopupView(context) {

    /**
     * The value starts at -1, which neither result code uses, and only the two click handlers can
     * change it, so -1 means no button was clicked.
     */
    var cancelResult = -1
        private set

    override fun initPopupContent() {
        super.initPopupContent()
        val btnReconnect = findViewById<View>(R.id.btn_reconnect_cloud_game)
        val btnDisconnect = findViewById<View>(R.id.btn_disconnect_cloud_game)
        btnReconnect.setOnClickListener {
            // The result is recorded before dismiss() runs.
            cancelResult = RESULT_RECONNECT
            dismiss()
        }
        btnDisconnect.setOnClickListener {
            cancelResult = RESULT_DISCONNECT
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_cloud_game_reconnect

    companion object {
        const val RESULT_RECONNECT = 1
        const val RESULT_DISCONNECT = 2
    }
}
