package com.dravovel.mobileirdc.app.utils

import java.math.BigDecimal

/** Compares numbers written as text by value, not by their characters. */
object CompareUtils {
    fun compare(first: String, second: String): Int = BigDecimal(first).compareTo(BigDecimal(second))
}
