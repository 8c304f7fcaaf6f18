/*
 * Tests the favourites list with swipe menus. Each test starts BackendServer, initialises the
 * database with one user row and closes both afterwards. Two favourites are seeded and the list is
 * awaited. Then the first row's first swipe-menu button is clicked twice: each click must remove
 * one entry, the first shows a confirming toast, and after the last the empty-state view must
 * become visible.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.yanzhenjie.recyclerview.SwipeMenuView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CollectNewActivityTest {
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
     * Same polling as the other screens: up to 10 seconds, advancing the main looper 20 ms per
     * round. It returns the last value even if the condition never held.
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
     * Only child views the RecyclerView has attached are read, so the count is what is currently
     * laid out.
     */
    private fun names(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_game_name).text.toString() }

    /**
     * Picks, among the row's SwipeMenuView children, the first one that holds at least one child,
     * which is where the menu buttons are. first throws NoSuchElementException if none has any.
     */
    private fun menuOf(row: View): SwipeMenuView = (0 until (row as ViewGroup).childCount).map { row.getChildAt(it) }.filterIsInstance<SwipeMenuView>().first { it.childCount > 0 }

    @Test
    fun favouritesAreListedAndASwipeMenuCancelsOne() {
        BackendServer.collects += listOf(mapOf("ID" to 1, "game" to mapOf("gameId" to 7, "name" to "星际")), mapOf("ID" to 2, "game" to mapOf("gameId" to 8, "name" to "赛车")))
        val screen = Robolectric.buildActivity(CollectNewActivity::class.java).setup().get()
        val list = screen.binding.recyclerView
        assertEquals(listOf("星际", "赛车"), await({ names(list) }) { it.size == 2 })
        // Cleared so that getLatestToast can only return the toast raised by this cancel.
        ShadowToast.reset()
        menuOf(list.getChildAt(0)).getChildAt(0).performClick()
        assertEquals(listOf("赛车"), await({ names(list) }) { it.size == 1 })
        assertEquals("已取消收藏", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString())
        menuOf(list.getChildAt(0)).getChildAt(0).performClick()
        // After the second cancel no favourites remain, so vs_nodata must turn visible. It is
        // awaited because the removal completes asynchronously.
        assertEquals(View.VISIBLE, await({ screen.findViewById<View>(R.id.vs_nodata).visibility }) { it == View.VISIBLE })
    }
}
