/*
 * Exercises the shared AppViewModel held by App against BackendServer. Before each test the
 * backend starts and the token from a login call is saved, so later requests run as user u1.
 * `await()` idles the main looper up to 200 times, 10 ms apart, and returns the first non-null
 * value. Tests check that results reach their LiveData and that the advert-picture table keeps the
 * newest picture. They also check rejected tokens, logging and sign rewards.
 */
package com.dravovel.mobileirdc.event

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ui.dialog.GameDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppViewModelTest {
    /**
     * A getter, so every read goes back to App for the model.
     */
    private val appViewModel get() = App.instance.getAppViewModel()

    private fun <T> LiveData<T>.await(): T? {
        repeat(200) { value?.let { return it }; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return value
    }

    @Before
    fun signIn() {
        BackendServer.start()
        // The login call suspends, so `runBlocking` waits for its result; the token in that result
        // is one the backend accepts.
        Config.saveToken(runBlocking { HttpRequestManger.getInstance().checkUserTencentLoginState(1, 1, "c", "w", "") }.token)
    }

    @Test
    fun userInfoSignAndPayDataReachTheirLiveData() {
        appViewModel.refreshUserInfo()
        assertEquals("u1", appViewModel.getUserInfoData().await()!!.userId)
        appViewModel.requestSignData()
        assertNotNull(appViewModel.signDataLivedata.await())
        appViewModel.requestPayData("wxpay", 12, "", 0, 0)
        // "order-1" is what the backend returns for this pay request.
        assertEquals("order-1", appViewModel.payResultEvent.await()!!.data.resignData)
    }

    @Test
    fun theFloatingWindowDataLeavesTheFavouritesAlone() {
        val favourites = mutableListOf<MyCollectBean>()
        // This list object is installed first. `assertSame` later proves the floating-window load
        // did not replace it.
        appViewModel.getGameCollectList().value = favourites
        appViewModel.refreshUserInfo()
        // Waits for the user info before the floating window is loaded.
        appViewModel.getUserInfoData().await()
        appViewModel.loadSuspensionWindow()
        assertNotNull(appViewModel.getSuspensionWindowList().await())
        assertSame(favourites, appViewModel.getGameCollectList().value)
    }

    /** The leave-game dialog reads the advert picture fetched last. */
    @Test
    fun aNewAdvertPictureTakesThePlaceOfTheStoredOne() {
        val pictures = AppDatabase.getInstance().advertPicture()
        for ((id, url) in listOf(1 to "old", 2 to "new")) {
            BackendServer.advertPicture = mapOf("id" to id, "picUrl" to url)
            appViewModel.requestAdvertPicture()
            // For round `id`, waits until at least `id` getAdvertPicture requests have been
            // recorded and the stored picture's url matches that round's url.
            repeat(200) { if (BackendServer.requests.count { it == "getAdvertPicture" } < id || pictures.advertPicture?.picUrl != url) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        }
        assertEquals("new", pictures.advertPicture?.picUrl)
    }

    @Test
    fun aRejectedTokenRaisesTheTokenEvent() {
        Config.saveToken("gone")
        // "gone" is a token the backend doesn't know.
        appViewModel.checkTokenState()
        // `peekContent` reads the event without consuming it.
        assertEquals(true, appViewModel.getBooleanResult().await()!!.peekContent())
    }

    @Test
    fun aLogEventReachesTheLogEndpoint() {
        App.instance.getLogViewModel().sendMobileGameLog(3, GameDialog(7, true, false))
        repeat(200) { if (BackendServer.logs.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val log = BackendServer.logs.single()
        assertEquals("act_mobile_game", log["act"])
        // The log's data is parsed JSON, so the game id comes back as 7.0.
        assertEquals(mapOf("gameId" to 7.0, "selfGame" to true, "checkSelfGameCheck" to false), log["data"])
    }

    @Test
    fun signRewardsHoldOneWeekHoweverOftenTheyAreBuilt() {
        // Called twice, yet the list must still hold the seven days 1 to 7 once each.
        appViewModel.intRewards()
        appViewModel.intRewards()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals((1..7).toList(), appViewModel.getSignRewardList().map { it.day })
    }
}
