package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * There are no click handlers here, so everything this dialog shows comes from dialog_charge_succ.
 */
class ChargeSuccDialog(context: Context) : CenterPopupView(context) {

    override fun Oooo00O() {
        super.Oooo00O()
    }

    override fun Oooo0OO() {
        super.Oooo0OO()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_charge_succ
    }

}
