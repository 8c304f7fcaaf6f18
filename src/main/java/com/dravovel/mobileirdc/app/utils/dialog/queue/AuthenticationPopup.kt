/*
 * Wraps an AuthenticationDialog built with XPopup as a queue action. The constructor marks the
 * action non-sync and builds the popup at once, show() displays it, and dismissing it calls
 * runNextAction.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.ui.dialog.AuthenticationDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import popup.PopupViewListener

class AuthenticationPopup(
    private val context: Context
) : BaseQueueAction() {

    private lateinit var mAuthenticationDialog: AuthenticationDialog

    init {
        setSync(sync = false)
        showAuthenticationDialog()
    }

    private fun showAuthenticationDialog() {
        // Outside taps and the back key are both disabled, so only the dialog's own code can close
        // it. The cast holds because the view passed to asCustom is an AuthenticationDialog.
        mAuthenticationDialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : PopupViewListener {
                override fun onDismiss(view: BasePopupView?) {
                    runNextAction()
                }
            })
            .isDestroyOnDismiss(true).asCustom(
                AuthenticationDialog(
                    context
                )
            ) as AuthenticationDialog
    }

    override fun show() {
        mAuthenticationDialog.show()
    }
}
