package com.dravovel.mobileirdc.ui.activity

import android.content.pm.ActivityInfo
import android.widget.Button
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.fragment.HangUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    @Test
    fun opensInLandscapeAndTheButtonStacksTheHangUpOverlay() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        activity.findViewById<Button>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is HangUpFragment)
    }
}
