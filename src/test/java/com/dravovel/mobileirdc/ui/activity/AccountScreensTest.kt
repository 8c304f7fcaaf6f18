/*
 * Walks whole account flows reached from SystemSettingActivity under Robolectric: cancelling the
 * account, changing the phone, real-name verification, and resetting a forgotten teenager
 * password. Setup signs a user in: it inserts a user_info row with the test phone and token t,
 * registers that token with BackendServer and saves it through Config. open builds the activity an
 * intent names, next takes the activity the previous screen started, and until pumps the main
 * looper while answers arrive. SMS codes are read back from BackendServer.smsSent, and toasts from
 * the shadow application.
 */
package com.dravovel.mobileirdc.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.until
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.app.utils.AppDebugSettings
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.RepairConfirmDialog
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersPasswordActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersVerificationCodeActivity
import com.dravovel.mobileirdc.ui.view.VerifyCodeView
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val phone = "13800000000"

    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        // The token t, the phone in the fourth column and the two trailing nulls must stay in step
        // with the user_info table's column order and count.
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'$phone','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
        BackendServer.users["t"] = mapOf("userId" to "u1", "token" to "t") // earlier tests' apps still check the token
        Config.saveToken("t")
    }

    @After
    fun stop() {
        BackendServer.stop()
        AppDatabase.getInstance().close()
    }

    /**
     * Returns the message text of the last toast shown, or null when no toast has been shown or it
     * has no standard message view.
     */
    private fun toast(): String? = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.lastOrNull()
        ?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Starts the screen intent names, as the system does. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * The intent is popped, so calling next twice without a new start fails on a null intent.
     */
    private fun next(from: Activity) = open(shadowOf(from).nextStartedActivity)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun cancellationIsSubmittedSeenPendingByTheSettingsAndRevoked() {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        // Which screen the entry opens depends on the server's answer about a pending
        // cancellation, so the helper waits for a start before taking it.
        fun cancelAccount(): Activity {
            settings.tap(R.id.tv_cancel_account)
            until { shadowOf(settings).peekNextStartedActivity() != null }
            return next(settings)
        }
        val submit = cancelAccount() as CancelAccountSubmitActivity
        submit.tap(R.id.submit)
        until { submit.isFinishing }
        // The tip names the signed-in user's phone.
        assertTrue((next(submit) as CancelAccountSubmittedActivity).binding.tvTip.text.contains("您的账号${phone}注销申请已提交"))
        // While the request is pending, the same entry opens the submitted screen. Its cancel
        // revokes the request, so the entry goes back to the submit screen.
        val submitted = cancelAccount() as CancelAccountSubmittedActivity
        submitted.tap(R.id.cancel)
        until { submitted.isFinishing }
        assertTrue(cancelAccount() is CancelAccountSubmitActivity)
    }

    @Test
    fun thePhoneChangeGoesOnOnlyWithTheSmsCodeSent() {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.tap(R.id.tv_account)
        val manage = next(settings) as AccountManageActivity
        // The phone is masked to its first three and last four digits, with four asterisks in
        // between.
        assertEquals("138****0000", manage.mBinding.tvPhone.text.toString())
        manage.tap(R.id.change_phone)
        val change = next(manage) as AccountChangePhoneActivity
        until { BackendServer.smsSent(phone) != null }
        val sent = BackendServer.smsSent(phone)!!
        // Choosing the code from the sent value guarantees a six-digit code that differs from the
        // one sent.
        change.mBinding.verifyCodeView.setText(if (sent == "000000") "111111" else "000000")
        // A wrong code shows only the server's error toast and leaves the screen open.
        until { toast() == "验证码错误" }
        assertFalse(change.isFinishing)
        // After the countdown a tap on 重新获取 asks for a second code, which lets the change go on.
        until { !change.mBinding.tvGetCode.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新获取", change.mBinding.tvGetCode.text.toString())
        change.tap(R.id.tv_get_code)
        until { !change.mBinding.tvGetCode.isEnabled }
        // The code is read again after the second request, so it is the one the server holds now.
        change.mBinding.verifyCodeView.setText(BackendServer.smsSent(phone))
        until { change.isFinishing }
        // A correct code finishes the screen and starts AccountChangeNewPhoneActivity.
        assertEquals(AccountChangeNewPhoneActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
    }

    /** The word a control shows, its own text or the word laid over its picture, once it has a size. */
    private fun View.word(): String {
        // A TextView answers with its own text. Any other view must sit in a ViewGroup whose
        // second child is the TextView with its word. The size check proves layout gave the
        // control a size.
        assertTrue(width > 0 && height > 0)
        return ((this as? TextView) ?: (parent as ViewGroup).getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun controlsShowTheirWordsAndDoTheirJobs() {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.tap(R.id.tv_authentication)
        val auth = next(settings) as AuthenticationActivity
        var confirmed = false
        // The dialog is shown over the authentication screen, so one idle lays out both before
        // their words are checked.
        RepairConfirmDialog(onConfirmListener = object : RepairConfirmDialog.OnConfirmListener {
            override fun onConfirm() { confirmed = true }
            override fun cancel() {}
        }).show(auth.supportFragmentManager, "repair")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("下一步", auth.findViewById<View>(R.id.authentication_next_button_tv).word())
        assertEquals("请输入身份证号", auth.mBinding.authenticationInputCardEt.hint.toString())
        val repair = (auth.supportFragmentManager.findFragmentByTag("repair") as RepairConfirmDialog).dialog!!
        assertEquals("一键修复", repair.findViewById<TextView>(R.id.tv_title).text.toString())
        // Tapping the dialog's reconnect control calls onConfirm.
        repair.findViewById<View>(R.id.reconnect).apply { assertEquals("确定", word()) }.performClick()
        assertTrue(confirmed)
        settings.findViewById<View>(R.id.iv_back).apply { assertEquals("返回", word()) }.performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun realNameIsSubmittedFromTheSettingsShownAndUpdatedAfterTheSmsCheck() {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.tap(R.id.tv_authentication)
        val auth = next(settings) as AuthenticationActivity
        auth.mBinding.authenticationInputNameEt.setText("张三")
        auth.mBinding.authenticationInputCardEt.setText("11010519491231002X")
        auth.tap(R.id.authentication_next_button_tv)
        // Submitting opens a confirmation in the window. btn_confirm exists only after the screen
        // reacts, which is why the test waits for it.
        until { auth.window.decorView.findViewById<View>(R.id.btn_confirm) != null }
        auth.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        until { auth.isFinishing }
        // This shows that the realNameAuthentication request reached BackendServer.
        assertTrue("realNameAuthentication" in BackendServer.requests)
        val info = next(auth) as AuthenticationInfoActivity
        // The eighteen-character card number is shown as its first and last characters with
        // sixteen asterisks between them.
        assertEquals("张三 1****************X", "${info.mBinding.nameText.text} ${info.mBinding.idCardText.text}")

        info.tap(R.id.update)
        val check = next(info) as AuthenticationPhoneActivity
        assertEquals("短信将发送至手机号 138****0000", check.mBinding.phoneHintText.text.toString())
        check.tap(R.id.get_code_text)
        until { BackendServer.smsSent(phone) != null }
        check.mBinding.codeEdit.setText(BackendServer.smsSent(phone))
        check.tap(R.id.submit_text)
        until { check.isFinishing }
        // The screen started after a passing SMS check carries IS_FROM_SETTING set to true.
        assertTrue(shadowOf(check).nextStartedActivity.getBooleanExtra(AuthenticationActivity.IS_FROM_SETTING, false))
    }

    @Test
    fun aForgottenTeenagerPasswordIsSetAnewAfterTheSmsCheck() {
        val page = Robolectric.buildActivity(TeenagersPasswordActivity::class.java).setup().get()
        page.tap(R.id.forget_password_view)
        val check = next(page) as TeenagersVerificationCodeActivity
        check.tap(R.id.tv_get_code)
        until { BackendServer.smsSent(phone) != null }
        // Entering the sent code finishes the check screen and opens the reset page.
        check.mBinding.verifyCodeView.setText(BackendServer.smsSent(phone))
        until { check.isFinishing }
        val reset = next(check)
        // Four digits in the password view save 4321 as the password and move on to
        // TeenagersActivity.
        reset.findViewById<VerifyCodeView>(R.id.password_view).setText("4321")
        assertTrue(AppDebugSettings.checkPassword("4321"))
        assertTrue(next(reset) is TeenagersActivity)
    }
}
