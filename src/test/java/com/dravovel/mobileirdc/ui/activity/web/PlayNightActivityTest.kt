/*
 * Opens PlayNightActivity with a saved token and checks its WebView. It covers the start URL, the
 * "android" JavaScript bridge that answers token lookups, and the bridge's jump to
 * CloudPayActivity, whose result code decides whether the page reloads.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.webkit.WebView
import com.dravovel.mobileirdc.data.common.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayNightActivityTest {
    @Test
    fun pageReadsTheTokenAndReloadsAfterAPaidCloudPay() {
        Config.saveToken("t1")
        val screen = Robolectric.buildActivity(PlayNightActivity::class.java).setup().get()
        val web = screen.binding.webContainer.getChildAt(0) as WebView
        val freeNight = "https://h5.cloudpc.cn/h5Android/index.html#/freeNight"
        assertEquals(freeNight, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageStarted(web, freeNight, null) // as the WebView reports the page it opens
        val js = shadowOf(web).getJavascriptInterface("android") as PlayNightActivity.JsBridge
        assertEquals("t1", js.getUserData("token"))
        // A key the bridge does not know gives an empty string rather than null.
        assertEquals("", js.getUserData("x"))

        js.toCloudPay()
        val pay = shadowOf(screen).nextStartedActivityForResult
        assertEquals(CloudPayActivity::class.java.name, pay.intent.component!!.className)
        // The pay screen is started with source 8, read with 0 as the default, so a missing extra
        // would fail here.
        assertEquals(8, pay.intent.getIntExtra("source", 0))
        // A blank page is loaded first, so a reload shows up as a change of lastLoadedUrl.
        web.loadUrl("about:blank")
        // Result code 0 leaves the page alone.
        shadowOf(screen).receiveResult(pay.intent, 0, null)
        assertEquals("about:blank", shadowOf(web).lastLoadedUrl)
        // Result code 11 reloads the start URL.
        shadowOf(screen).receiveResult(pay.intent, 11, null)
        assertEquals(freeNight, shadowOf(web).lastLoadedUrl)
    }
}
