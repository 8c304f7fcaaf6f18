/*
 * Queues a sign-in popup built from NewSignData, with the view model and lifecycle owner passed
 * through to the dialog. The action is asynchronous. On dismiss it starts the next action and then
 * drops its dialog reference.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

class SignDialogAction(
    private val context: Context,
    private val signData: NewSignData,
    private val viewLifecycleOwner: LifecycleOwner,
    private val appViewModel: AppViewModel
) : BaseQueueAction() {

    /**
     * Nullable so the dialog can be released once it has been dismissed.
     */
    private var signDialog: SignDialog? = null

    init {
        setSync(sync = false)
        createDialog()
    }

    private fun createDialog() {
        // Set during construction rather than in show(), so the value is posted even if this
        // action is never started.
        appViewModel.stringLiveData.value = "签到弹窗"
        signDialog = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    runNextAction()
                    // Runs after runNextAction, so the following action has already started by the
                    // time the reference is cleared.
                    clearSignDialog()
                }
            })
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(SignDialog(context, signData, appViewModel, viewLifecycleOwner))
                as SignDialog
    }

    private fun clearSignDialog() {
        signDialog = null
    }

    override fun show() {
        // After a dismissal the field is null, so calling show() again displays nothing and
        // doesn't advance the queue.
        signDialog?.show()
    }

}
