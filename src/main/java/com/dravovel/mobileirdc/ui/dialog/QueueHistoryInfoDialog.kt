package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

/** Offers to connect again to the queue the user was in; connecting tells the listener and closes. */
class QueueHistoryInfoDialog(context: Context) : CenterPopupView(context) {

    interface ConnectListener {
        fun connect()
    }

    private var connectListener: ConnectListener? = null

    fun setConnectListener(listener: ConnectListener) {
        connectListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_queue_history_info

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.btn_queue_history_connect).setOnClickListener {
            connectListener?.connect()
            dismiss()
        }
    }
}
