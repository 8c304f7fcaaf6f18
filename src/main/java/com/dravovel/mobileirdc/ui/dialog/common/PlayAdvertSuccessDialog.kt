/*
 * Shows a small centered confirmation popup that closes itself after 1.5 seconds. The companion
 * builds it with no animation and destruction on dismiss, and it ignores outside touches and the
 * back key, so in this code the timed dismiss is how it closes. showDialog is only an alias of
 * show. initPopupContent binds the layout and schedules that dismiss.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.PlayAdvertSuccessDialogLayoutBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

class PlayAdvertSuccessDialog: CenterPopupView {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: PlayAdvertSuccessDialog? = null
        fun show(context: Context): PlayAdvertSuccessDialog {
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    PlayAdvertSuccessDialog(
                        context
                    )
                ).apply {
                    // show() runs inside apply, so the returned dialog has already been asked to
                    // display.
                    show()
                } as PlayAdvertSuccessDialog
        }

        fun showDialog(context: Context): PlayAdvertSuccessDialog {
            return show(context)
        }
    }

    constructor(context: Context): super(context) {

    }
    private lateinit var logViewModel: LogViewModel
    private var binding:PlayAdvertSuccessDialogLayoutBinding? = null

    override fun initPopupContent() {
        super.initPopupContent()
        // The cast requires the application context to be App, whose shared provider supplies the
        // LogViewModel.
        logViewModel = (context.applicationContext as App).getAppViewModelProvider().get(LogViewModel::class.java)
        // binding is nullable and set here, so it stays null until initPopupContent runs.
        binding = DataBindingUtil.bind(contentView)
        // dismiss() runs 1500 ms after initPopupContent, with no user action needed.
        this.centerPopupContainer.postDelayed({
            // The dismiss is posted on centerPopupContainer, so it runs through that view's
            // message queue once the delay has passed.
            this.dismiss()
        }, 1500)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.play_advert_success_dialog_layout
    }
}
