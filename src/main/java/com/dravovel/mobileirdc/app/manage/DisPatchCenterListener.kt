/*
 * Callbacks that a dispatch-centre connection reports through; MobileirdcWebSocketManage
 * implements them to relay disconnection, state, dispatch results, queue info and error codes.
 */
package com.dravovel.mobileirdc.app.manage

import com.dravovel.mobileirdc.data.common.QueueEventConfig
import org.json.JSONException
import org.json.JSONObject

interface DisPatchCenterListener {

    fun onDisconnected()

    fun onStateChanged(state: QueueEventConfig)

    fun onDispatchListReceived(dispatchList: JSONObject)

    fun onDispatchFailed()

    /**
     * Implementations may throw JSONException while reading the queue object.
     */
    @Throws(JSONException::class)
    fun onQueueInfo(queued: Boolean, jsonObject: JSONObject)

    fun onDispatchSuccess()

    fun onErrorCode(errorCode: Int)

}
