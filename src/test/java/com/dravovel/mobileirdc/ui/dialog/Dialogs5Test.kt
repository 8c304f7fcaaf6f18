/*
 * Checks UseEvaluationDialog and BookingSuccessDialog on the main screen against the local
 * backend. The evaluation tests pick a star, fill in feedback and submit, then read what the
 * backend recorded. The booking test waits for the popup's two backend requests, then checks its
 * text, its hidden recommend row and its share callback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.dravovel.mobileirdc.ui.view.CustomRatingBar
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Dialogs5Test {
    /**
     * Up to 300 rounds, each moving the looper clock 20 ms forward and sleeping 20 ms, with both
     * waits skipped once done() holds.
     */
    private fun waitUntil(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) } }

    /**
     * Returns null until a toast has been shown, so waitUntil can poll it before the first one
     * appears.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun theEvaluationIsSubmittedWithItsScore() {
        BackendServer.start()
        // The submission sends this cached connect id, which is checked below.
        CacheDiskStaticUtils.put("connect_id", "c1")
        val main = openMainScreen()
        val dialog = XPopup.Builder(main).asCustom(UseEvaluationDialog(main, App.instance.getAppViewModel(), main)).show()
        // The fifth star is child index 4, and the score sent for it is 5.
        dialog.findViewById<CustomRatingBar>(R.id.dialog_use_ratingbar).getChildAt(4).performClick()
        assertEquals("非常满意，无可挑剔", dialog.findViewById<TextView>(R.id.dialog_use_des_tv).text)
        dialog.findViewById<EditText>(R.id.edit_feedback).setText("good")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // The dialog closes on submit before the backend answers, and the success toast comes
        // later.
        assertEquals(false, dialog.isShow)
        waitUntil { toast() == "反馈成功！" }
        val sent = BackendServer.userEvaluations.single()
        assertEquals(listOf("c1", "good", 5, "反馈成功！"), listOf(sent["connectId"], sent["content"], (sent["status"] as Number).toInt(), toast()))
    }

    @Test
    fun aLowScoreIsSentWithATagTheMainScreenLoaded() {
        BackendServer.start()
        // A tag for one star, which the main screen loads into feedBackListEvent before the dialog
        // is opened.
        BackendServer.feedbackTags += mapOf("id" to 3, "label" to "卡顿", "star_num" to "1")
        val main = openMainScreen()
        waitUntil { App.instance.getAppViewModel().feedBackListEvent.value != null }
        val dialog = XPopup.Builder(main).asCustom(UseEvaluationDialog(main, App.instance.getAppViewModel(), main)).show()
        dialog.findViewById<CustomRatingBar>(R.id.dialog_use_ratingbar).getChildAt(0).performClick()
        // The list is measured and laid out by hand so that its first view holder exists to be
        // clicked.
        val tags = dialog.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<EditText>(R.id.edit_feedback).setText("画面一直卡顿")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { BackendServer.userEvaluations.isNotEmpty() }
        // The chosen tag is sent as its label followed by a semicolon.
        assertEquals("卡顿;", BackendServer.userEvaluations.single()["tag"])
    }

    @Test
    fun theBookingPopupLoadsItsAvatarsAndRecommendsAndShares() {
        BackendServer.start()
        val main = openMainScreen()
        var shared = false
        val dialog = XPopup.Builder(main).asCustom(BookingSuccessDialog(main, 7, "G", App.instance.getAppViewModel(), main,
            object : BookingSuccessDialog.ShareCallback { override fun onShare() { shared = true } })).show()
        // Both requests go out when the popup opens, and the text and the hidden row are checked
        // only after both have been made.
        waitUntil { "getGameNewBookingRecommend" in BackendServer.requests && "getGameNewBookingAvatars" in BackendServer.requests }
        assertEquals("你已获取1小时《G》专属游戏时长", dialog.findViewById<TextView>(R.id.dialog_success_des_tv).text)
        assertTrue("getGameNewBookingAvatars" in BackendServer.requests)
        // No recommended games: the recommend row stays hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_new_booking_recommend_layout).visibility)
        // Tapping the booking card calls the share callback.
        dialog.findViewById<View>(R.id.dialog_success_booking_cd).performClick()
        assertTrue(shared)
    }
}
