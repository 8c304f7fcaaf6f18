package com.dravovel.mobileirdc.app.utils

/** The start states a cloud game reports as one code, one bit each. */
object CloudStateUtils {
    /** Bit 0: the cloud game started, bit 1: the first frame was drawn, bit 2: the device type was reported. */
    fun getStateArray(code: Int): BooleanArray = BooleanArray(3) { code shr it and 1 == 1 }
}
