package com.dravovel.mobileirdc.app.utils.authentication

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Checks a mainland resident ID number (18 characters). */
object IdCardValidator {
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /** The number itself when it is valid, otherwise the reason it is not. */
    fun validate_effective(idCard: String): String {
        if (idCard.length != 18) return "身份证号码长度应该为18位"
        if (!idCard.substring(0, 17).all { it.isDigit() }) return "身份证号码前17位应都为数字"
        val format = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }
        val birthday = try {
            format.parse(idCard.substring(6, 14))
        } catch (e: ParseException) {
            null
        }
        if (birthday == null || birthday.after(Date())) return "身份证生日无效"
        val sum = (0 until 17).sumOf { (idCard[it] - '0') * WEIGHTS[it] }
        if (CHECK_CODES[sum % 11] != idCard[17]) return "身份证无效，不是合法的身份证号码"
        return idCard
    }
}
