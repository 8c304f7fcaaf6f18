package com.dravovel.mobileirdc.data.network

import java.io.IOException

/** The server answered with a non-zero code where the caller reads the data itself. */
class BukayunParseException(val code: Int, val errorMessage: String) : IOException("$code: $errorMessage") {
    val errorCode: Int get() = code
}
