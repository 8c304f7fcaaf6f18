package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import app.eventbus.EventBusManager
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.SmsRepositoryImpl

/**
 * Real-name authentication: the SMS check before it (send and verify: 0 done, -1 refused, 999 no
 * network), the request itself (authenticationResult 0 done or 999; a refusal's message in
 * authenticationErrorMessage), and the face check's sign and face id, posted on the event bus as
 * "face_sign" and "face_id" ("get_face_id_false" with the reason when refused).
 */
class AuthenticationViewModel : BaseViewModel() {

    private val sendCodeResult = MutableLiveData<Int>()
    private val verifyCodeResult = MutableLiveData<Int>()
    private val authenticationResult = MutableLiveData<Int>()
    private val authenticationErrorMessage = MutableLiveData<String?>()

    private val requestManger get() = HttpRequestManger.getInstance()

    fun getSendCodeResult(): LiveData<Int> = sendCodeResult

    fun getVerifyCodeResult(): LiveData<Int> = verifyCodeResult

    fun authenticationResult(): LiveData<Int> = authenticationResult

    fun authenticationErrorMessage(): LiveData<String?> = authenticationErrorMessage

    /** Sends the code to the user's own phone (the one phone shows masked). */
    fun sendVerifyCode(phone: String) {
        rxLifeScope.launch({
            val result = SmsRepositoryImpl(requestManger, AppDatabase.getInstance().userDao()).sendSms()
            sendCodeResult.value = if (result.code == 0) 0 else -1
        }, { sendCodeResult.value = 999 })
    }

    fun verifyCode(code: String) {
        rxLifeScope.launch({
            verifyCodeResult.value = if (requestManger.verifySmsCode(code).code == 0) 0 else -1
        }, { verifyCodeResult.value = 999 })
    }

    fun realNameAuthentication(byMeliId: Any?, type: Int, name: String, idCard: String) {
        rxLifeScope.launch({
            val result = requestManger.realNameAuthentication(byMeliId, type, name, idCard)
            if (result.code == 0) authenticationResult.value = 0
            else {
                authenticationResult.value = result.code
                authenticationErrorMessage.value = result.message
            }
        }, { authenticationResult.value = 999 })
    }

    fun requestFaceSign(name: String, idCard: String, userId: String, requestId: String) {
        rxLifeScope.launch({
            EventBusManager.postEvent("face_sign", requestManger.getFaceSign(name, idCard, userId, requestId).data)
        }, { EventBusManager.postEvent<String?>("face_sign", null) })
    }

    fun requestFaceId(name: String, idCard: String) {
        rxLifeScope.launch({
            val result = requestManger.getFaceId(name, idCard)
            if (result.code == 0 && result.data != null) EventBusManager.postEvent("face_id", result.data)
            else EventBusManager.postEvent("get_face_id_false", result.message)
        }, { EventBusManager.postEvent("get_face_id_false", "网络出错~") })
    }
}
