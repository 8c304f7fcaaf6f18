/*
 * Tests the game category screen, opened the way the main screen's game tab opens it. The server
 * holds two categories, with twelve games in the first and one in the second. The screen must
 * select category 0 and show ten games. A load-more must add the remaining two and end paging.
 * Picking category 1 must replace the list. A second test seeds no categories and expects an empty
 * category list and no games.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTypeActivityTest {
    @Before
    fun start() {
        BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    /**
     * Polls for up to 10 seconds, advancing the looper clock 10 ms per round, and returns the last
     * value even on timeout.
     */
    private fun <T> await(value: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!until(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        return value()
    }

    @Test
    fun theFirstCategoryShowsTenGamesAPageAndAnotherCategoryReplacesThem() {
        BackendServer.gameTypes += listOf(mapOf("id" to 1, "name" to "动作"), mapOf("id" to 2, "name" to "休闲"))
        BackendServer.games += (0 until 12).map { mapOf("id" to it, "name" to "A$it", "logo" to "", "categoryId" to 1) }
        BackendServer.games += mapOf("id" to 20, "name" to "B", "logo" to "", "categoryId" to 2)
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The tab fragment is built with the game tab's title. Clicking its view is expected to
        // start GameTypeActivity, whose intent is then read from the host.
        val gameTab = MainTabFragment.newInstance(main.getString(R.string.core_tab_game))
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, gameTab).commitNow()
        gameTab.requireView().performClick()
        val screen = Robolectric.buildActivity(GameTypeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val types = screen.binding.gameTypeRecyclerView.adapter as GameTypeAdapter
        val games = screen.binding.gameListRecyclerView.adapter as GameListForTypeAdapter
        // The first page holds ten of the twelve category-1 games, A0 to A9.
        assertEquals((0 until 10).map { "A$it" }, await({ games.data.map { it.name } }) { it.isNotEmpty() })
        assertEquals(0, types.selectedPosition)
        // The second page brings A10 and A11, fewer than a full page, so load-more status must
        // become End.
        screen.onLoadMore()
        assertEquals(12, await({ games.data.size }) { it == 12 })
        assertEquals(LoadMoreStatus.End, games.loadMoreModule.loadMoreStatus)
        // The item click listener is called directly for position 1, the second category, with a
        // fresh View as the clicked view.
        types.getOnItemClickListener()!!.onItemClick(types, View(screen), 1)
        assertEquals(listOf("B"), await({ games.data.map { it.name } }) { it.size == 1 })
        assertEquals(1, types.selectedPosition)
    }

    @Test
    fun anEmptyCategoryListLoadsNoGames() {
        val screen = Robolectric.buildActivity(GameTypeActivity::class.java).setup().get()
        // ViewModelProvider on the activity returns the instance the screen already uses, so
        // gameTypes shows what the screen loaded.
        val types = ViewModelProvider(screen)[GameTypeViewModel::class.java].gameTypes
        // The condition waits for non-null, because an empty list is the expected answer and only
        // non-null tells it apart from not yet loaded.
        assertEquals(0, await({ types.value }) { it != null }!!.size)
        assertEquals(0, (screen.binding.gameListRecyclerView.adapter as GameListForTypeAdapter).data.size)
    }
}
