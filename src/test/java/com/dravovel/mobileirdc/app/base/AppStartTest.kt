/*
 * Robolectric tests that start the app the way Android does and follow where each start leads.
 * `launch()` builds the activity that the package's launch intent names, then returns the intent
 * that activity starts next. This lets a test see whether a start routes to the guide or to the
 * main screen. The last two tests start the local BackendServer and poll its recorded requests and
 * logs while idling the main looper. The answers come back on other threads and are handed to
 * main-thread callbacks, so the polling is needed to see them.
 */
package com.dravovel.mobileirdc.app.base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ui.activity.WelcomeActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import com.drake.brv.utils.BRV
import me.jessyan.autosize.AutoSizeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /** Starts the manifest's launcher as Android does and gives the screen it opens. */
    private fun launch(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // The result is the intent the launcher asked to start, for example WelcomeActivity on a
        // first run and MainActivity once the guide has been walked.
        return shadowOf(launcher).nextStartedActivity
    }

    @Test
    fun appStartsFromItsManifest() {
        // No activity is started here: creating the application alone must have measured the
        // screen and set up AutoSize, BRV and the database.
        assertTrue(App.screenWidth > 0 && App.screenHeight > 0)
        assertEquals(360, AutoSizeConfig.getInstance().designWidthInDp)
        assertEquals(23, BRV.modelId)
        AppDatabase.getInstance().userDao()
    }

    @Test
    fun firstRunWalksTheGuideIntoTheMainScreen() {
        val welcome = launch()
        assertEquals(WelcomeActivity::class.java.name, welcome.component!!.className)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, welcome).setup().get()
        // Moving to page index 2 is what makes the enter button visible.
        activity.mBinding.viewpager.currentItem = 2
        assertEquals(View.VISIBLE, activity.mBinding.btnEnter.visibility)
        activity.mBinding.btnEnter.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Leaving the guide stores 2 under is_to_welcome. The second `launch()` reads that value
        // and routes straight to MainActivity.
        assertEquals(2, SPStaticUtils.getInt("is_to_welcome"))
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun mainTabReportsItsClick() {
        BackendServer.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_tab_my).performClick()
        // Up to 100 rounds of idle plus a 20 ms sleep, about 2 seconds, waiting for the click's
        // log to reach the backend.
        repeat(100) { if (BackendServer.logs.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(main.mBinding.tvTabMy.isSelected)
        assertEquals("main_bottom_tab_click", BackendServer.logs.single()["act"])
        // The logged code arrives as a Double, so it is compared with 2.0.
        assertEquals(2.0, BackendServer.logs.single()["code"])
    }

    @Test
    fun tokenWatchdogChecksWhileInFrontOnly() {
        BackendServer.start()
        Config.saveToken("t")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits about 2 seconds for the watchdog's first checkToken request, then requires that
        // exactly one was sent.
        repeat(100) { if ("checkToken" !in BackendServer.requests) Thread.sleep(20) }
        assertEquals(listOf("checkToken"), BackendServer.requests.filter { it == "checkToken" })
        // The token is not the backend's: the user is signed out and offered the login sheet.
        repeat(100) { if (Config.getToken().isNotEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals("", Config.getToken())
        val decor = main.get().window.decorView as ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is LoginDialog })
        main.pause().stop()
        // If checking went on after the activity stopped, a second checkToken would be recorded
        // within these 10.5 seconds and the count below would fail.
        Thread.sleep(10_500)
        assertEquals(1, BackendServer.requests.count { it == "checkToken" })
    }
}
