/*
 * Runs both SMS steps of a phone change on rxLifeScope and publishes each outcome through LiveData
 * that the screen observes. The send result drives codeButtonState and countdown, the check result
 * goes once to verifyResult, and failure texts go to uiState.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.SmsRepositoryImpl
import kotlinx.coroutines.delay

/**
 * The SMS code of the phone change: requestCode() sends it to the user's phone; once sent, the
 * resend label counts 59..1 seconds (codeButtonState 1), then offers to resend (codeButtonState 2).
 * verifyCode(code) checks the code typed: verifyResult 0 when right, else the refusal's code.
 */
class AccountManageViewModel : BaseViewModel() {

    /**
     * Holds what the screen shows outside the code flow; toastMessage gets the server's refusal
     * message or the network error text.
     */
    class UiState {
        val toastMessage = MutableLiveData<String>()
        val loading = MutableLiveData<Boolean>()
    }

    val uiState = UiState()

    private val _codeButtonState = MutableLiveData<Int>()
    val codeButtonState: LiveData<Int> get() = _codeButtonState

    private val _countdown = MutableLiveData<Int?>()
    val countdown: LiveData<Int?> get() = _countdown

    val verifyResult = SingleLiveEvent<Int>()

    /**
     * Posts the server's code for the typed code; any exception in the request posts 999 instead,
     * so a failed request also reaches the screen as a non-zero result.
     */
    fun verifyCode(code: String) {
        rxLifeScope.launch({
            verifyResult.value = HttpRequestManger.getInstance().verifySmsCode(code).code
        }, { verifyResult.value = 999 })
    }

    fun requestCode() {
        rxLifeScope.launch({
            val result = SmsRepositoryImpl(HttpRequestManger.getInstance(), AppDatabase.getInstance().userDao()).sendSms()
            // A non-zero code means the SMS was not sent, so the message is shown and the button
            // goes straight back to resend, with no countdown.
            if (result.code != 0) {
                uiState.toastMessage.value = result.message
                _codeButtonState.value = 2
                return@launch
            }
            _codeButtonState.value = 1
            // Each value is posted after a one-second wait, so 59 shows after 1 s and 1 shows
            // after 59 s. One more second then clears countdown to null and re-enables resend, 60
            // s in all.
            for (seconds in 59 downTo 1) {
                delay(1000)
                _countdown.value = seconds
            }
            delay(1000)
            _countdown.value = null
            _codeButtonState.value = 2
        }, {
            // A thrown request also ends in state 2, so the user can always try again.
            uiState.toastMessage.value = "网络错误, 获取验证码失败"
            _codeButtonState.value = 2
        })
    }
}
