package com.dravovel.mobileirdc.ui.activity

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.activity.game.GameListForTypeViewModel
import com.dravovel.mobileirdc.ui.activity.game.GameTypeViewModel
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
    private lateinit var db: AppDatabase

    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        db = AppDatabase.getInstance()
        db.openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'13800000000','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
    }

    @After
    fun stop() {
        BackendServer.stop()
        db.close()
    }

    private fun <T> LiveData<T>.await(step: Long = 0, until: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!until(value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(5)
        }
        return value
    }

    @Test
    fun theSmsCodeIsSentToTheUsersPhoneAndResendOpensAfterTheCountdown() {
        val vm = AccountManageViewModel()
        vm.requestCode()
        assertEquals(1, vm.codeButtonState.await())
        assertEquals(6, BackendServer.smsSent("13800000000")?.length)
        assertEquals(59, vm.countdown.await(1000))
        assertEquals(2, vm.codeButtonState.await(1000) { it == 2 })
    }

    @Test
    fun aCancelledCollectionLeavesTheListAndAnUnknownOneIsRefused() {
        BackendServer.collects += listOf(mapOf("ID" to 1, "game" to mapOf("gameId" to 7, "name" to "a")), mapOf("ID" to 2, "game" to mapOf("gameId" to 8, "name" to "b")))
        val vm = CollectViewNewModel()
        vm.cancelCollect(1)
        assertEquals(0, vm.cancelResult.await())
        vm.refresh()
        assertEquals(listOf(8), vm.collectList.await()!!.map { it.game.gameId })
        vm.cancelCollect(1)
        assertEquals(1, vm.cancelResult.await { it != 0 })
    }

    @Test
    fun categoriesLoadAndGamesComeAPageAtATime() {
        BackendServer.gameTypes += listOf(mapOf("id" to 3, "name" to "动作"))
        BackendServer.games += (1..12).map { mapOf("id" to it, "name" to "g$it", "logo" to "", "categoryId" to if (it == 12) 4 else 3) }
        val types = GameTypeViewModel()
        types.loadGameTypes()
        assertEquals(3, types.gameTypes.await()!![0].id)
        val games = GameListForTypeViewModel()
        games.loadGames(0, 3, 0, 10, 1, "")
        assertEquals(listOf(11), games.games.await()!!.map(SpareadGame::id))
        games.clearState()
        games.loadGames(0, 0, 0, 10, 0, "g1")
        assertEquals(listOf(1, 10, 11, 12), games.games.await()!!.map(SpareadGame::id))
    }
}
