/*
 * Drives PayDialogHelper's advert and cloud-pay popups on the main screen against the local
 * backend. Each test seeds the backend with a pay entrance or set meals, opens the main screen and
 * records PayEventListener callbacks as strings in calls, whose order is then checked. The first
 * test follows a product advert through the Alipay choice to the error event posted on the app
 * view model. The second checks the set-meal list, the price label and what the back button
 * releases.
 */
package com.dravovel.mobileirdc.ui.dialog.common

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.Constants
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.dravovel.mobileirdc.ui.adapter.SelectSetMealPayAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayDialogHelperTest {
    private val calls = mutableListOf<String>()
    private val listener = object : PayDialogHelper.PayEventListener() {
        override fun onPayEvent(dialogType: Int, code: Int, payType: Int?, payCode: Int?, payErrorCode: Int?) {
            calls += "pay $dialogType $code $payCode $payErrorCode"
        }
        override fun onAdShow() { calls += "show" }
        override fun onDialogClose() { calls += "close" }
    }

    /**
     * Pumps the main looper up to 300 times with 10 ms sleeps (about 3 s) until the condition
     * holds. It returns without failing, and the assertions that follow report any problem.
     */
    private fun waitUntil(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    @Test
    fun aProductOfTheAdvertPaidByAlipayEndsUnpaidAndIsPostedAsAnError() {
        BackendServer.start()
        // A product entrance at position 7 with id 3. The same id reappears as the set meal of the
        // error event.
        BackendServer.payEntrances[7] = mapOf("id" to 3, "position" to 7, "url" to "", "payKind" to AdvertCommonDialog.PAY_KIND_PRODUCT)
        val main = openMainScreen()
        val model = App.instance.getAppViewModel()
        PayDialogHelper.showAdvertCommonDialog(main, 7, model, main, listener)
        // The advert must be shown, and onAdShow called, before the advert image exists on screen.
        waitUntil { "show" in calls }
        main.window.decorView.findViewById<View>(R.id.iv_advert).performClick()
        // Lets the pay dialog opened by the advert attach before its Alipay and confirm buttons
        // are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        main.window.decorView.findViewById<View>(R.id.dialog_pay_ali_cv).performClick()
        main.window.decorView.findViewById<View>(R.id.dialog_pay_confirm_cv).performClick()
        // The error event is posted asynchronously, so the test waits until the app view model
        // holds a value.
        waitUntil { model.appViewModel.value != null }
        val event = model.appViewModel.value!!.peekContent()
        // Expected: error status, errorCode 2, and set meal id 3, taken from the entrance.
        assertEquals(listOf(Constants.PAY_ERROR_STATUS, 2, 3), listOf(event.status, event.errorCode, event.setMeal?.id))
        // dialogType 7 is the advert position, with code 2 and no payCode or error code. The
        // dialog then closes.
        assertEquals(listOf("show", "pay 7 2 null null", "close"), calls)
    }

    @Test
    fun theCloudPayPopupListsTheSetMealsAndSelectingOneChangesThePrice() {
        BackendServer.start()
        BackendServer.setMeals += listOf(mapOf("id" to 1, "productName" to "周卡", "productPrice" to "6.0"), mapOf("id" to 2, "productName" to "月卡", "productPrice" to "30.0"))
        val main = openMainScreen()
        // Builds the cloud-pay popup of type 5. The !! asserts that the popup was created.
        val popup = PayDialogHelper.buildCommonPopup(main, 5, null, App.instance.getAppViewModel(), main, listener)!!
        val list = popup.findViewById<RecyclerView>(R.id.recycler_view)
        val price = popup.findViewById<TextView>(R.id.tv_start_pay)
        waitUntil { list.adapter!!.itemCount == 2 }
        // The first set meal, priced 6.0, is selected at the start.
        assertEquals("立即支付 ¥6.0", price.text.toString())
        list.measure(0, 0)
        // Lays the list out so view holders exist for the click below.
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Selecting the second meal (30.0) updates the pay label at once.
        assertEquals("立即支付 ¥30.0", price.text.toString())
        assertEquals(1, (list.adapter as SelectSetMealPayAdapter).selectedPosition())
        // PayState records the type of the open popup, which is 5.
        assertEquals(5, PayDialogHelper.PayState.payState)
        // The back button closes through dismiss(), which lets go of the order result.
        popup.findViewById<View>(R.id.rl_recharge_back).performClick()
        // After the back button, the pay result has no observers left, and the last event is
        // dialog type 5 with code 4, payCode 4 and error code -1.
        assertEquals(listOf(false, "pay 5 4 4 -1"), listOf(App.instance.getAppViewModel().payResultEvent.hasObservers(), calls.last()))
    }
}
