/*
 * Starts InformationDetailsActivity with a url extra and checks that the WebView placed first in
 * webContainer was asked to load exactly that url. A data: URL is used so that the page content
 * comes from the URL itself.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InformationDetailsActivityTest {
    @Test
    fun thePageOfTheGivenUrlIsLoaded() {
        val url = "data:text/html,news"
        val intent = Intent(RuntimeEnvironment.getApplication(), InformationDetailsActivity::class.java).putExtra("url", url)
        val screen = Robolectric.buildActivity(InformationDetailsActivity::class.java, intent).setup().get()
        // The WebView is expected as child 0 of webContainer. Its shadow's lastLoadedUrl holds the
        // argument of the last loadUrl call.
        assertEquals(url, shadowOf(screen.binding.webContainer.getChildAt(0) as WebView).lastLoadedUrl)
    }
}
