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
        var banners = -1
        var modes = -1
        vm.bannerEvent.observeForever { banners = vm.bannerList.size }
        vm.chooseModeEvent.observeForever { modes = vm.chooseModeList.size }
        vm.getBannerInfo()
        vm.getChooseModeList()
        assertEquals(5 to 2, banners to modes)

        BackendServer.start()
        try {
            vm.sendRemoteControlGuideLog(7)
            vm.sendRemoteControlGuideLog(7, 2)
            val end = System.currentTimeMillis() + 10_000
            while (BackendServer.logs.size < 2 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            val data = BackendServer.logs.map { it["act"] to it["data"] }.sortedBy { it.second.toString().length }
            assertEquals(listOf("remote_control_guide" to mapOf("deviceId" to 7.0), "remote_control_guide" to mapOf("pageIndex" to 2.0, "deviceId" to 7.0)), data)
        } finally {
            BackendServer.stop()
        }
    }
}
