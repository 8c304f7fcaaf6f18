/*
 * Checks how ADManager.loadAd reports to a SimpleAdListener for a rewarded-video slot. Before each
 * test an Activity is set up, a user_info row is inserted and initAds runs. load then calls loadAd
 * and idles the main looper so that posted callbacks land. The listener appends one string per
 * callback to events, so each test compares the exact order of callbacks, and an empty list means
 * none fired.
 */
package com.dravovel.mobileirdc.ext.advertise

import android.app.Activity
import android.os.Looper
import com.dravovel.mobileirdc.app.base.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ADManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val listener = object : SimpleAdListener() {
        override fun onLoaded() { events += "loaded" }
        override fun onShow() { events += "show" }
        override fun onClose() { events += "close" }
        override fun onReward(reward: Boolean) { events += "reward $reward" }
        override fun onComplete() { events += "complete" }
        override fun onSkipped() { events += "skipped" }
        override fun onCached() { events += "cached" }
        override fun onVideoBarClick() { events += "click" }
        override fun onError(code: Int, message: String) { events += "error $code" }
    }

    @Before
    fun signIn() {
        AppDatabase.initialize(activity)
        AppDatabase.getInstance().openHelper.writableDatabase
            .execSQL("INSERT INTO user_info VALUES ('u1'" + ",0".repeat(16) + ",null,null)")
        ADManager.instance.initAds(activity)
    }

    @After
    fun close() = AppDatabase.getInstance().close()

    private fun load(posId: String, platform: String) {
        ADManager.instance.loadAd(activity, posId, platform, listener)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rewardedVideoOfTheRegisteredSlotIsShownOnceWithItsReward() {
        // The slot registered under AdKeys.slotTag plays through in this order: loaded, shown,
        // completed, rewarded, closed.
        load("945000001", AdKeys.slotTag)
        assertEquals(listOf("loaded", "show", "complete", "reward true", "close"), events)
    }

    @Test
    fun unknownPlatformReportsNothingAndAnUnknownCodeIdAnError() {
        // A platform other than AdKeys.slotTag fires no callback at all.
        load("945000001", "other")
        assertEquals(emptyList<String>(), events)
        // The slot tag with AdIds.idOne reports error 40006 and nothing else.
        load(AdIds.idOne, AdKeys.slotTag)
        assertEquals(listOf("error 40006"), events)
    }
}
