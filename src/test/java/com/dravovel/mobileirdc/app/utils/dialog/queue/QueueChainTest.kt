/*
 * Exercises the main screen's start-up dialog chain. Each step is a BaseQueueAction that shows a
 * popup and starts the next step once its popup closes. `popups()` finds the XPopup views attached
 * to an activity's decor view, which is where the current step's dialog sits. Tests set
 * BackendServer's answers before opening the main screen, then idle and poll until the expected
 * popup appears and click through it. The last test links Step counters by hand to check that each
 * following step runs exactly once, synchronously.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.eventbus.EventBusManager
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserConvertConfig
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.dravovel.mobileirdc.ui.dialog.AppUpdateNewDialog
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.dravovel.mobileirdc.ui.dialog.UserConvertChannelDialog
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QueueChainTest {
    /**
     * Only direct children of the decor view are searched, since that is where each popup is
     * attached.
     */
    private fun popups(activity: Activity): List<BasePopupView> {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>()
    }

    @Before
    fun signedOut() = SPStaticUtils.clear() // utilcode keeps its preferences across tests: start signed out, nothing skipped

    /**
     * A chain step with no popup: it only counts how often it was shown.
     */
    private class Step : BaseQueueAction() {
        var shown = 0
        override fun show() { shown++ }
    }

    @Test
    fun mainScreenShowsTheUpdateThenTheSignIn() {
        BackendServer.start()
        BackendServer.apkUpdate = mapOf("versionName" to "2.0", "upgradeType" to 2)
        // With storage permission already granted, update_now does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = openMainScreen()
        // The sign request is the third call in the chain, so waiting for it means the first two
        // steps have been asked for.
        repeat(100) { if ("getSignData" !in BackendServer.requests) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        repeat(50) { if (popups(main).isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val update = popups(main).single() as AppUpdateNewDialog
        val chain = listOf("getApkUpdate", "getCloudGameReconnectState", "getSignData")
        // Other requests may come in between, so only these three are filtered, and they must
        // appear in chain order.
        assertEquals(chain, BackendServer.requests.filter { it in chain }.take(3))
        // With the storage permission granted, close still closes and the chain goes on.
        update.findViewById<View>(R.id.update_now).performClick()
        // No reconnect state is set here, so closing the update leads straight to the sign dialog.
        update.findViewById<View>(R.id.image_close).performClick()
        assertTrue(popups(main).single() is SignDialog)
        // A tab asking for the sign data again (first emptied) leaves the main screen up.
        main.selectMyTab()
        (main.supportFragmentManager.findFragmentByTag("tab2") as BaseFragment<*, *>).getSignData()
        assertTrue(popups(main).single() is SignDialog)
    }

    @Test
    fun eachStartStepShowsAndTheNextFollowsWhenItCloses() {
        BackendServer.start()
        BackendServer.apkUpdate = mapOf("versionName" to "2.0", "upgradeType" to 2, "skipVersion" to "2.0")
        BackendServer.reconnectState = mapOf("gameId" to 5)
        BackendServer.signData = mapOf("signDays" to 1)
        // The product price of 30 is what the pay sheet must show at the end.
        BackendServer.payEntrances[10] = mapOf("id" to 7, "position" to 10, "url" to "", "payKind" to 2, "productName" to "月卡", "productPrice" to "30")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the update is saved in the test's own storage
        val main = openMainScreen()
        // Waits up to about 2 seconds for a popup, then requires that exactly one is shown.
        fun next(): BasePopupView {
            repeat(100) { if (popups(main).isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            return popups(main).single()
        }
        val update = next() as AppUpdateNewDialog
        // A downloaded update (a package the package manager reads: the build's own) installs through utilcode's file provider.
        File("target/resources.ap_").copyTo(File(Config.getApkSavePath()), overwrite = true)
        update.findViewById<View>(R.id.update_now).performClick()
        assertEquals("com.dravovel.mobileirdc.utilcode.fileprovider", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!.authority)
        update.findViewById<View>(R.id.image_close).performClick()
        // A reconnect state was configured, so the reconnect dialog is the second step. Choosing
        // disconnect lets the chain go on.
        next().findViewById<View>(R.id.btn_disconnect_cloud_game).performClick()
        val sign = next() as SignDialog
        // The server's signDays of 1 shows as day 1, already signed.
        assertTrue(sign.findViewById<TextView>(R.id.tv_sign_days).text.startsWith("第1天（已签）：免费时长"))
        sign.findViewById<View>(R.id.btn_sign).performClick()
        // Waits until the sign dialog has closed after the sign request.
        repeat(100) { if (sign.isShow) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The sign call updated the backend's data: signDays went from 1 to 2 and signed is 1,
        // both read as Doubles.
        assertEquals(listOf(2.0, 1.0), listOf("signDays", "signed").map { (BackendServer.signData[it] as Number).toDouble() })
        // The pay-entrance step shows only after its answer reaches the LiveData.
        repeat(100) { if (App.instance.getAppViewModel().getPayEntranceLiveData().value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // The advert's product opens the pay sheet at the product's price.
        main.window.decorView.findViewById<View>(R.id.iv_advert).performClick()
        assertEquals("30", main.window.decorView.findViewById<TextView>(R.id.dialog_pay_price_tv).text.toString())
        assertTrue("sign_reward" in BackendServer.logs.map { it["act"] })
    }

    @Test
    fun aSkippedVersionIsNotOfferedAgain() {
        BackendServer.start()
        BackendServer.apkUpdate = mapOf("versionName" to "3.0", "upgradeType" to 2, "skipVersion" to "3.0")
        // A controller is kept so the first main screen can be destroyed before the second is
        // opened.
        val start = Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(100) { if (popups(start.get()).isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Skipping is stored on the device. The second main screen therefore leaves out the update
        // step, and its only popup is the sign dialog.
        popups(start.get()).single().findViewById<View>(R.id.skip_this_version).performClick()
        start.pause().stop().destroy()
        val again = openMainScreen()
        repeat(100) { if (popups(again).isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(popups(again).single() is SignDialog)
    }

    @Test
    fun theReconnectStepsChoiceOneEntersTheGameAndStopsTheChain() {
        BackendServer.start()
        BackendServer.reconnectState = mapOf("gameId" to 5)
        val main = openMainScreen()
        val entered = mutableListOf<Boolean>()
        EventBusManager.observeFlag(main, "reconnect_enter_game", true) { entered += it }
        entered.clear() // an observer that always consumes is handed the last flag: drop it
        repeat(100) { if (popups(main).isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        popups(main).single().findViewById<View>(R.id.btn_reconnect_cloud_game).performClick()
        // The flag is delivered through the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), entered)
        // Choosing to reconnect ends the chain: no later popup such as the sign dialog appears.
        assertTrue(popups(main).isEmpty())
    }

    @Test
    fun stepsGoOnOnceEachSyncAtOnce() {
        // A plain Activity and a fresh view model, with no backend started.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewModel = MainActivityViewModel()
        val last = Step()
        val step = Step().apply { setNextAction(last) }
        val archive = ArchiveConvertDialogAction(activity, viewModel)
        // The chain runs archive convert, then the user convert popup, then `step`, then `last`.
        archive.setNextAction(UserConvertPopup(activity, UserConvertConfig()).apply { setNextAction(step) })
        archive.start()
        popups(activity).single().findViewById<View>(R.id.btn_archive_convert).performClick()
        // Pressing the archive button sets archiveConvert to true and moves the chain on to the
        // convert popup.
        assertEquals(true, viewModel.archiveConvert.value)
        val convert = popups(activity).single() as UserConvertChannelDialog
        // `step` must not run while the convert popup is still open.
        assertEquals(0, step.shown)
        convert.dismiss()
        // Dismissing runs `step`, and `step` runs `last`, each exactly once, with no looper idle
        // in between, so the chain moves on synchronously.
        assertEquals(listOf(1, 1), listOf(step.shown, last.shown))
    }
}
