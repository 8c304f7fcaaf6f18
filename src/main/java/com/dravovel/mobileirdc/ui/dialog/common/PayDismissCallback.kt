package com.dravovel.mobileirdc.ui.dialog.common

/**
 * Pay outcome listener of the pay dialogs; each hook defaults to a no-op.
 */
open class PayDismissCallback {
    open fun onDismiss(payType: Int, code: Int) {
    }

    open fun onPaySuccess() {
    }

    open fun onPayError(payType: Int, code: Int, err: Int) {
    }

    open fun onResult(payType: Int, code: Int, errorCode: Int) {
    }
}
