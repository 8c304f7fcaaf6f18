package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * The numbers of the "my" tab: digits in full size, signs and units ("¥", "h", "<", ">") smaller,
 * counts kept within what the fields can show.
 */
object TextHelper {
    private const val MAX_NUMBER = 99999

    fun format(text: Any): CharSequence {
        val spannable = SpannableString(text.toString())
        spannable.forEachIndexed { i, c ->
            if (!c.isDigit() && c != '.') {
                spannable.setSpan(RelativeSizeSpan(0.6f), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    fun clampNumber(number: Int) = number.coerceIn(0, MAX_NUMBER)

    /** Rounds to cents; a value that is not a number counts as 0. */
    fun normalizeFloat(value: Float) = if (value.isNaN() || value.isInfinite()) 0f else Math.round(value * 100) / 100f
}
