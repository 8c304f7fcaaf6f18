/*
 * Drives CommonDialogAction and PayDialogHelper against BackendServer's pay entrances, which are
 * keyed by position. Only position 10 has an advert, with pay kind 4. The first test checks that
 * the chain holds while the advert is up. Taking the advert must run the next action, mark the
 * first install as done, raise the guide event and open the pay popup. The second checks that an
 * advert already loaded for position 10 is not shown for position 11.
 */
package com.dravovel.mobileirdc.app.utils.dialog.queue

import android.os.Looper
import android.view.View
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.dravovel.mobileirdc.ui.dialog.common.PayDialogHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonDialogActionTest {
    @Test
    fun theFirstInstallAdvertShowsAndTheChainGoesOnOnceItIsTaken() {
        BackendServer.start()
        // Registers the single pay entrance, at position 10.
        BackendServer.payEntrances[10] = mapOf("id" to 1, "position" to 10, "url" to "", "payKind" to 4)
        val main = openMainScreen()
        val model = App.instance.getAppViewModel()
        var next = 0
        CommonDialogAction(main, main, 10, model, main.logViewModel)
            .setNextAction(object : BaseQueueAction() { override fun show() { next++ } }).start()
        // Up to 300 rounds of 10 ms, about 3 seconds, for the pay-entrance answer to reach the
        // LiveData.
        repeat(300) { if (model.getPayEntranceLiveData().value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(0, next)
        main.window.decorView.findViewById<View>(R.id.iv_advert).performClick()
        // After the click: the next action ran once, is_first_install_app holds 2, and the
        // first-install guide event is true.
        assertEquals(listOf(1, 2, true), listOf(next, SPStaticUtils.getInt("is_first_install_app"), model.firstInstallGuideEvent.value))
        // The advert's pay kind opens the cloud pay popup of that kind of set meal.
        assertNotNull(main.window.decorView.findViewById<View>(R.id.cv_pay))
    }

    @Test
    fun aSecondPositionDoesNotShowTheFirstOnesAdvert() {
        BackendServer.start()
        BackendServer.payEntrances[10] = mapOf("id" to 1, "position" to 10, "url" to "", "payKind" to 4)
        val main = openMainScreen()
        val model = App.instance.getAppViewModel()
        // Loads position 10's advert first, so the LiveData already holds a value before position
        // 11 is asked for.
        model.getPublicAdvertisingData(0, 10)
        repeat(300) { if (model.getPayEntranceLiveData().value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        val shown = mutableListOf<Any?>()
        PayDialogHelper.showCommonDialog(main, 11, model, main, object : PayDialogHelper.PayEventListener() {
            override fun sendLog(act: String, type: Int, hashMap: HashMap<String, Any>) { shown += hashMap["position_id"] }
        })
        // Position 11 has no advert: its dialog closes once its own answer comes, showing none.
        repeat(300) { if (model.getPayEntranceLiveData().value != null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // `shown` collects the position ids that `sendLog` reports. It staying empty means no
        // advert dialog was logged.
        assertEquals(emptyList<Any?>(), shown)
        assertNull(main.window.decorView.findViewById<View>(R.id.iv_advert))
    }
}
