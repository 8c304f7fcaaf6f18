package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.view.KeyEvent
import android.view.MotionEvent
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.useCurrentDatabase
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import dispatch.CloudMachineServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import session.GameSession.CloudGameInfo
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MobileirdcActivityTest {
    private val machine = CloudMachineServer("pc-7")

    @After
    fun close() {
        machine.end()
        AppDatabase.getInstance().close()
    }

    /** The play screen connected to the cloud machine stand-in, its login and session done. */
    private fun play(): MobileirdcActivity {
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().cloudGameInfoDao().insert(CloudGameInfo().apply {
            userId = "42"
            platformType = PlatformType.BUKA_CLOUD_PC
            irdcWSAddress = machine.begin()
        })
        MobileirdcWebSocketManage.getInstance().useCurrentDatabase()
        val activity = Robolectric.buildActivity(MobileirdcActivity::class.java).setup().get()
        while (machine.received.poll(10, TimeUnit.SECONDS)?.contains("create_desktop") == false) Unit
        return activity
    }

    /** The next message of [cmd] the machine got. */
    private fun next(cmd: String): JSONObject {
        while (true) {
            val json = JSONObject(machine.received.poll(10, TimeUnit.SECONDS)!!)
            if (json.getString("cmd") == cmd) return json.getJSONObject("body")
        }
    }

    /** The gamepad over the stream and a hardware keyboard each reach the machine. */
    @Test
    fun inputOnThePlayScreenReachesTheMachine() {
        val activity = play()
        activity.handleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(4096, next("VirtualHandle").getJSONObject("body").getInt("buttons"))
        // A key of a hardware keyboard (it has a scan code) goes out as its remote key code.
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 1, 30))
        assertEquals("{\"keyCode\":65,\"keyIsDown\":true}", next("devices_button").toString())
    }
}
