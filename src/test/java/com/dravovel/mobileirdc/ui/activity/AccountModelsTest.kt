package com.dravovel.mobileirdc.ui.activity

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountModelsTest {
    @Before
    fun start() {
        BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    private fun <T> LiveData<T>.await(until: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!until(value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value
    }

    @Test
    fun cancellationIsSubmittedSeenInTheStatusAndRevoked() {
        val model = CancelAccountModel()
        val status = SystemSettingModel()
        model.cancellationSubmit()
        assertEquals(true, model.submitResult.await())
        status.cancellationRetrieve()
        assertEquals(true, status.existsEvent.await())
        model.cancellationCancel()
        assertEquals(true, model.cancelResult.await())
        status.existsEvent.value = null
        status.cancellationRetrieve()
        assertEquals(false, status.existsEvent.await())
    }
}
