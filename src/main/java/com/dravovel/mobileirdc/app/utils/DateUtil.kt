package com.dravovel.mobileirdc.app.utils

import java.text.SimpleDateFormat
import java.util.Locale

/** Dates as the user info gives them, in the "yyyy-MM-dd HH:mm:ss" form TimeUtils reads by default. */
object DateUtil {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** A date given as epoch milliseconds becomes "yyyy-MM-dd HH:mm:ss"; a date already in that form stays. */
    fun formatDate(date: String): String {
        val millis = date.toLongOrNull() ?: return date
        return SimpleDateFormat(PATTERN, Locale.getDefault()).format(millis)
    }

    /** Whole days from [since] until [date]: positive while [date] is later, 0 within the same 24 hours. */
    fun getDaysBetween(date: String, since: String): Long {
        val format = SimpleDateFormat(PATTERN, Locale.getDefault())
        return (format.parse(date)!!.time - format.parse(since)!!.time) / DAY_MILLIS
    }
}
