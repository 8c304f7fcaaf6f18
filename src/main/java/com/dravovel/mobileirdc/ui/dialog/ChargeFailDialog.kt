package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.dialog.common.ChargeFailListener
import com.lxj.xpopup.core.CenterPopupView

class ChargeFailDialog(context: Context,
                       var listener: ChargeFailListener?
) : CenterPopupView(context) {

    override fun Oooo00O() {
        super.Oooo00O()
    }

    override fun Oooo0OO() {
        super.Oooo0OO()
        val btnToPay = findViewById<View>(R.id.btn_to_pay)
        val btnCancel = findViewById<View>(R.id.btn_cancel)
        // Both handlers run OooOo0() before notifying the listener. With a null listener a click
        // only runs OooOo0(). Both callbacks receive null.
        btnToPay.setOnClickListener {
            OooOo0()
            listener?.onPay(null)
        }
        btnCancel.setOnClickListener {
            OooOo0()
            listener?.onCancel(null)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_charge_fail
    }

}
