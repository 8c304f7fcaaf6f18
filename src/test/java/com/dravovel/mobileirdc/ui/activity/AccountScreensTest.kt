package com.dravovel.mobileirdc.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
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

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val phone = "13800000000"

    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'$phone','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
    }

    @After
    fun stop() {
        BackendServer.stop()
        AppDatabase.getInstance().close()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    private fun toast(): String? = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.lastOrNull()
        ?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Starts the screen intent names, as the system does. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun next(from: Activity) = open(shadowOf(from).nextStartedActivity)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun realNameIsSubmittedAfterTheSmsCheckOfTheUpdate() {
        val info = Robolectric.buildActivity(AuthenticationInfoActivity::class.java, Intent().putExtra("Name", "张三").putExtra("idCard", "1****8")).setup().get()
        info.tap(R.id.update)
        val check = next(info) as AuthenticationPhoneActivity
        assertEquals("短信将发送至手机号 138****0000", check.mBinding.phoneHintText.text.toString())
        check.tap(R.id.get_code_text)
        until { BackendServer.smsSent(phone) != null }
        check.mBinding.codeEdit.setText(BackendServer.smsSent(phone))
        check.tap(R.id.submit_text)
        until { check.isFinishing }
        val auth = next(check) as AuthenticationActivity
        auth.mBinding.authenticationInputNameEt.setText("张三")
        auth.mBinding.authenticationInputCardEt.setText("11010519491231002X")
        auth.tap(R.id.authentication_next_button_tv)
        until { auth.window.decorView.findViewById<View>(R.id.btn_confirm) != null }
        auth.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        until { auth.isFinishing && auth.eventViewModel.authenticationCompleted().value == true }
        assertTrue("realNameAuthentication" in BackendServer.requests)
    }
}
