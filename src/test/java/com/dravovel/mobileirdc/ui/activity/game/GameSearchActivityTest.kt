/*
 * Tests game search. The server's game list is seeded, the stored history is cleared, and each
 * search sets the text and fires the IME search action. The SEARCH fragment's adapter must show
 * the matching game. The history must keep each keyword once, with the latest first. Emptying the
 * text must bring back the GAME_LIBRARY fragment, whose text is a label followed by the history in
 * that order.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.ui.activity.game.search.GameLibraryFragment
import com.dravovel.mobileirdc.ui.activity.game.search.GameSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GameSearchActivityTest {
    @Before
    fun start() {
        BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    /**
     * idle runs only work already due and does not advance the looper clock.
     */
    private fun <T> await(value: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!until(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value()
    }

    /**
     * Collects every TextView's text depth-first in child order, so the list follows the layout's
     * order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theFirstKeywordIsSearchedAndSearchesAreKeptNewestFirst() {
        BackendServer.games += listOf(mapOf("id" to 1, "name" to "星际", "logo" to "", "categoryId" to 1), mapOf("id" to 2, "name" to "赛车", "logo" to "", "categoryId" to 1))
        val screen = Robolectric.buildActivity(GameSearchActivity::class.java).setup().get()
        // Cleared so that the asserted history holds only this test's searches.
        screen.clearSearchHistory()
        fun search(keyword: String) {
            screen.mDatabind.editSearch.setText(keyword)
            screen.mDatabind.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        search("赛车")
        val results = (screen.supportFragmentManager.findFragmentByTag("SEARCH") as GameSearchFragment).adapter
        assertEquals(listOf("赛车"), await({ results.data.map { it.name } }) { it.isNotEmpty() })
        search("星际")
        search("赛车")
        // Searching the first keyword again moves it to the front instead of adding a duplicate,
        // which leaves a two-entry JSON array.
        assertEquals("[\"赛车\",\"星际\"]", screen.getSearchHistory().toString())
        // Emptying the text is expected to switch back to the library fragment. Idling lets that
        // switch run before the lookup.
        screen.mDatabind.editSearch.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        val library = screen.supportFragmentManager.findFragmentByTag("GAME_LIBRARY") as GameLibraryFragment
        assertEquals(listOf("清空历史", "赛车", "星际"), texts(library.requireView()))
    }
}
