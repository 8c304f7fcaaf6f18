package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The in-game menu's state: the hang-up (timing-off) timer's status and its length in seconds.
 */
class MobileDialogMenuViewModel : ViewModel() {
    val timingOffStatus = MutableLiveData<Int>()
    val timingOffSeconds = MutableLiveData<Int>()

    fun setTimingOffStatus(status: Int) {
        timingOffStatus.value = status
    }

    fun setTimingOffSeconds(seconds: Int) {
        timingOffSeconds.value = seconds
    }
}
