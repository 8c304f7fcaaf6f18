package com.dravovel.mobileirdc.ui.dialog.common

/** The two choices of the charge-failed popup: pay again or give up. */
interface ChargeFailListener {
    fun onPay(data: Any?)
    fun onCancel(data: Any?)
}
