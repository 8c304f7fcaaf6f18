package com.dravovel.mobileirdc.app.utils

/** The status of a pay event. */
object Constants {
    const val PAY_SUCCESS_STATUS = 1
    const val PAY_CANCEL_STATUS = 2
    const val PAY_ERROR_STATUS = 3
}
