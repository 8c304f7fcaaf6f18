package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.MutableLiveData
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The main screen's state, shared with its tab pages. */
class MainActivityViewModel : BaseViewModel() {

    /** The title of a tab to switch to. */
    val tabTitle = MutableLiveData<String>()

    private val connectQueueHistoryInfo = MutableLiveData<QueueHistoryInfo>()

    /** The queue the user was in when the app last stopped. */
    fun getConnectQueueHistoryInfo() = connectQueueHistoryInfo
}
