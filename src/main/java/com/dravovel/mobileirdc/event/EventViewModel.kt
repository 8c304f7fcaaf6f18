package com.dravovel.mobileirdc.event

import androidx.lifecycle.MutableLiveData
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * App-wide events between screens: one screen posts, the screens that show the matter observe.
 */
class EventViewModel : BaseViewModel() {

    val userInfo = MutableLiveData<UserInfoData>()

    /** Whether a cloud game is connected. */
    val gameConnectState = MutableLiveData<Boolean>()

    /** Whether the teenager mode is on. */
    val teenagersState = MutableLiveData<Boolean>()

    /** Asks the screens to show the reconnect tips dialog. */
    val reconnectTipsDialogOf = MutableLiveData<Boolean>()

    private val personalizedSwitch = MutableLiveData<Boolean>()

    /** Lists to load again. */
    val refreshEvent = SingleLiveEvent<Boolean>()

    val paySuccessEvent = SingleLiveEvent<Boolean>()

    /** The redemption code field to be emptied after a code was redeemed. */
    val redemptionCodeClearEvent = SingleLiveEvent<Boolean>()

    /** Set true on every change of the personalised-content switch. */
    fun personalizedSwitchEvent() = personalizedSwitch

    fun refresh() = refreshEvent.postValue(true)

    fun notifyPaySuccess() = paySuccessEvent.postValue(true)

    fun clearRedemptionCode() = redemptionCodeClearEvent.postValue(true)
}
