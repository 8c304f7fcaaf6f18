/*
 * Loads help entries through the shared request manager inside the view model's coroutine scope
 * and publishes them to observers through helpText.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.HelperDataInfo
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class HelpCenterViewModel : BaseViewModel() {
    val helpText : MutableLiveData<List<HelperDataInfo>> = MutableLiveData()

    fun loadHelpText(){
        rxLifeScope.launch {
            // toList stores a List whatever collection getHelpText returns.
            helpText.value=HttpRequestManger.getInstance().getHelpText().toList()
        }
    }
}
