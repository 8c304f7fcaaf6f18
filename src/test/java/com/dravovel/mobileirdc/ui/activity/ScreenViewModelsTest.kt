/*
 * Drives view models directly, without screens, against BackendServer with one seeded user row.
 * LiveData.await idles the main looper until a value passes a check. One test submits a
 * cancellation, sees it through SystemSettingModel and revokes it. Another follows an SMS code
 * request through its countdown. A third cancels a favourite and checks that cancelling the same
 * ID again is refused.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenViewModelsTest {
    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'13800000000','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
    }

    @After
    fun stop() {
        BackendServer.stop()
        AppDatabase.getInstance().close()
    }

    /**
     * A step of 0 runs only work already due. A step of 1000 advances the looper clock one second
     * per round, so timed ticks fire. By default it waits for any non-null value.
     */
    private fun <T> LiveData<T>.await(step: Long = 0, until: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!until(value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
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
        // Cleared so that await waits for the new answer instead of returning the stale true.
        status.existsEvent.value = null
        status.cancellationRetrieve()
        assertEquals(false, status.existsEvent.await())
    }

    @Test
    fun theSmsCodeIsSentToTheUsersPhoneAndResendOpensAfterTheCountdown() {
        val vm = AccountManageViewModel()
        vm.requestCode()
        assertEquals(1, vm.codeButtonState.await())
        // The code must go to the phone number stored in the seeded user row and be six characters
        // long.
        assertEquals(6, BackendServer.smsSent("13800000000")?.length)
        // One-second steps let the countdown tick; 59 is expected as the first non-null value.
        assertEquals(59, vm.countdown.await(1000))
        // State 2 is only reached once enough one-second steps have run for the countdown to end.
        assertEquals(2, vm.codeButtonState.await(1000) { it == 2 })
    }

    @Test
    fun aCancelledCollectionLeavesTheListAndAnUnknownOneIsRefused() {
        BackendServer.collects += listOf(mapOf("ID" to 1, "game" to mapOf("gameId" to 7)), mapOf("ID" to 2, "game" to mapOf("gameId" to 8)))
        val vm = CollectViewNewModel()
        vm.cancelCollect(1)
        // 0 is the result for a successful cancel. After refresh only gameId 8 remains.
        assertEquals(0, vm.cancelResult.await())
        vm.refresh()
        assertEquals(listOf(8), vm.collectList.await()!!.map { it.game.gameId })
        vm.cancelCollect(1)
        // Cancelling ID 1 again must yield 1; waiting for a non-zero value skips the 0 still held
        // from the first cancel.
        assertEquals(1, vm.cancelResult.await { it != 0 })
    }
}
