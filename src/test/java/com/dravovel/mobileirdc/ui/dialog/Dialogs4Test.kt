/*
 * Runs dialogs against the local backend on the main screen: an app update downloaded through
 * FileDownloader, the login sheet's pages ending in an SMS login, the feedback list storing the
 * chosen game in Room, and the logout dialog. XPopup popups are found among the decor view's
 * children. waitUntil alternates between moving the main looper 20 ms forward and a real 20 ms
 * sleep, so work on other threads can finish.
 */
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
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.dialog.queue.AppUpdateDialogAction
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.liulishuo.filedownloader.services.FileDownloadService
import com.lxj.xpopup.XPopup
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
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Dialogs4Test {
    /**
     * The open popups are taken from the decor view's direct children by type.
     */
    private fun popups(activity: Activity): List<BasePopupView> {
        val decor = activity.window.decorView as ViewGroup
        return (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>()
    }

    /**
     * Up to 300 rounds, each moving the looper clock 20 ms forward and sleeping 20 ms of real
     * time. Once done() holds, the remaining rounds skip both waits.
     */
    private fun waitUntil(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }

    @Test
    fun theUpdateDownloadsFromTheBackendReportingProgress() {
        val url = BackendServer.start()
        // 300,000 bytes of a repeating byte pattern are served as the APK, and the saved file's
        // length is checked against this size at the end.
        BackendServer.files["app.apk"] = ByteArray(300_000) { it.toByte() }
        // Storage is reported as mounted and the storage permissions are granted before the
        // download starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The download service, bound as the system would.
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        // Binding this component returns the service's binder, so the downloader's bind completes
        // within the test process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
        val main = openMainScreen()
        AppUpdateDialogAction(main, UpdateDataInfo("2.0", "2", "fix", "$url/files/app.apk")).start()
        // start() shows the update dialog at once, as the only AppUpdateDialog among the popups.
        val dialog = popups(main).filterIsInstance<AppUpdateDialog>().single()
        assertEquals("版本: 2.0", dialog.findViewById<TextView>(R.id.tv_app_version).text)
        // StatFs for the APK's folder is given 1000 blocks for each count before the download.
        ShadowStatFs.registerStats(File(Config.apkPath).parentFile, 1000, 1000, 1000)
        val progress = mutableListOf<String>()
        // Every text set on the progress view is recorded, which gives the full sequence of
        // progress messages.
        dialog.findViewById<TextView>(R.id.tv_update_info_progress).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { progress += s.toString() }
        })
        dialog.findViewById<View>(R.id.btn_download).performClick()
        waitUntil { "下载完成" in progress }
        assertEquals("下载完成", progress.last())
        // At least one percentage from 1 to 99 was shown before the download finished.
        assertTrue(progress.any { it.matches(Regex("正在下载: [1-9][0-9]?%")) })
        assertEquals(300_000L, File(Config.apkPath).length())
        assertEquals("点击安装", dialog.findViewById<TextView>(R.id.btn_download_text).text)
    }

    @Test
    fun theLoginSheetPagesByNameAndSignsInWithAnSmsCode() {
        val url = BackendServer.start()
        // The channel report host is pointed at the local backend as well.
        SPStaticUtils.put("channel_report_host", url)
        val main = openMainScreen()
        val dialog = LoginDialog.create(main) {}
        val pager = dialog.findViewById<ViewPager2>(R.id.dialog_root_layout)
        // ViewPager2's FragmentStateAdapter tags each page with "f" plus its item id, which here
        // is the position.
        fun page() = main.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.also { shadowOf(Looper.getMainLooper()).idle() }
        fun shown(): String { shadowOf(Looper.getMainLooper()).idle(); return page().javaClass.simpleName }
        // The open id passed in is kept by the dialog and read back through getOpenIdStr.
        dialog.showBindPhonePage("oid")
        assertEquals(listOf("BindPhoneFragment", "oid"), listOf(shown(), dialog.getOpenIdStr()))
        dialog.showVerifyPhonePage()
        assertEquals("VerifyPhoneFragment", shown())
        // Tapping the other-phone link moves to the phone login page.
        page().requireView().findViewById<View>(R.id.tv_other_phone).performClick()
        assertEquals("PhoneLoginFragment", shown())
        val view = page().requireView()
        view.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        view.findViewById<View>(R.id.tv_get_code).performClick()
        // The backend records the SMS code it sends for a number, and the test types that code
        // back in.
        waitUntil { BackendServer.smsSent("13800000000") != null }
        view.findViewById<EditText>(R.id.et_code).setText(BackendServer.smsSent("13800000000"))
        view.findViewById<View>(R.id.tv_login).performClick()
        // A successful login closes the sheet, stores a token and starts MainActivity again.
        waitUntil { dialog.isShow.not() }
        assertTrue(Config.getToken().isNotEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFeedbackListShowsTheProblemsAndKeepsTheOneChosen() {
        BackendServer.start()
        // One question is added before the dialog opens, so the list has exactly one row to load.
        BackendServer.feedbackQuestions += mapOf("name" to "卡顿")
        val main = openMainScreen()
        FeedbackListDialog("7", "G").show(main.supportFragmentManager, "feedback")
        fun list() = main.supportFragmentManager.findFragmentByTag("feedback")?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        // Rows appear only after the questions come back from the backend.
        waitUntil { (list()?.childCount ?: 0) > 0 }
        val row = list()!!.getChildAt(0) as TextView
        assertEquals("卡顿", row.text)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing a row closes the list and opens FeedbackCompleteDialog in its place.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("feedback"))
        assertTrue(main.supportFragmentManager.findFragmentByTag("FeedbackCompleteDialog") is FeedbackCompleteDialog)
        // The game id "7" given to the dialog is the one stored in game_feedback.
        AppDatabase.getInstance().openHelper.readableDatabase.query("SELECT gameId FROM game_feedback").use {
            assertEquals(listOf(true, "7"), listOf(it.moveToFirst(), it.getString(0)))
        }
    }

    @Test
    fun theGetOffDialogLogsOutBeforeReportingAReconnect() {
        BackendServer.start()
        val main = openMainScreen()
        val calls = mutableListOf<String>()
        val dialog = XPopup.Builder(main).asCustom(CloudGameLogoutDialog(main, object : CloudGameLogoutDialog.LogoutListener {
            override fun onResult(result: Int) { calls += "$result" }
            override fun logout() { calls += "logout" }
        })).show()
        // No advert stored: its frame stays hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.iv_cd).visibility)
        dialog.findViewById<View>(R.id.btn_reconnect_cloud_game).performClick()
        // isShow is appended so that one assertion checks the call order, logout first and then
        // result -2, and also that the dialog closed.
        assertEquals(listOf("logout", "-2", "false"), calls + "${dialog.isShow}")
    }
}
