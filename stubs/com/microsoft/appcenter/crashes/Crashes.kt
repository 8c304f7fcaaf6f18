// Stands in for App Center's Crashes (the served 4.4.5 does not compile here): errors reported are kept, not sent.
package com.microsoft.appcenter.crashes

object Crashes {
    val errors = ArrayList<Throwable>()

    @JvmStatic
    fun trackError(throwable: Throwable) {
        errors += throwable
    }
}
