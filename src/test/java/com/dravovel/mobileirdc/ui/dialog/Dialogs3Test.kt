/*
 * Opens payment and notice dialogs on the main screen while the local backend runs, clicks through
 * them, and checks callbacks, fragment tags and text. The last test shows nine DialogFragments
 * under their class names and recreates the activity. It then checks that each dialog comes back
 * under its tag with the same type, and three of them with the same text.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairConfirmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.CompleteRegistrationSignInDialog
import com.dravovel.mobileirdc.ui.dialog.common.PayDismissCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Dialogs3Test {
    private val calls = mutableListOf<String>()

    /**
     * Up to 300 rounds of idling and sleeping 10 ms, about three seconds. Each round idles only
     * while calls is empty, so after the first callback the remaining rounds do nothing.
     */
    private fun waitFor() = repeat(300) { if (calls.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    @Test
    fun aProductPaidByAlipayThroughTheBackendEndsUnpaid() {
        BackendServer.start()
        val main = openMainScreen()
        val meal = PaySetMealBean().apply { id = 3; productPrice = "9.9"; productName = "月卡" }
        val dialog = PayDialog.show(main, meal, App.instance.getAppViewModel(), main, object : PayDismissCallback() {
            override fun onDismiss(payType: Int, code: Int) { calls += "dismiss $payType" }
            override fun onPayError(payType: Int, code: Int, err: Int) { calls += "error $payType $err" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Alipay is chosen before the confirm is clicked.
        dialog.findViewById<View>(R.id.dialog_pay_ali_cv).performClick()
        dialog.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        // The payment outcome arrives from the backend later, so the test waits for the callback.
        waitFor()
        // Only onPayError fires, with pay type 1 and error 2; no onDismiss is recorded.
        assertEquals(listOf("error 1 2"), calls)
    }

    @Test
    fun theCloudPayCloseReportsNothingAndDismisses() {
        BackendServer.start()
        val main = openMainScreen()
        val dialog = PayCloudDialog.create(main, "12.5", 3, "", App.instance.getAppViewModel(), main, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The price string passed to create is shown unchanged.
        assertEquals("12.5", dialog.findViewById<android.widget.TextView>(R.id.dialog_pay_price_tv).text)
        dialog.findViewById<View>(R.id.rl_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog was created with a null callback, so closing it reports nothing and only
        // leaves isShow false.
        assertEquals(false, dialog.isShow)
    }

    @Test
    fun theLongIdleNoticeClosesOnConfirm() {
        BackendServer.start()
        val main = openMainScreen()
        val dialog = LongTimeNoOperationDialog()
        dialog.show(main.supportFragmentManager, "idle")
        shadowOf(Looper.getMainLooper()).idle()
        // dialog.dialog exists only after the idle above has let the fragment transaction run.
        dialog.dialog!!.findViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("idle"))
    }

    @Test
    fun thePushPermissionCloseClearsItsFlag() {
        BackendServer.start()
        val main = openMainScreen()
        // The flag is set to true first, so the assertion below shows that the close cleared it.
        App.instance.getAppViewModel().getPushPermissionDialogVisible().value = true
        val dialog = MessagePushPermissionDialog()
        dialog.show(main.supportFragmentManager, "push")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dialog!!.findViewById<View>(R.id.message_push_permission_top_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, App.instance.getAppViewModel().getPushPermissionDialogVisible().value)
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("push"))
    }

    @Test
    fun theMinorNoticePicksItsTextByTypeAndOpensTheRules() {
        BackendServer.start()
        val main = openMainScreen()
        // Type 2 selects the content text asserted below.
        val dialog = MinorConsumptionProtectionNoticeDialog(2)
        dialog.show(main.supportFragmentManager, "notice")
        shadowOf(Looper.getMainLooper()).idle()
        val text = dialog.dialog!!.findViewById<android.widget.TextView>(R.id.content_text).text.toString()
        assertEquals("本次充值超过每月限额200元，请合理安排，适度消费。", text)
        dialog.dialog!!.findViewById<View>(R.id.minor_consumption_protection_tips).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The rules link opens MinorConsumptionProtectionDialog, tagged with its class name.
        val rules = main.supportFragmentManager.findFragmentByTag("MinorConsumptionProtectionDialog") as MinorConsumptionProtectionDialog
        rules.dialog!!.findViewById<View>(R.id.anti_addiction_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("MinorConsumptionProtectionDialog"))
    }

    @Test
    fun dialogsOpenWhenTheScreenIsRecreatedComeBackWithTheirContent() {
        BackendServer.start()
        // The activity is built directly rather than through openMainScreen, so its controller can
        // be recreated and torn down.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialogs = listOf(
            MinorConsumptionProtectionNoticeDialog(2), MinorConsumptionProtectionDialog(), SignWelfareTriggerDialog(),
            CompleteRegistrationSignInDialog(), ReplyEvaluationDialog(), FeedbackListDialog("7", "G"), FeedbackCompleteDialog("7", "G"),
            ReconnectTipsHorizontalDialog(1, "tips"), RepairConfirmDialog(RepairConfirmDialog.MODE_REPAIRING)
        )
        // Each tag is the class's simple name, and the nine classes differ, so each dialog can be
        // found again by tag after recreation.
        dialogs.forEach { it.show(screen.get().supportFragmentManager, it.javaClass.simpleName) }
        shadowOf(Looper.getMainLooper()).idle()
        // Recreation gives a new activity and fragment manager. Each dialog must come back with
        // its constructor arguments restored.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = dialogs.map { screen.get().supportFragmentManager.findFragmentByTag(it.javaClass.simpleName) as DialogFragment }
        fun text(dialog: DialogFragment, id: Int) = dialog.dialog!!.findViewById<TextView>(id).text.toString()
        // Indices 0, 7 and 8 are the type-2 notice, the tips dialog and the repair dialog, whose
        // texts come from their constructor arguments.
        val texts = listOf(text(shown[0], R.id.content_text), text(shown[7], R.id.tv_tips), text(shown[8], R.id.tv_title))
        // Closed here, so that it takes none of the one-shot events that later tests wait for
        screen.pause().stop().destroy()
        assertEquals(dialogs.map { it.javaClass }, shown.map { it.javaClass })
        assertEquals(listOf("本次充值超过每月限额200元，请合理安排，适度消费。", "tips", "正在修复中"), texts)
    }
}
