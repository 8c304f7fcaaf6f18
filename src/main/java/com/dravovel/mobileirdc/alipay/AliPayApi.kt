package com.dravovel.mobileirdc.alipay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import kotlin.concurrent.thread

/**
 * Pays one signed Alipay order. PayTask blocks, so it runs on its own thread; the outcome is
 * reported on the main thread. Error codes: 1 unknown result, 2 payment failed, 3 network error.
 */
class AliPayApi(
    private val context: Context,
    private val orderInfo: String,
    private val callback: AliPayCallback
) {
    interface AliPayCallback {
        fun onSuccess()
        fun onCancel()
        fun onProcessing()
        fun onError(code: Int)
    }

    fun pay() {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val result = PayTask(context as Activity).payV2(orderInfo, true)
            handler.post { onResult(result["resultStatus"]) }
        }
    }

    private fun onResult(resultStatus: String?) {
        when (resultStatus) {
            "9000" -> callback.onSuccess()
            "8000", "6004" -> callback.onProcessing()
            "6001" -> callback.onCancel()
            "4000" -> callback.onError(2)
            "6002" -> callback.onError(3)
            else -> callback.onError(1)
        }
    }
}
