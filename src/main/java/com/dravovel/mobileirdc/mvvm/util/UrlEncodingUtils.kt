/*
 * Detects whether a string appears to contain URL percent-encoding, meaning a '%' followed by two
 * hex digits.
 */
package com.dravovel.mobileirdc.mvvm.util

/**
 * URL编码工具<br>
 */
class UrlEncodingUtils private constructor() {
    init {
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {

        private fun isHexDigit(c: Char): Boolean {
            // ':' and 'g' or 'G' are the characters just after '9' and 'f' or 'F', so these
            // half-open ranges accept exactly 0-9, a-f and A-F.
            return '0' <= c && c < ':' || 'a' <= c && c < 'g' || 'A' <= c && c < 'G'
        }

        @JvmStatic fun hasPercentEncoding(str: String): Boolean {
            var i = 0
            val len = str.length
            while (i < len) {
                if (str[i] == '%') {
                    val nextNextIndex = i + 2
                    // A '%' among the last two characters is passed over, so "ab%4" keeps scanning
                    // and returns false.
                    if (nextNextIndex < str.length) {
                        val next = str[i + 1]
                        val nextNext = str[nextNextIndex]
                        if (isHexDigit(next) && isHexDigit(nextNext)) {
                            return true
                        }
                        // Only the first '%' followed by two characters decides the result
                        return false
                    }
                }
                i++
            }
            return false
        }

    }
}
