/*
 * Drives four pay popups on the main screen against the local backend, which each test starts
 * before openMainScreen. Each test shows a popup and clicks one button. It then checks the
 * callbacks, the activity that was started, or whether the popup closed. The cd-key test runs the
 * same exchange twice, so the second run has to end differently from the first.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.dravovel.mobileirdc.ui.activity.web.NewUserProductActivity
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayPopupsTest {
    @Test
    fun theNewUserCdKeyIsExchangedOnceThenFails() {
        BackendServer.start()
        val main = openMainScreen()
        // Collects every state the listener reports across both rounds. onFinished is logged as 0,
        // so the end of each round shows in this one list.
        val states = mutableListOf<Int>()
        val listener = object : NewUserCdKeyDialog.NewUserCdKeyDialogListener {
            override fun onStateChanged(state: Int) { states += state }
            override fun onFinished() { states += 0 }
        }
        repeat(2) {
            val dialog = NewUserCdKeyDialog(main, MainActivityViewModel(), main, listener)
            XPopup.Builder(main).asCustom(dialog).show()
            dialog.findViewById<View>(R.id.iv_new_user_cdkey_button).performClick()
            // Pumps the main looper up to 300 times, 10 ms apart (about 3 s), while the dialog is
            // still shown. This lets the exchange reply reach the dialog before the next round
            // starts.
            repeat(300) { if (dialog.isShow) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        }
        // Both rounds pass through 1 and 2. The first ends in 3 and the second in 4, each followed
        // by the 0 from onFinished.
        assertEquals(listOf(1, 2, 3, 0, 1, 2, 4, 0), states)
    }

    @Test
    fun theNewUserProductShowsItsOfferAndOpensItsPurchasePage() {
        BackendServer.start()
        val main = openMainScreen()
        val dialog = NewUserProductDialog(main, ProductData(id = 5, coin_count = 600, product_price = 6.0))
        XPopup.Builder(main).asCustom(dialog).show()
        // The label combines product_price 6.0 and coin_count 600 from the ProductData built
        // above.
        assertEquals("充值:6.0元\n送600金币\n原600", dialog.findViewById<TextView>(R.id.tv_product_price).text.toString())
        dialog.findViewById<View>(R.id.to_product_pay).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // Compared as one list so a failure shows all three facts: the target activity, request
        // code 678, and the dialog no longer showing.
        assertEquals(listOf(NewUserProductActivity::class.java.name, 678, false), listOf(started.intent.component!!.className, started.requestCode, dialog.isShow))
    }

    @Test
    fun theInsufficientBalancePayButtonLeavesThePayResult() {
        BackendServer.start()
        val main = openMainScreen()
        val dialog = XPopup.Builder(main).asCustom(InsufficientBalanceDialog(main)).show() as InsufficientBalanceDialog
        dialog.findViewById<View>(R.id.btn_to_pay).performClick()
        // The pay button stores RESULT_TO_PAY in cancelResult and dismisses the popup.
        assertEquals(listOf(InsufficientBalanceDialog.RESULT_TO_PAY, false), listOf(dialog.cancelResult, dialog.isShow))
    }

    @Test
    fun theInsufficientDurationNoticeOpensTheWebPayPageOnceClosed() {
        BackendServer.start()
        val main = openMainScreen()
        // show returns nothing here, so the popup's button is found through the activity's decor
        // view.
        InsufficientBalanceDialog1.show(main)
        main.window.decorView.findViewById<View>(R.id.btn_sure).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BannerWebViewActivity::class.java.name, started.component!!.className)
        // The button has left the decor view, so the notice closed as the web page was opened.
        assertEquals(null, main.window.decorView.findViewById<View>(R.id.btn_sure))
    }
}
