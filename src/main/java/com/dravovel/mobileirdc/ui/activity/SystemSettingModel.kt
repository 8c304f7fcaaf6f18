/*
 * Asks the request manager for a cancellation status. On a zero code it publishes the boolean
 * is_exists field of the JSON data through existsEvent; on any other code it publishes null.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

import org.json.JSONObject

class SystemSettingModel : BaseViewModel() {
    val existsEvent = SingleLiveEvent<Boolean>()

    fun cancellationRetrieve() {
        rxLifeScope.launch {
            val model = HttpRequestManger.getInstance().cancellationStatus()
            if (model.code == 0) {
                // A zero code with null data publishes nothing, so observers get no value for that
                // request.
                model.data?.let {
                    val jsonObj = JSONObject(it)
                    existsEvent.value =jsonObj.getBoolean("is_exists")
                }
            } else {
                existsEvent.value = null
            }
        }
    }

}
