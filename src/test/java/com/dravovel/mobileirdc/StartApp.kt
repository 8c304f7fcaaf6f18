/*
 * launch resolves the launcher intent through the package manager, builds that activity and then
 * opens the activity it starts, so the test reaches whichever screen the app itself chooses. show
 * lets pending main-looper work run, draws the window into a bitmap, saves it as a numbered PNG
 * and prints the visible texts gathered by texts. start pages through the welcome pager, clicks
 * into the main activity and one of its tabs, then launches once more to show the second start.
 */
package com.dravovel.mobileirdc

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.ui.activity.WelcomeActivity
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command: `mvn -B test -Dtest=StartApp`. Starts the backend stand-in, then the app from
 * its manifest's launcher as Android does, and walks through the guide pages into the main screen,
 * printing what each screen shows and saving a picture of it under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Counts saved pictures, so the file names keep the order in which screens were shown.
     */
    private var shots = 0

    /**
     * Collects texts depth-first in child order. A view that is not shown skips its whole subtree,
     * since isShown is false when the view or any of its ancestors is hidden.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity, what: String) {
        // Idling advances the paused main looper's clock, running posted and delayed work that
        // falls within one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // lets a page swipe settle
        val root = activity.window.decorView
        // Each side is raised to at least 1 pixel, because Bitmap.createBitmap rejects a zero
        // width or height, as a window that has not been laid out would have.
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        // Pre-incrementing makes the first picture number 1.
        val file = File("target/start/${++shots}-${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[${activity.javaClass.simpleName}] $what, texts shown: ${texts(root)}, picture: $file")
    }

    /** Starts the screen intent names, as the system does. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage resolves the manifest's launcher activity, and open builds it
        // through setup, running its steps from create to resume.
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // peek reads the started intent without taking it, so the next line can still consume the
        // same intent.
        println("launcher ${launcher.javaClass.simpleName} opens ${shadowOf(launcher).peekNextStartedActivity().component!!.shortClassName}")
        return open(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun start() {
        println("backend stand-in at ${BackendServer.start()}")
        // On a first start the launcher opens the welcome screen; the cast fails the test if any
        // other screen opens.
        val welcome = launch() as WelcomeActivity
        // Pages 0 to 2 are the three guide pages.
        for (page in 0..2) {
            welcome.mBinding.viewpager.currentItem = page
            show(welcome, "guide page ${page + 1} of 3")
        }
        welcome.mBinding.btnEnter.performClick()
        // The enter button's click started the main activity, and its intent is opened the way a
        // real start would open it.
        val main = open(shadowOf(welcome).nextStartedActivity) as MainActivity
        show(main, "main screen")
        main.mBinding.tvTabMy.performClick()
        show(main, "\"my\" tab")
        println("second start:")
        // A second launch in the same process prints which screen the launcher now starts,
        // labelled as the main screen.
        show(launch(), "main screen")
    }
}
