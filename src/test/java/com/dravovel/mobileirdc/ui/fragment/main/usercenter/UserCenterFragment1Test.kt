/*
 * Tests the "my" tab of the main screen while signed in to the local backend with token "t".
 * openMyTab sets up a user with a phone number, 120 unread messages, paying status and zero coins.
 * It saves the token, opens the main screen and waits until the user row is stored in the
 * database. page() switches to the tab and returns its fragment. Each test then adds more backend
 * data and checks the labels, the often-played list or the services grid.
 */
package com.dravovel.mobileirdc.ui.fragment.main.usercenter

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ui.activity.SystemSettingActivity
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.dravovel.mobileirdc.ui.activity.web.TaskCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserCenterFragment1Test {
    private lateinit var main: MainActivity

    /**
     * Pumps the main looper up to 200 times with 20 ms sleeps (about 4 s). It returns without
     * failing, and the assertions that follow report any problem.
     */
    private fun await(done: () -> Boolean) = repeat(200) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    /** Starts the main screen signed in as the stand-in's user "t" and opens the "my" tab once the user row is kept. */
    @Before
    fun openMyTab() {
        BackendServer.start()
        BackendServer.users["t"] = mapOf("userId" to "u1", "token" to "t", "phone" to "13812345678", "nickName" to "玩家",
            "noReadMsgCount" to 120, "isPayUser" to true, "userRemainingCoin" to 0)
        Config.saveToken("t")
        main = openMainScreen()
        await { AppDatabase.getInstance().userInfoDao().userInfo() != null }
    }

    private fun page(): UserCenterFragment1 {
        main.mBinding.tvTabMy.performClick()
        // The tab's fragment is registered under the tag "tab2". The cast fails if another
        // fragment is found there.
        return main.supportFragmentManager.findFragmentByTag("tab2") as UserCenterFragment1
    }

    @Test
    fun myTabShowsTheProfileAndAssets() {
        // playGameTime 120 and buyGameMoney "12.5" feed the play-time and spending labels.
        BackendServer.playGameInfo = mapOf("playGameTime" to 120, "buyGameMoney" to "12.5")
        // Two of the three cards have status 0, and the label counts only those.
        BackendServer.cards += listOf(mapOf("cardStatus" to 0), mapOf("cardStatus" to 1), mapOf("cardStatus" to 0))
        val b = page().mDatabind
        // Waits until the nickname, the spending formatted to two decimals, and the card count
        // have all loaded.
        await { b.tvNickName.text == "玩家" && b.tvGameValue.text.toString() == "¥12.50" && b.tvItemCardCount.text == "道具卡x2" }
        // The middle four digits of the phone number are masked.
        assertEquals("138****5678", b.tvUserName.text.toString())
        // 120 unread messages exceed the cap, so the badge shows "99+".
        assertEquals("99+", b.tvFloatTimeout.text.toString())
        // With userRemainingCoin 0, the remaining time shows "0h" and the button offers renewal.
        assertEquals("0h", b.tvRemainingTime.text.toString())
        assertEquals("续费", b.buttonPay.text.toString())
        assertEquals(View.GONE, b.gameFileLock.visibility)
        // playGameTime 120 is shown as "2h".
        assertEquals("2h", b.tvPlayTime.text.toString())
    }

    @Test
    fun oftenPlayedShowsThreeGamesAndOpensOne() {
        // Four games with ids 7 to 10, each without VPN.
        repeat(4) { BackendServer.oftenPlayed += mapOf("GameId" to 7 + it, "Game" to mapOf("ID" to 7 + it, "vpn_switch" to false)) }
        val list = page().mDatabind.recyclerViewGameCareer
        // Only three of the four games are listed.
        await { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, opened.component!!.className)
        // The row at position 1 is game 8, passed on as the gameId extra.
        assertEquals(8, opened.getIntExtra("gameId", 0))
    }

    @Test
    fun servicesGridOpensSettingsAndTheTaskCentreSwitchesTab() {
        val page = page()
        val grid = page.mDatabind.recyclerViewMoreServer
        // Lays the grid out so findViewHolderForAdapterPosition returns holders for its items.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 400)
        val items = (0 until grid.adapter!!.itemCount).map { page.mDatabind.recyclerViewMoreServer.findViewHolderForAdapterPosition(it)!!.itemView }
        items[2].performClick()
        // The third services item opens the system settings screen.
        assertEquals(SystemSettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        items[0].performClick()
        // The first item opens the task centre for a result.
        val taskCentre = shadowOf(main).nextStartedActivityForResult
        val shown = Robolectric.buildActivity(TaskCenterActivity::class.java, taskCentre.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("任务中心", shown.binding.titleText.text.toString())
        // Returns results to the main screen with result codes 665 and 666, each carrying cmd "1".
        shadowOf(main).receiveResult(taskCentre.intent, 665, Intent().putExtra("info", "{\"cmd\":\"1\"}"))
        shadowOf(main).receiveResult(taskCentre.intent, 666, Intent().putExtra("info", "{\"cmd\":\"1\"}"))
        // Right after the results, the "my" tab is still selected, because the switch is not
        // immediate.
        assertTrue(main.mBinding.tvTabMy.isSelected)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // After 200 ms of looper time, the main screen has switched to tab 1.
        assertTrue(main.mBinding.tvTab1.isSelected)
    }
}
