/*
 * Checks GuideViewModel in two steps: the banner and mode lists must already hold their entries
 * when each list's event fires, and the two guide log calls must reach the local backend, with the
 * page index only in the second one.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.viewmodel

import android.os.Looper
import backend.BackendServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideViewModelTest {
    @Test
    fun guideListsFillBeforeTheirEventsAndTheLogLeavesOutPageZero() {
        val vm = GuideViewModel()
        var sizes = 0 to 0
        // Each observer reads the list size at the moment its event fires, so a list filled after
        // its event would be seen as short.
        vm.bannerEvent.observeForever { sizes = vm.bannerList.size to sizes.second }
        vm.chooseModeEvent.observeForever { sizes = sizes.first to vm.chooseModeList.size }
        vm.getBannerInfo()
        vm.getChooseModeList()
        assertEquals(5 to 2, sizes)
        BackendServer.start()
        vm.sendRemoteControlGuideLog(7)
        vm.sendRemoteControlGuideLog(7, 2)
        val end = System.currentTimeMillis() + 10_000
        // Until both logs arrive or ten seconds pass, the loop keeps draining the main looper so
        // queued callbacks can run.
        while (BackendServer.logs.size < 2 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        BackendServer.stop()
        // A set is compared because the two posts may arrive in either order, and the recorded
        // numbers come back as doubles, hence 7.0.
        assertEquals(setOf(mapOf("deviceId" to 7.0), mapOf("pageIndex" to 2.0, "deviceId" to 7.0)), BackendServer.logs.map { it["data"] }.toSet())
    }
}
