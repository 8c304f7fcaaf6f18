package com.dravovel.mobileirdc.ui.dialog.common

import com.dravovel.mobileirdc.event.AppViewModel

/** CommonPopupCallback for the first-charge flow: a payment made closes the first-charge dialog. */
class FirstChargePopupCallback(
    listener: PayDialogHelper.PayEventListener,
    private val dialog: AdvertFirstChargeDialog?,
    viewModel: AppViewModel
) : CommonPopupCallback(listener, null, viewModel) {
    override fun onPaySuccess() {
        dialog?.dismissDialog()
        super.onPaySuccess()
    }
}
