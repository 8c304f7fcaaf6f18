/*
 * Queue action for NotSignedTodayDialog, built with XPopup and no animation. Constructing it posts
 * the same label string as the registration popup to the app view model and builds the popup.
 * show() displays the popup, and its dismiss callback calls runNextAction.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.NotSignedTodayDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import popup.PopupViewListener

class NotSignedTodayPopup(
    private val context: Context,
    private val appViewModel: AppViewModel
) : BaseQueueAction() {

    private var notSignedTodayDialog: NotSignedTodayDialog? = null

    init {
        setSync(sync = false)
        showNotSignedTodayDialog()
    }

    /**
     * Neither outside taps nor the back key can close this popup. Unlike the authentication popup,
     * it is not set to destroy on dismiss.
     */
    private fun showNotSignedTodayDialog() {
        appViewModel.getStringLiveData().value = "签到弹窗"
        notSignedTodayDialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .setPopupCallback(object : PopupViewListener {
                override fun onDismiss(view: BasePopupView?) {
                    runNextAction()
                }
            })
            .asCustom(
                NotSignedTodayDialog(
                    context
                )
            ) as NotSignedTodayDialog
    }

    override fun show() {
        notSignedTodayDialog?.show()
    }
}
