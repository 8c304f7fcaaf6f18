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

    /** The real-name check asked for: 1 the name and ID card, 2 with the face check too. */
    private val authenticationType = MutableLiveData(1)

    /** The byMeliId the real-name request carries, none unless set. */
    private val authenticationByMeliId = MutableLiveData<Any?>()

    /** Set true when a real-name authentication opened outside the settings succeeded. */
    private val authenticationCompleted = MutableLiveData<Boolean>()

    /** The user's real-name state changed. */
    val authenticationStateEvent = SingleLiveEvent<Boolean>()

    /** Lists to load again. */
    val refreshEvent = SingleLiveEvent<Boolean>()

    val paySuccessEvent = SingleLiveEvent<Boolean>()

    /** The redemption code field to be emptied after a code was redeemed. */
    val redemptionCodeClearEvent = SingleLiveEvent<Boolean>()

    /** Set true on every change of the personalised-content switch. */
    fun personalizedSwitchEvent() = personalizedSwitch

    fun authenticationType() = authenticationType

    fun authenticationByMeliId() = authenticationByMeliId

    fun authenticationCompleted() = authenticationCompleted

    fun updateAuthenticationState() = authenticationStateEvent.postValue(true)

    fun refresh() = refreshEvent.postValue(true)

    fun notifyPaySuccess() = paySuccessEvent.postValue(true)

    fun clearRedemptionCode() = redemptionCodeClearEvent.postValue(true)
}
