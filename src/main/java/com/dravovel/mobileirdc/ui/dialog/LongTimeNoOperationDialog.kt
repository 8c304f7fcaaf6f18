/*
 * Shows a data-bound dialog on a transparent background, not full screen, built on BaseVmDialog
 * with AssistantViewModel. initView hands a ClickHandler to the binding, and only a click on the
 * confirm view closes the dialog.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogLongTimeNoOperationBinding
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class LongTimeNoOperationDialog : BaseVmDialog<AssistantViewModel, DialogLongTimeNoOperationBinding>() {

    override fun initView() {
        // The safe call skips wiring the handler when the binding is null.
        mDatabind?.setClick(ClickHandler())
    }

    inner class ClickHandler {
        fun onClick(v: View) {
            // Clicks from any other view id are ignored.
            if (v.id == R.id.confirm) {
                dismiss()
            }
        }
    }

    override fun getBackgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_long_time_no_operation
    }

}
