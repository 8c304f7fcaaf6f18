package com.dravovel.mobileirdc.wxapi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WxPayClientTest {
    @Test
    fun withoutWeChatTheOrderIsNotSent() {
        val codes = mutableListOf<Int>()
        WxPayClient.getInstance(RuntimeEnvironment.getApplication(), "app").pay("{}", object : WxPayClient.WxPayCallback {
            override fun onSuccess() { codes += 0 }
            override fun onCancel() { codes += -2 }
            override fun onError(code: Int) { codes += code }
        })
        assertEquals(listOf(1), codes)
    }
}
