package com.dravovel.mobileirdc.ui.dialog

import com.dravovel.mobileirdc.app.utils.Constants

/**
 * The outcome a pay dialog reports to its caller, numbered as the pay event statuses.
 */
object PayResultCode {
    fun succeeded(): Int = Constants.PAY_SUCCESS_STATUS

    fun cancelled(): Int = Constants.PAY_CANCEL_STATUS

    fun failed(): Int = Constants.PAY_ERROR_STATUS

    fun closed(): Int = 4
}
