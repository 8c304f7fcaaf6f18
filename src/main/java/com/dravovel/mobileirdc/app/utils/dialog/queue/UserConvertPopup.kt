/*
 * Queue action that builds nothing up front and, on show(), opens UserConvertChannelDialog for the
 * given config.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.data.model.bean.UserConvertConfig
import com.dravovel.mobileirdc.ui.dialog.UserConvertChannelDialog

class UserConvertPopup(
    private val context: Context,
    private val userConvertConfig: UserConvertConfig
) : BaseQueueAction() {

    init {
        setSync(sync = false)
        setupDialog()
    }

    private fun setupDialog() {

    }

    override fun show() {
        // The lambda passed to showDialog calls runNextAction whenever the dialog invokes it.
        UserConvertChannelDialog.showDialog(context, userConvertConfig) { runNextAction() }
    }
}
