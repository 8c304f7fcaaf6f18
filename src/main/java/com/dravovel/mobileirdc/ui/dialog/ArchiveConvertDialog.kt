/*
 * Asks whether to convert archives and reports the answer through onResult whenever the popup
 * closes, whatever closed it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** Asks whether to convert the user's archives; the result (true: convert) is given when it closes. */
class ArchiveConvertDialog(context: Context, private val onResult: (Boolean) -> Unit) : CenterPopupView(context) {

    /**
     * Stays false unless the convert button was pressed, so closing any other way reports false.
     */
    private var convert = false

    override fun getImplLayoutId(): Int = R.layout.dialog_archive_convert

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.btn_archive_convert).setOnClickListener {
            convert = true
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after every dismissal, including a back press, so the caller always hears an
        // answer.
        onResult(convert)
    }

    companion object {
        fun show(context: Context, onResult: (Boolean) -> Unit) {
            // Outside taps are ignored and cannot close the popup.
            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(ArchiveConvertDialog(context, onResult)).show()
        }
    }
}
