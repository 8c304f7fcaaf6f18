/*
 * Exercises assorted XPopup dialogs on a plain AppCompatActivity that Robolectric builds and sets
 * up for each test instance. Each test shows a popup and drives it with clicks, key events or
 * touch events. Callback invocations are recorded as strings in the shared calls list, and the
 * assertions compare them in order. onScreen tells whether a popup is still attached directly to
 * the decor view, and every dismissal check relies on it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ui.dialog.common.ChargeFailListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PopupDialogsTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own activity and an empty
     * calls list.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()
    private val calls = mutableListOf<String>()

    /**
     * A popup counts as shown only while its parent is the decor view itself. The tests treat
     * detachment as dismissal.
     */
    private fun onScreen(popup: BasePopupView) = popup.parent === activity.window.decorView

    /**
     * Searches only inside the given popup, so a view with the same id elsewhere on screen is
     * never clicked.
     */
    private fun click(popup: View, id: Int) = popup.findViewById<View>(id).performClick()

    @Test
    fun chargeFailClosesThenReportsTheChoice() {
        val popup = XPopup.Builder(activity).asCustom(ChargeFailDialog(activity, object : ChargeFailListener {
            override fun onPay(data: Any?) { calls += "pay" }
            override fun onCancel(data: Any?) { calls += "cancel" }
        })).show()
        assertTrue(onScreen(popup))
        click(popup, R.id.btn_to_pay)
        // The popup is already detached when the click returns, and onPay has run by then too.
        assertFalse(onScreen(popup))
        assertEquals(listOf("pay"), calls)
    }

    @Test
    fun devicePreparePopupStaysOnBackAndOutsideTaps() {
        DevicePrepareDialog.show(activity)
        // show returns nothing, so the popup is taken to be the decor view's last child, which is
        // the one added most recently.
        val popup = (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) as BasePopupView }
        popup.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val t = SystemClock.uptimeMillis()
        // A finger lifted at (1,1), near the screen's top-left corner.
        popup.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // Neither the back key nor the tap may close it. The type check proves the last child
        // really was this dialog.
        assertTrue(onScreen(popup) && popup is DevicePrepareDialog)
    }

    @Test
    fun reconnectChoiceIsReadByTheCallbackAsThePopupCloses() {
        val popup = XPopup.Builder(activity).setPopupCallback(object : SimpleCallback() {
            override fun beforeDismiss(popupView: BasePopupView?) {
                // cancelResult is read in beforeDismiss, so the dialog must set it before it
                // starts closing. The reconnect button yields 1.
                calls += "result ${(popupView as CloudGameReconnectDialog).cancelResult}"
            }
        }).asCustom(CloudGameReconnectDialog(activity)).show()
        click(popup, R.id.btn_reconnect_cloud_game)
        assertEquals(listOf("result 1"), calls)
    }

    @Test
    fun dlcBubbleShowsItsText() {
        val anchor = View(activity)
        // The anchor must be laid out in the window so the bubble has a position to attach to.
        activity.setContentView(anchor)
        val popup = XPopup.Builder(activity).atView(anchor).asCustom(DlcBubbleAttachPopup(activity, "dlc")).show()
        assertEquals("dlc", popup.findViewById<TextView>(R.id.tv).text.toString())
    }

    private val floatListener = object : CloudGameFlowViewSettingDialog.FlowViewSettingListener {
        override fun onOpenFloatView() { calls += "open" }
        override fun onCancelQueue() { calls += "cancel" }
    }

    @Test
    fun floatViewSettingOpensAfterTheOverlayGrantAndAtOnceWhenGranted() {
        AppDatabase.initialize(activity.application)
        // The trailing lambda is the dismiss callback. It logs "dismissed", which lets the order
        // against onOpenFloatView be checked.
        val popup = CloudGameFlowViewSettingDialog.show(activity, floatListener) { calls += "dismissed" }
        val image = popup.findViewById<ImageView>(R.id.iv_float_view_center).drawable
        assertEquals(R.mipmap.img_cloud_pc_flow_view, shadowOf(image).createdFromResId)
        click(popup, R.id.btn_open_float_view)
        // Without overlay permission, the button opens the system overlay settings instead of the
        // float view.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        // A pause and resume mimics returning from settings. With the grant now set, the dialog
        // closes and then calls onOpenFloatView, so "dismissed" comes before "open".
        controller.pause().resume()
        assertEquals(listOf("dismissed", "open"), calls)
        // Already granted: the button opens the float view straight away.
        val again = CloudGameFlowViewSettingDialog.show(activity, floatListener) {}
        click(again, R.id.btn_open_float_view)
        assertEquals(listOf("dismissed", "open", "open"), calls)
        assertFalse(onScreen(again))
        AppDatabase.getInstance().close()
    }

    @Test
    fun createRoomSubmitsTheTrimmedNameAndRejectsABlankOne() {
        // The dialog starts with "abc" filled in, so the clear icon is visible from the start.
        val popup = XPopup.Builder(activity).asCustom(CreateRoomLandDialog(activity, "abc", object : CreateRoomLandDialog.SubmitListener {
            override fun onSubmit(content: String?) { calls += "$content" }
        })).show()
        val edit = popup.findViewById<EditText>(R.id.edit_land_room)
        val clear = popup.findViewById<View>(R.id.iv_room_clear_edit_text)
        assertEquals("abc" to View.VISIBLE, edit.text.toString() to clear.visibility)
        edit.setText(" room 1 ")
        // The first submit passes " room 1 " trimmed to "room 1".
        click(popup, R.id.create_room_submit_land_cv)
        click(popup, R.id.iv_room_clear_edit_text)
        // Clearing empties the field and hides the clear icon.
        assertEquals(View.GONE, clear.visibility)
        // Submitting a blank name must not call onSubmit, so calls still holds only "room 1".
        click(popup, R.id.create_room_submit_land_cv)
        assertEquals(listOf("room 1"), calls)
        // Neither submit closes the popup.
        assertTrue(onScreen(popup))
    }

    @Test
    fun longQueueBannerTapClosesItAndOpensTheQueue() {
        val popup = LongQueueRemindDialog.show(activity) { calls += "item" }
        // Lets layout finish so getLocationOnScreen returns the item's real position.
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { popup.findViewById<View>(R.id.item_root_layout).getLocationOnScreen(it) }
        val x = at[0] + 5f
        val y = at[1] + 5f
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart, 5 px inside the item's top-left corner,
        // form a tap on the banner item.
        popup.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        popup.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertFalse(onScreen(popup))
        assertEquals(listOf("item"), calls)
    }

    @Test
    fun memberExpiryPopupReportsItsStatusOncePerDay() {
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val listener = object : MemberExpireRenewDialog.MemberExpireRenewListener {
            override fun onResult(action: Int, status: Int) { calls += "$action/$status" }
            override fun onRenew() { calls += "renew" }
            override fun close() { calls += "close" }
        }
        // Precondition: nothing is recorded for today before the first show.
        assertFalse(MemberExpireRenewDialog.isShownToday())
        // An expiry date two days ahead, written in the format the dialog is given.
        val user = UserInfoData().apply { freeInDate = format.format(Date(System.currentTimeMillis() + 2 * day)) }
        val popup = MemberExpireRenewDialog.show(activity, user, listener)
        click(popup, R.id.cl_renew)
        click(popup, R.id.rl_member_close_dialog)
        assertTrue(MemberExpireRenewDialog.isShownToday())
        // Moves the expiry one day into the past for the second show.
        user.freeInDate = format.format(Date(System.currentTimeMillis() - day))
        MemberExpireRenewDialog.show(activity, user, listener)
        // Traced: the first show reports 0/1. Renew reports 2/1, then "renew". Close reports 1/1,
        // then "close". The second show, after expiry, reports 0/2. The status goes from 1 to 2
        // once the date has passed.
        assertEquals(listOf("0/1", "2/1", "renew", "1/1", "close", "0/2"), calls)
        // Only the first popup is checked here. It was closed by the close button.
        assertFalse(onScreen(popup))
    }
}
