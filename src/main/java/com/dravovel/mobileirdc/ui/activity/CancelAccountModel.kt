/*
 * Runs the two account-cancellation requests, submit and withdraw, in a lifecycle-bound coroutine
 * scope and reports each outcome as true or false on its own single-delivery event. A response
 * code of 0 counts as success; any other code, or an error caught by the second lambda, posts
 * false.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.rxLifeScope

import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

class CancelAccountModel : BaseViewModel() {
    val submitResult = SingleLiveEvent<Boolean>()
    val cancelResult = SingleLiveEvent<Boolean>()

    fun cancellationSubmit() {
        rxLifeScope.launch({
            val requestBean = HttpRequestManger.getInstance().cancelAccountSubmit()
            if (requestBean.code == 0) {
                submitResult.value = true
            } else {
                submitResult.value = false
            }
        }, { submitResult.value = false })
    }

    fun cancellationCancel() {
        rxLifeScope.launch({
            val requestBean = HttpRequestManger.getInstance().cancelAccountCancel()
            if (requestBean.code == 0) {
                cancelResult.value = true
            } else {
                cancelResult.value = false
            }
        }, { cancelResult.value = false })
    }
}
