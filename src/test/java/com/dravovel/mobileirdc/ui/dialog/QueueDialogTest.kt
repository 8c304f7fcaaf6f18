/*
 * Checks the play screen's queue popups against two local servers: BackendServer for the app's
 * HTTP calls, and a DispatchServer whose machines, queue position and step timing each test sets.
 * signIn starts the backend, opens the database and inserts a signed-in user. close destroys any
 * play screen, ends the dispatch server and closes the database. The popup helper pumps the main
 * looper until a popup of the wanted class sits on the decor view.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.useCurrentDatabase
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.ext.advertise.ADManager
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcActivity
import com.dravovel.mobileirdc.ui.dialog.common.PlayAdvertDialog
import com.dravovel.mobileirdc.ui.dialog.common.PlayAdvertSuccessDialog
import com.lxj.xpopup.core.BasePopupView
import dispatch.DispatchServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.GameSession.CloudGameInfo

@RunWith(RobolectricTestRunner::class)
class QueueDialogTest {
    /**
     * A new dispatch server per test instance. close ends it after every test.
     */
    private val server = DispatchServer()
    private lateinit var db: AppDatabase
    /** The play screen opened, closed after the test: it observes the one connection manager's events. */
    private var screen: ActivityController<MobileirdcActivity>? = null

    @Before
    fun signIn() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        db = AppDatabase.getInstance()
        // Inserts a user with id 'u1' and token 't'. The value count must match the user_info
        // columns, or the insert fails.
        db.openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
    }

    @After
    fun close() {
        screen?.destroy()
        server.end()
        db.close()
    }

    /** The popup of [type] on the screen, waiting up to 10 s for it. */
    private fun <T : BasePopupView> popup(activity: Activity, type: Class<T>): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.window.decorView as ViewGroup
            (0 until root.childCount).map(root::getChildAt).lastOrNull(type::isInstance)?.let { return type.cast(it)!! }
            Thread.sleep(10)
        }
        // Reached only after 1000 rounds of idling plus 10 ms, about 10 s.
        throw AssertionError("no ${type.simpleName}")
    }

    private fun text(popup: View) = popup.findViewById<TextView>(R.id.tv_queue_info).text.toString()

    @Test
    fun queueMessageShowsThePlaceAndCancellingLeavesTheQueue() {
        server.machines.add(DispatchServer.Machine(7, "pc-7"))
        // Three players ahead means the dialog should show place 4.
        server.waitingAhead = 3
        // A 600,000 ms (10 min) step keeps the place from moving while the test runs.
        server.queueStepMillis = 600_000
        db.serverListDao().insertServers(ServerListBean(id = 5, tencentCloudGroup = "g"))
        db.cloudGameInfoDao().insert(CloudGameInfo().apply {
            platformType = PlatformType.DIS_PATCH_CENTER
            dispatchType = 2
            // Must equal the id of the server-list row inserted above, so the session finds its
            // server group.
            addressServerId = 5
            // The dispatch data comes from server.begin(), which ties the session to this test's
            // dispatch server.
            dispatchData = DispatchData(server.begin())
        })
        // Points the connection manager at the database opened in signIn.
        MobileirdcWebSocketManage.getInstance().useCurrentDatabase()
        val activity = Robolectric.buildActivity(MobileirdcActivity::class.java).setup().also { screen = it }.get()
        val queue = popup(activity, QueueDialog::class.java)
        assertEquals("当前排在 4 位", text(queue))
        queue.findViewById<View>(R.id.btn_cancel_queue).performClick()
        val cancel = popup(activity, QueueCancelDialog::class.java)
        // Only the first line of the cancel dialog is compared. Replacing "< >" with a space there
        // yields the same text as the queue popup.
        assertEquals("当前排在 4 位", text(cancel).substringBefore("\n").replace("< >", " "))
        cancel.findViewById<View>(R.id.btn_cancel_queue).performClick()
        // Polls for up to about 10 s until the dispatch server has received "goodbye".
        repeat(1000) { if ("goodbye" !in server.received) Thread.sleep(10) }
        assertTrue("goodbye" in server.received)
        // Confirming the cancel also closes the queue popup underneath.
        assertFalse(queue.isShow)
    }

    @Test
    fun queueAdvertPlaysARewardedVideoAndShowsTheSuccessDialog() {
        // Registers a pay entrance at position 3 with payKind 2.
        BackendServer.payEntrances[3] = mapOf("id" to 1, "position" to 3, "url" to "", "payKind" to 2)
        // Clears the stored advert config so the entrance registered above is read.
        PlayAdvertDialog.resetConfig()
        ADManager.instance.initAds(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        QueueDialog.show(activity, null)
        val advert = popup(activity, PlayAdvertDialog::class.java)
        advert.findViewById<View>(R.id.iv_pay).performClick()
        popup(activity, PlayAdvertSuccessDialog::class.java)
        assertFalse(advert.isShow)
    }

    @Test
    fun withAFastQueueCardCancellingOffersToUseIt() {
        // A card of kind 3 with cardStatus 0 that the queue dialog can offer.
        BackendServer.cards += mapOf("kind" to 3, "cardStatus" to 0, "validTime" to "2026-12-31 00:00:00")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val queue = QueueDialog.show(activity, null)
        // Waits until the dialog has loaded the card list before cancelling.
        repeat(1000) { if (queue.cardAdapter.data.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        queue.findViewById<View>(R.id.btn_cancel_queue).performClick()
        popup(activity, QueueQuitStayDialog::class.java).findViewById<View>(R.id.btn_user_card).performClick()
        // Choosing the card must send an autoUseCard request, polled for up to about 10 s.
        repeat(1000) { if ("autoUseCard" !in BackendServer.requests) Thread.sleep(10) }
        assertTrue("autoUseCard" in BackendServer.requests)
    }
}
