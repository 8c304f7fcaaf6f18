/*
 * Shows a centered XPopup dialog built from the dialog_charge_succ layout; it wires no clicks and
 * adds nothing to the base popup's setup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

class ChargeSuccDialog(context: Context) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_charge_succ
    }

}
