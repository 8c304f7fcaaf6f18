package com.dravovel.mobileirdc.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.dialog.queue.AppUpdateDialogAction
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Dialogs4Test {
    private fun popups(activity: Activity): List<BasePopupView> {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>()
    }

    private fun waitUntil(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    @Test
    fun theLoginSheetPagesByNameAndSignsInWithAnSmsCode() {
        val url = BackendServer.start()
        SPStaticUtils.put("channel_report_host", url)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = LoginDialog.create(main) {}
        val pager = dialog.findViewById<ViewPager2>(R.id.dialog_root_layout)
        fun page() = main.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.also { shadowOf(Looper.getMainLooper()).idle() }
        fun shown(): String { shadowOf(Looper.getMainLooper()).idle(); return page().javaClass.simpleName }
        dialog.showBindPhonePage("oid")
        assertEquals(listOf("BindPhoneFragment", "oid"), listOf(shown(), dialog.getOpenIdStr()))
        dialog.showVerifyPhonePage()
        assertEquals("VerifyPhoneFragment", shown())
        page().requireView().findViewById<View>(R.id.tv_other_phone).performClick()
        assertEquals("PhoneLoginFragment", shown())
        val view = page().requireView()
        view.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        view.findViewById<View>(R.id.tv_get_code).performClick()
        waitUntil { BackendServer.smsSent("13800000000") != null }
        view.findViewById<EditText>(R.id.et_code).setText(BackendServer.smsSent("13800000000"))
        view.findViewById<View>(R.id.tv_login).performClick()
        waitUntil { dialog.isShow.not() }
        assertTrue(Config.getToken().isNotEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
