/*
 * Each redeem call launches a request on rxLifeScope and posts exactly one RedeemResult to
 * redeemResult. The result comes from the server's reply, or from the failure branch when the
 * request throws.
 */
package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** Redeems a code: the server's code (0 redeemed) and message come back in redeemResult. */
class UniversalViewModel : BaseViewModel() {

    class RedeemResult(val code: Int, val info: String)

    private val _redeemResult = MutableLiveData<RedeemResult>()
    val redeemResult: LiveData<RedeemResult> get() = _redeemResult

    fun redeem(code: String) {
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().redeemCode(code)
            _redeemResult.value = RedeemResult(result.code, result.message)
        }, {
            // With no server reply to read, a failure reports code 999 with a fixed network-error
            // text instead.
            _redeemResult.value = RedeemResult(999, "网络出错~")
        })
    }
}
