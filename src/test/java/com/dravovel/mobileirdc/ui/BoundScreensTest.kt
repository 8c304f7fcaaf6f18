/*
 * Opens screens and dialogs under Robolectric and checks that their bound views show the expected
 * text and that taps do their job. A plain AppCompatActivity host shows the dialogs and starts
 * screens. next builds the activity the host last asked to start, and show attaches a
 * DialogFragment under the tag "dialog" and returns its window's view, which closed later looks
 * up. BackendServer and AppDatabase are set up before each test and torn down after it, and waits
 * for later results go through until.
 */
package com.dravovel.mobileirdc.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.ui.activity.CollectNewActivity
import com.dravovel.mobileirdc.ui.activity.InformationDetailsActivity
import com.dravovel.mobileirdc.ui.activity.TestActivity
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity
import com.dravovel.mobileirdc.ui.dialog.FeedbackCompleteDialog
import com.dravovel.mobileirdc.ui.dialog.FeedbackListDialog
import com.dravovel.mobileirdc.ui.dialog.ReplyEvaluationDialog
import com.dravovel.mobileirdc.ui.fragment.HangUpFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens and dialogs whose layouts bind their clicks and texts. */
@RunWith(RobolectricTestRunner::class)
class BoundScreensTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up host.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        BackendServer.stop()
        AppDatabase.getInstance().close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        // nextStartedActivity removes the recorded intent, so each started screen can be taken
        // only once. Building from the intent passes its extras on.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun show(dialog: DialogFragment): View {
        dialog.show(host.supportFragmentManager, "dialog")
        // Idling lets the fragment transaction commit, so the dialog and its window exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog!!.window!!.decorView
    }

    /**
     * The tag is the one show uses, so null means the dialog has been dismissed and removed.
     */
    private fun closed() = host.supportFragmentManager.findFragmentByTag("dialog") == null

    @Test
    fun theWebScreenShowsItsTitle() {
        ServiceAgreementActivity.start(host)
        val screen = next(host) as ServiceAgreementActivity
        // Idling runs posted setup work before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(screen.getString(R.string.game_service_agreement), screen.binding.titleText.text.toString())
    }

    @Test
    fun aReplyIsSent() {
        val sent = mutableListOf<String>()
        val view = show(ReplyEvaluationDialog(object : ReplyEvaluationDialog.SendMsgListener {
            override fun onSend(msg: String) { sent += msg }
        }))
        // The surrounding spaces must be trimmed, as the sent message shows.
        view.findViewById<EditText>(R.id.edit_content).setText(" 好玩 ")
        view.findViewById<View>(R.id.send_msg).performClick()
        // Sending also dismisses the dialog; the listener's list is checked once the dialog is
        // gone.
        until { closed() }
        assertEquals(listOf("好玩"), sent)
    }

    @Test
    fun theFeedbackListIsCancelled() {
        // Both feedback dialogs are built with an id and a name, and both close from the same
        // feedback_cancelled view.
        show(FeedbackListDialog("7", "星际")).findViewById<View>(R.id.feedback_cancelled).performClick()
        until { closed() }
    }

    @Test
    fun theFeedbackCompleteNoticeIsCancelled() {
        show(FeedbackCompleteDialog("7", "星际")).findViewById<View>(R.id.feedback_cancelled).performClick()
        until { closed() }
    }

    @Test
    fun anArticleOpensTheShareChoiceAndCloses() {
        // A data: URL gives the web view inline content, so the page needs no network.
        val intent = Intent(host, InformationDetailsActivity::class.java).putExtra("url", "data:text/html,news")
        val screen = Robolectric.buildActivity(InformationDetailsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.tap(R.id.share)
        // The share choice appears in the window later, so the wait keeps looking up its view
        // until it exists.
        until { screen.window.decorView.findViewById<View>(R.id.text_wei_xin_friend) != null }
        screen.tap(R.id.close)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theTestScreenIsDeclaredAndStacksTheHangUpOverlay() {
        TestActivity.start(host)
        // A successful resolveActivity shows TestActivity is declared. peek leaves the intent in
        // place for next to take.
        assertNotNull(host.packageManager.resolveActivity(shadowOf(host).peekNextStartedActivity(), 0))
        val screen = next(host) as TestActivity
        screen.tap(R.id.button)
        shadowOf(Looper.getMainLooper()).idle()
        // The button puts a HangUpFragment into frame_layout once the idle runs the transaction.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.frame_layout) is HangUpFragment)
    }

    @Test
    fun theSearchFieldIsClearedAndTheScreenLeft() {
        val screen = Robolectric.buildActivity(GameSearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        screen.mDatabind.editSearch.setText("赛车")
        // clear_button empties the search field.
        screen.tap(R.id.clear_button)
        assertEquals("", screen.mDatabind.editSearch.text.toString())
        screen.tap(R.id.back)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theListScreensGoBack() {
        // Both list screens have a back view that finishes the activity.
        for (type in listOf(GameTypeActivity::class.java, CollectNewActivity::class.java)) {
            val screen = Robolectric.buildActivity(type).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            screen.tap(R.id.back)
            assertTrue(screen.isFinishing)
        }
    }
}
