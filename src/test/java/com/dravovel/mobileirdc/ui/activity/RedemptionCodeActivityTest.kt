/*
 * Tests the redemption screen against BackendServer, with one user row seeded per test. The
 * activity is launched through its static start from a host activity. An all-blank code submitted
 * through the click handler must show an error toast and send no redeemCode request. A code padded
 * with spaces must then redeem, consume the server's code and clear the field. The back button
 * must finish the screen.
 */
package com.dravovel.mobileirdc.ui.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RedemptionCodeActivityTest {
    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'13800000000','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
    }

    @After
    fun stop() {
        BackendServer.stop()
        AppDatabase.getInstance().close()
    }

    /**
     * Resets toasts, runs action, then idles the main looper until a toast is shown or 10 seconds
     * pass. Each lookup step is null-safe, so the result is null when no toast appeared.
     */
    private fun toastAfter(action: () -> Unit): String? {
        ShadowToast.reset()
        action()
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun anEmptyCodeIsRefusedAndAValidOneRedeemed() {
        BackendServer.redemptionCodes += "GIFT1"
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RedemptionCodeActivity.start(host)
        // The intent that start fired on the host is reused to build the screen, so the screen
        // receives exactly what start put into it.
        val screen = Robolectric.buildActivity(RedemptionCodeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val click = screen.binding.click as RedemptionCodeActivity.ClickHandler
        screen.binding.editRedemptionCode.setText("  ")
        assertEquals("兑换码不能为空", toastAfter { click.submit() })
        // The blank input must be refused before any request reaches the server.
        assertEquals(false, BackendServer.requests.any { it.endsWith("redeemCode") })
        // The surrounding spaces must be stripped for the server to match GIFT1; the emptied
        // redemptionCodes set checked after redeeming confirms the match.
        screen.binding.editRedemptionCode.setText(" GIFT1 ")
        assertEquals("兑换成功", toastAfter { screen.findViewById<View>(R.id.submit).performClick() })
        assertEquals(emptySet<String>(), BackendServer.redemptionCodes)
        // The field is cleared by work still queued after the toast, so the looper is idled again
        // before reading it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", screen.binding.editRedemptionCode.text.toString())
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)
    }
}
