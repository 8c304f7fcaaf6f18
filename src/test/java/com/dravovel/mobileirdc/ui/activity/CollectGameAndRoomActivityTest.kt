/*
 * Robolectric test of the favourites screen. Each test starts BackendServer, initialises
 * AppDatabase and seeds one user_info row, and tears both down afterwards. The test seeds one
 * favourite, builds the activity and polls until its row shows. It then clicks the row, which must
 * start a game screen for a result. It adds a second favourite and returns that result so the list
 * reloads with both. Finally it checks that the room tab switches the pager and indicators, and
 * that back finishes the screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CollectGameAndRoomActivityTest {
    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        // Seeds a single user_info row through raw SQL. The positional values must match the
        // table's column count and order, or execSQL throws.
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'13800000000','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
    }

    @After
    fun stop() {
        BackendServer.stop()
        AppDatabase.getInstance().close()
    }

    /**
     * Polls value until until accepts it or 10 seconds pass, advancing the main looper clock 20 ms
     * per round so posted and delayed work runs. The last value is returned even on timeout, so
     * the caller's assertEquals reports the mismatch.
     */
    private fun <T> await(value: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!until(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        return value()
    }

    /**
     * Reads the game name of each attached row. A missing recycler_view yields an empty list, so
     * await keeps polling instead of throwing.
     */
    private fun names(screen: CollectGameAndRoomActivity): List<String> {
        val list = screen.findViewById<ViewGroup>(R.id.recycler_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_game_name).text.toString() }
    }

    @Test
    fun gamePageListsFavouritesAReturnedGameReloadsThemAndTabsSwitch() {
        BackendServer.collects += mapOf("ID" to 1, "game" to mapOf("gameId" to 7, "name" to "星际"))
        val screen = Robolectric.buildActivity(CollectGameAndRoomActivity::class.java).setup().get()
        assertEquals(listOf("星际"), await({ names(screen) }) { it.size == 1 })
        // The click must start the game screen for a result with request code 10.
        screen.findViewById<ViewGroup>(R.id.recycler_view).getChildAt(0).performClick()
        val game = shadowOf(screen).nextStartedActivityForResult
        assertEquals(10, game.requestCode)
        BackendServer.collects += mapOf("ID" to 2, "game" to mapOf("gameId" to 8, "name" to "赛车"))
        // A result for request 10 with no data is expected to make the screen reload. The reload
        // picks up the favourite added just before.
        shadowOf(screen).receiveResult(game.intent, 10, null)
        assertEquals(listOf("星际", "赛车"), await({ names(screen) }) { it.size == 2 })

        // The room tab must move the pager to page 1, swap the two indicators and update the view
        // model's tabSelected to 1.
        screen.findViewById<View>(R.id.tv_room).performClick()
        assertEquals(1, screen.binding.viewPager.currentItem)
        assertEquals(View.VISIBLE, screen.binding.indicatorRoom.visibility)
        assertEquals(View.GONE, screen.binding.indicatorGame.visibility)
        assertEquals(1, screen.viewModel.tabSelected.value)
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)
    }
}
