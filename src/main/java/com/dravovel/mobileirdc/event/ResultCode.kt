/*
 * Named integer result codes, each equal to its own numeric suffix.
 */
package com.dravovel.mobileirdc.event

object ResultCode {
    const val code100002 = 100002
    const val code100003 = 100003
    const val code100004 = 100004
}
