package com.dravovel.mobileirdc.app.utils

import com.dravovel.mobileirdc.data.network.ApiConstants
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** The time of the app's server, read from the Date header of its answer. */
object NetworkTimeUtil {
    /**
     * Calls back on a worker thread with the server's time in epoch milliseconds and true, or with
     * this device's time and false when the server cannot be reached.
     */
    fun requestNetworkTime(callback: (Long, Boolean) -> Unit) {
        thread {
            val serverTime = runCatching {
                val connection = URL(ApiConstants.baseUrl).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.date.also { connection.disconnect() }
            }.getOrDefault(0L)
            if (serverTime > 0) callback(serverTime, true) else callback(System.currentTimeMillis(), false)
        }
    }
}
