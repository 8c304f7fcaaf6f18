/*
 * Holds a default numeric error code and string tags naming connection outcomes: goodbye cases,
 * connect errors, unexpected ends, an empty list, timeouts and dispatch-centre connect errors.
 */
package com.dravovel.mobileirdc.app.manage

object ConnectStatusCodes {
    const val DEFAULT_ERROR_CODE = 3121
    const val GOODBYE_AFTER_CONNECT_IRDC = "goodbye_after_connect_irdc"
    const val GOODBYE_CLOSE_WS = "goodbye_close_ws"
    const val ON_CONNECT_ERROR = "on_connect_error"
    const val UN_EXPECT = "un_expect"
    const val EMPTY_DC_LIST = "empty_dc_list"
    const val RUN_OUT_OF_TIME = "run_out_of_time"
    const val DISPATCH_CENTER_CONNECT_ERROR = "dispatch_center_connect_error"
}
