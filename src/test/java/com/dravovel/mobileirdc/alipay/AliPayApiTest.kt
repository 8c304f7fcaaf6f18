package com.dravovel.mobileirdc.alipay

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AliPayApiTest {
    @Test
    fun anOrderAlipayDoesNotPayEndsAsAPaymentFailure() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        AliPayApi(activity, "order", object : AliPayApi.AliPayCallback {
            override fun onSuccess() { calls += "success" }
            override fun onCancel() { calls += "cancel" }
            override fun onProcessing() { calls += "processing" }
            override fun onError(code: Int) { calls += "error $code on main ${Looper.myLooper() == Looper.getMainLooper()}" }
        }).pay()
        repeat(200) { if (calls.isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("error 2 on main true"), calls)
    }
}
