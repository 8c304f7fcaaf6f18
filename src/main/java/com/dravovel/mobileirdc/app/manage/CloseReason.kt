/*
 * Pairs numeric close codes with reason strings for the logout and plain close cases.
 */
package com.dravovel.mobileirdc.app.manage

object CloseReason {

    /**
     * code
     */
    const val CODE_LOGOUT: Int = 457

    const val CODE_CLOSE: Int = 456


    /**
     * reason
     */
    const val LOGOUT = "logout"

    const val CLOSE = "close"
}
