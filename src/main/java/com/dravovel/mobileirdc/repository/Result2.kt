/*
 * Models an outcome as Success with data, Error with a code and message, or Loading with optional
 * data. The fields sit on the sealed base, so callers can read them without casting. An Error can
 * be built from a parse exception, from any other throwable, or from explicit values.
 */
package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.data.network.BukayunParseException

sealed class Result2<out T>(
    val data: T? = null,
    val errorCode: Int? = null,
    val errorMessage: String? = null
) {
    class Success<out T>(data: T) : Result2<T>(data)
    class Error<out T> : Result2<T> {

        constructor(exception: BukayunParseException) : this(
            exception.errorCode,
            exception.errorMessage
        )

        /**
         * This overload is chosen for arguments whose static type is not BukayunParseException. It
         * discards the throwable's details and uses code 999 with a fixed message.
         */
        constructor(exception: Throwable) : this(
            999,
            "网络错误, 登录失败"
        )

        constructor(errorCode: Int, errorMessage: String) : super(
            errorCode = errorCode,
            errorMessage = errorMessage
        )

    }

    class Loading<out T>(data: T? = null) : Result2<T>(data)

    override fun toString(): String {
        /**
         * The when needs no else branch because the class is sealed and all three subclasses are
         * covered.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$errorCode,errorMessage:$errorMessage]"
            is Loading<*> -> "Loading"
        }
    }
}
