package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class DevicePrepareDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_prepare
    }

    companion object {
        fun show(context: Context) {
            // Each call builds and shows a new DevicePrepareDialog. The builder settings are
            // chained before show is called.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(DevicePrepareDialog(context) )
                .show()
        }
    }
}
