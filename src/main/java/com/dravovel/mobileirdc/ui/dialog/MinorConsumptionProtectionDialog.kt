/*
 * Shows a fixed minor-consumption-protection layout in a transparent, non-full-screen dialog.
 * initView hands a ClickListener to the binding, which routes clicks by view id.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel

class MinorConsumptionProtectionDialog(id: Int = 0) : BaseVmDialog<MyWalletViewModel, DialogMinorConsumptionProtectionBinding>() {

    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_minor_consumption_protection
    }

    override fun initView() {
        // The click handler is attached only when the binding is non-null.
        mDatabind?.let {
            it.setClick(ClickListener())
        }
    }

    inner class ClickListener {
        fun onClick(v: View) {
            when (v.id) {
                // The confirm button is the only id handled, and it just closes the dialog.
                R.id.anti_addiction_confirm -> {
                    dismiss()
                }
            }
        }
    }
}
