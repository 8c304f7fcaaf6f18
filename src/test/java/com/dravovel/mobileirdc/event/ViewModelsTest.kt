/*
 * Exercises QueueViewModel, MessageNotifyViewModel, HelpCenterViewModel and
 * CloudPhoneGameViewModel against BackendServer and a Room AppDatabase, and also the one-shot
 * Event wrapper. Setup starts the server, initializes the database and inserts one user_info row
 * with id u1 and token t; teardown stops the server and closes the database. Results are read
 * through await, which can advance the main looper clock by a chosen step each round, so delayed
 * or repeating work runs in simulated time.
 */
package com.dravovel.mobileirdc.event

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.repository.GameCommentRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.GameSession.CloudGameInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private lateinit var db: AppDatabase

    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        db = AppDatabase.getInstance()
        // The insert is positional, so it must give a value for every user_info column in table
        // order: nineteen values here, ending in two nulls.
        db.openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
    }

    @After
    fun stop() {
        BackendServer.stop()
        db.close()
    }

    /** Runs the main looper (its clock by step each round) until the value is [until]. */
    private fun <T> LiveData<T>.await(step: Long = 0, until: (T?) -> Boolean = { it != null }): T? {
        // After 10 seconds of wall time the loop gives up and returns whatever is held, so a
        // timeout surfaces in the caller's assertion. The default step of 0 runs only tasks that
        // are already due.
        val end = System.currentTimeMillis() + 10_000
        while (!until(value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(5)
        }
        return value
    }

    @Test
    fun ordersAreCreatedAndPollingEndsUnpaidAfterTenSeconds() {
        val vm = QueueViewModel()
        vm.buyProduct("wx", 1, 0, 0, 0)
        val order = vm.getPayResult().await()!!.data
        vm.buyFastQueueItemCard("wx", 3, 0, 1.0, 0, 3, 1)
        // The second purchase posts to the same LiveData, so the predicate waits for order number
        // 2 instead of returning the first order still held.
        assertEquals("2", vm.getPayResult().await { it?.data?.orderNumber == "2" }!!.data.orderNumber)
        vm.getGoldProductList()
        assertEquals(listOf(1, 2), vm.getGoldProducts().await()!!.map { it.id })
        vm.rotationQueryOrderState(order)
        // Each await round advances the looper 500 ms, so the order polling's delays pass in
        // simulated time until it posts false for an unpaid order.
        assertEquals(false, vm.getPaySuccess().await(500))
    }

    @Test
    fun cardsSplitIntoUsableListAndEarliestActiveItemCard() {
        // The item card picked is the kind 3 card with cardStatus 1, not the older kind 1 card
        // with cardStatus 1. Kind therefore narrows the choice before the earliest validTime wins.
        // Only the cardStatus 0 card reaches the usable list.
        BackendServer.cards += listOf(
            mapOf("kind" to 3, "cardStatus" to 0, "validTime" to "2024-01-03 00:00:00"),
            mapOf("kind" to 6, "cardStatus" to 1, "validTime" to "2024-01-02 00:00:00"),
            mapOf("kind" to 3, "cardStatus" to 1, "validTime" to "2024-01-01 00:00:00"),
            mapOf("kind" to 1, "cardStatus" to 1, "validTime" to "2023-01-01 00:00:00")
        )
        val vm = QueueViewModel()
        vm.getUserFastQueueItemCard()
        assertEquals("2024-01-01 00:00:00", vm.getFastQueueItemCard().await()!!.validTime)
        // Read without waiting, so this list must already be set once the item card has arrived.
        assertEquals(listOf("2024-01-03 00:00:00"), vm.getUseCardList().value!!.map { it.validTime })
    }

    @Test
    fun goldIndulgeAndItemCardPurchaseReportTheirResults() {
        val vm = QueueViewModel()
        vm.getUserGoldCoin()
        assertEquals(0.0, vm.getGoldCoin().await()!!, 0.0)
        vm.checkIndulge()
        assertEquals(false, vm.getIndulgeStatus().await())
        vm.buyItemCard(1)
        assertEquals(1, vm.getResultCode().await())
        // With the server stopped, the same purchase fails with result code -99. The predicate
        // skips the 1 still held from the first purchase.
        BackendServer.stop()
        vm.buyItemCard(1)
        assertEquals(-99, vm.getResultCode().await { it == -99 })
    }

    @Test
    fun evaluationDetailNotifyListAndHelpTextReachTheirLiveData() {
        // The evaluation is published straight through the repository, so detail id 1 exists
        // before the view model asks for it.
        runBlocking { GameCommentRepository.instance.publishGameEvaluate(7, "good", "G", "logo", 1, "", 0, "") }
        val vm = MessageNotifyViewModel()
        vm.fetchGameEvaluateDetail(1)
        assertEquals("good", vm.gameEvaluate.await()!!.content)
        vm.fetchGameEvaluateDetail(9)
        // Unknown id 9 replaces the held evaluation with null, so the wait is for null, not for
        // any value.
        assertNull(vm.gameEvaluate.await { it == null })
        vm.fetchMessageNotifyList()
        assertEquals(0, vm.messageNotifyList.await()!!.size)
        val help = HelpCenterViewModel()
        help.loadHelpText()
        assertEquals(0, help.helpText.await()!!.size)
    }

    @Test
    fun cloudPhoneUsageIsFetchedForTheStoredDeviceAndExitReportsItsCode() {
        val vm = CloudPhoneGameViewModel()
        // With no cloud game device stored, getOff posts nothing.
        vm.getOff()
        assertNull(vm.offResult.value)
        // Once a CloudGameInfo with an address is stored, getUseDetail yields a result and getOff
        // posts true.
        db.cloudGameInfoDao().insert(CloudGameInfo().apply { address = "dev:1" })
        vm.getUseDetail()
        vm.useDetailResult.await()!!
        vm.getOff()
        assertEquals(true, vm.offResult.await())
    }

    @Test
    fun eventContentIsTakenOnce() {
        val event = Event("x")
        // getContentIfNotHandled hands out the content once and null after that. peekContent still
        // returns it, and isHandled stays true.
        assertEquals("x", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("x" to true, event.peekContent() to event.isHandled())
    }
}
