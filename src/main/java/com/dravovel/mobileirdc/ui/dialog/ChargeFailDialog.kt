package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.dialog.common.ChargeFailListener
import com.lxj.xpopup.core.CenterPopupView

class ChargeFailDialog(context: Context,
                       var listener: ChargeFailListener?
) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
    }

    override fun onCreate() {
        super.onCreate()
        val btnToPay = findViewById<View>(R.id.btn_to_pay)
        val btnCancel = findViewById<View>(R.id.btn_cancel)
        // Both handlers run dismiss() before notifying the listener. With a null listener a click
        // only runs dismiss(). Both callbacks receive null.
        btnToPay.setOnClickListener {
            dismiss()
            listener?.onPay(null)
        }
        btnCancel.setOnClickListener {
            dismiss()
            listener?.onCancel(null)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_charge_fail
    }

}
