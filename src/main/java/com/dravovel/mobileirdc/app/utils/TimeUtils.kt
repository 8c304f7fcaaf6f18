package com.dravovel.mobileirdc.app.utils

import java.util.concurrent.TimeUnit

object TimeUtils {
    /** Whole hours in millis; defaultHours when there is no time left. */
    fun toHours(millis: Long, defaultHours: Int): Long =
        if (millis <= 0) defaultHours.toLong() else TimeUnit.MILLISECONDS.toHours(millis)
}
