package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.OooO0O0_2
import com.lxj.xpopup.core.CenterPopupView

class DevicePrepareDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_prepare
    }

    companion object {
        fun show(context: Context) {
            // Each call builds and shows a new DevicePrepareDialog. The builder settings are
            // chained before OoooO00 is called.
            OooO0O0_2.OooO0O0_3(context)
                .Oooo0oO(false).Oooo0o(false)
                .OooOOo(DevicePrepareDialog(context) )
                .OoooO00()
        }
    }
}
