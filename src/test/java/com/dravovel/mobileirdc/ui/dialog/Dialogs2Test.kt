/*
 * Shows each dialog on a bare AppCompatActivity, clicks its buttons and checks what it reports:
 * the listener calls collected in calls, the toast it raises, and whether its popup is still
 * attached to the window's decor view. Some dialogs read shared state, such as a disk cache entry,
 * the FloatViewUtils view, a Room row or an installed package. Each test sets up that state before
 * showing its dialog.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.data.model.bean.EveryDaySignData
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.lxj.xpopup.XPopup
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zyyoona7.wheel.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Dialogs2Test {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Each listener appends a label here, so a test checks both which callbacks fired and their
     * order.
     */
    private val calls = mutableListOf<String>()

    /**
     * A popup counts as shown only while its parent is the decor view, and dismissing it detaches
     * it.
     */
    private fun onScreen(popup: View) = popup.parent === activity.window.decorView

    private fun click(popup: View, id: Int) = popup.findViewById<View>(id).performClick()

    /**
     * Idles the main looper so that a toast posted by a click is shown, then reads the message of
     * the most recent one. It fails if no toast was shown.
     */
    private fun toast(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return text(ShadowToast.getLatestToast().view!!, android.R.id.message)
    }

    private fun text(popup: View, id: Int) = popup.findViewById<TextView>(id).text.toString()

    @Test
    fun qrCodeTapSavesTheImageAndCloses() {
        val saved = ByteArrayOutputStream()
        // Whatever is written to this content URI lands in saved, so the test can see that image
        // bytes were written.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        val popup = QuestionCollectionBottomDialog.createDialog(activity)
        // Idles so the popup finishes its show work before the click.
        shadowOf(Looper.getMainLooper()).idle()
        click(popup, R.id.qr_code)
        assertEquals("二维码保存成功", toast())
        assertTrue(saved.size() > 0)
        assertFalse(onScreen(popup))
    }

    @Test
    fun queueCancelShowsTheCachedPlaceAndReportsTheChoice() {
        // The dialog reads its queue text from this cache key, not from the listener.
        CacheDiskStaticUtils.put("queue_info", QueueInfoEvent(3, 9, 0, 0, 0L, 0, 0, 0))
        val popup = QueueCancelDialog.show(activity, object : QueueCancelDialog.QueueCancelListener {
            override fun onKeepQueue() { calls += "keep" }
            override fun onCancelQueue() { calls += "cancel" }
            override fun onDismiss() { calls += "dismiss" }
        })
        assertTrue(onScreen(popup))
        // Each "< >" in the shown text is replaced by a space before comparing.
        assertEquals("当前排在 4 位\n排队预计等1分钟30秒", text(popup, R.id.tv_queue_info).replace("< >", " "))
        click(popup, R.id.btn_cancel_queue)
        // Cancelling reports onCancelQueue before onDismiss.
        assertEquals(listOf("cancel", "dismiss"), calls)
    }

    @Test
    fun frozenQueueBackButtonClosesThenReturnsToTheQueue() {
        val popup = QueueFrozenQueueDialog.show(activity, { calls += "dismiss" }, { calls += "back" })
        assertEquals("已冻结排队名次", text(popup, R.id.iv_dialog_title))
        click(popup, R.id.btn_cancel_queue)
        // This button reports dismiss first and then back.
        assertEquals(listOf("dismiss", "back"), calls)
    }

    @Test
    fun queueReconnectHidesTheFloatViewAndReconnects() {
        // The view is attached as the content and registered as the float view, so its removal can
        // be seen.
        val floatView = View(activity).also { activity.setContentView(it); FloatViewUtils.floatView = it }
        val popup = QueueReconnectDialog.show(activity, object : QueueReconnectDialog.ReconnectListener {
            override fun onReconnect() { calls += "reconnect" }
        })
        // Showing the dialog alone detaches the float view, before any click.
        assertEquals(null, floatView.parent)
        click(popup, R.id.btn_reconnect)
        assertEquals(listOf("reconnect"), calls)
        assertFalse(onScreen(popup))
    }

    @Test
    fun disconnectedDialogLogsOut() {
        // The lambda passed to ReconnectDialog is called as the logout action.
        val popup = XPopup.Builder(activity).asCustom(ReconnectDialog(activity) { calls += "logout" }).show()
        click(popup, R.id.btn_cancel_see)
        assertEquals(listOf("logout"), calls)
        assertFalse(onScreen(popup))
    }

    @Test
    fun remoteReconnectReportsShowAndReconnect() {
        val popup = RemoteReconnectDialog.showDialog(activity, object : RemoteReconnectDialog.Listener {
            override fun onEvent(name: String, type: Int, data: HashMap<String, Any>) { calls += "$name $type" }
            override fun onReconnect() { calls += "reconnect" }
        })
        click(popup, R.id.btn_reconnect)
        // The dialog reports its show event with type 0, then the click with type 2, and only then
        // calls onReconnect.
        assertEquals(listOf("remote_reconnect_dialog 0", "remote_reconnect_dialog 2", "reconnect"), calls)
    }

    @Test
    fun signAwardShowsTheCardAndClosesAfterThreeSeconds() {
        val popup = SignAwardDialog.show(activity, EveryDaySignData(3, "30"))
        assertEquals("秒进卡 +30", text(popup, R.id.tv_award_card_name) + " " + text(popup, R.id.tv_award_card_info))
        // Moves the main looper's clock forward by exactly three seconds so the dialog's delayed
        // close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertFalse(onScreen(popup))
    }

    @Test
    fun timingOffSetsTheChosenTimeWhereTheMachineAllowsIt() {
        // TimingOffDialog reads the machine config through the Room database, so the database is
        // set up and filled first.
        AppDatabase.initialize(activity)
        AppDatabase.getInstance().machineListConfigDao().insertMachines(MachineListConfig(1, 0, 1, 1))
        val popup = XPopup.Builder(activity).asCustom(TimingOffDialog(activity, object : TimingOffDialog.TimingOffListener {
            override fun onTimerSet(seconds: Int) { calls += "set $seconds" }
            override fun onStatusChanged(status: Int) { calls += "status $status" }
        })).show()
        popup.findViewById<WheelView<String>>(R.id.hour_wheel_view).setSelectedItemPosition(1)
        // Hour position 1 and minute position 30 give 1 × 3600 + 30 × 60 = 5400 seconds. The click
        // reports this between two status changes.
        popup.findViewById<WheelView<String>>(R.id.minute_wheel_view).setSelectedItemPosition(30)
        click(popup, R.id.tv_define)
        assertEquals(listOf("status 2", "set 5400", "status 6"), calls)
        // A row differing only in its third value, now 0, makes the next confirm refuse with a
        // toast instead of setting a timer.
        AppDatabase.getInstance().machineListConfigDao().insertMachines(MachineListConfig(1, 0, 0, 1))
        click(popup, R.id.tv_define)
        assertEquals("当前分区不可使用挂机功能", toast())
        // Closed so the database opened here does not stay open past this test.
        AppDatabase.getInstance().close()
    }

    @Test
    fun shareChecksTheAppThenHandsOverTheTarget() {
        val listener = object : ShareDialog.ShareListener {
            override fun onShareSelected(shareMedia: SHARE_MEDIA) { calls += "share $shareMedia" }
            override fun onShareAction(action: String) { calls += action }
        }
        val popup = XPopup.Builder(activity).asCustom(ShareDialog(activity, listener, "u1")).show()
        click(popup, R.id.image_wei_xin_friend)
        // Without that package the friend target stops at this toast, though
        // onShareAction("WEIXIN") has already been recorded.
        assertEquals("请先安装微信", toast())
        // Once the package is installed, the moments target goes on to onShareSelected after its
        // action.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        click(popup, R.id.image_wei_xin_moments)
        click(popup, R.id.image_copy_url)
        assertEquals(listOf("WEIXIN", "WEIXIN_CIRCLE", "share WEIXIN_CIRCLE", "copy"), calls)
        // The copy action puts the URL the dialog was given on the clipboard and closes the
        // dialog.
        assertEquals("u1", activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertFalse(onScreen(popup))
    }

    @Test
    fun cloudShareCopyKeepsTheDialogOpen() {
        val popup = XPopup.Builder(activity).asCustom(ShareCloudComputingDialog(activity, object : ShareCloudComputingDialog.CloudShareListener {
            override fun onShareSelected(shareMedia: SHARE_MEDIA) {}
            override fun onShareAction(action: String) { calls += action }
        }, "u2")).show()
        click(popup, R.id.image_copy_url)
        assertEquals("复制成功", toast())
        // Unlike ShareDialog, copying here leaves the popup attached and reports only the action.
        assertTrue(onScreen(popup) && calls == listOf("copy"))
    }
}
