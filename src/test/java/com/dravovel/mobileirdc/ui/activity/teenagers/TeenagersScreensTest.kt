/*
 * Drives TeenagersActivity through the password pages it opens for a result: turning the mode on
 * with a new password, turning it off after a wrong try, and changing the password. passwordPage
 * builds the launched page from the captured intent, types the entries into its VerifyCodeView,
 * and hands the page's result code back to the teenager screen. The status text, the LiveData
 * state and the toasts are then checked.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.AppDebugSettings
import com.dravovel.mobileirdc.ui.view.VerifyCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeenagersScreensTest {
    /** Started with no password or mode kept from an earlier test (the preferences outlive the app). */
    private val teen = SPStaticUtils.clear().let { Robolectric.buildActivity(TeenagersActivity::class.java).setup().get() }

    /**
     * Idles the main looper first so that pending toasts are posted, then reads each toast's
     * message text in the order shown.
     */
    private fun toasts(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { it.view!!.findViewById<TextView>(android.R.id.message).text.toString() }
    }

    /** Taps tap on the teenager screen, types each entry into the password page it opens, hands its result back. */
    @Suppress("UNCHECKED_CAST")
    private fun passwordPage(tap: Int, vararg entries: String) {
        teen.findViewById<View>(tap).performClick()
        val started = shadowOf(teen).nextStartedActivityForResult
        // The class is loaded by name from the captured intent, so the page runs with the same
        // extras the screen sent.
        val page = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        entries.forEach { page.findViewById<VerifyCodeView>(R.id.password_view).setText(it) }
        // The last entry must make the page finish, so its result code is ready to hand back.
        assertTrue(page.isFinishing)
        shadowOf(teen).receiveResult(started.intent, shadowOf(page).resultCode, null)
    }

    @Test
    fun theModeIsSetWithANewPasswordTurnedOffWithItAndThePasswordChanged() {
        assertEquals(View.GONE, teen.mBinding.forgetPasswordView.visibility)
        passwordPage(R.id.action_text, "1234")
        assertEquals("青少年模式已开启", teen.mBinding.statusText.text.toString())
        assertEquals(true, teen.eventViewModel.teenagersState.value)
        assertEquals(View.VISIBLE, teen.mBinding.forgetPasswordView.visibility)

        // A wrong code comes first and then the right one: the wrong try only raises a toast, and
        // the page stays open for the second entry.
        passwordPage(R.id.action_text, "0000", "1234")
        assertEquals("青少年模式未开启", teen.mBinding.statusText.text.toString())

        // A wrong old code, then the right old code 1234, then the new code 5678, which
        // checkPassword accepts afterwards.
        passwordPage(R.id.forget_password_view, "9999", "1234", "5678")
        assertTrue(AppDebugSettings.checkPassword("5678"))
        // One toast per step, in order: mode on, wrong code, mode off, wrong code, password
        // changed.
        assertEquals(listOf("已开启青少年模式", "密码错误", "已关闭青少年模式", "密码错误", "密码修改成功"), toasts())
    }
}
