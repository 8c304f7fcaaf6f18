package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.app.ActivityManager
import android.content.ComponentName
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import backend.BackendServer
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.app.manage.useCurrentDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.ui.activity.main.openMainScreen
import com.dravovel.mobileirdc.ui.dialog.QueueDialog
import com.dravovel.mobileirdc.ui.dialog.SelectKeyboardDialog1
import com.lxj.xpopup.core.BasePopupView
import dispatch.CloudMachineServer
import dispatch.DispatchServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import session.GameSession.CloudGameInfo
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MobileirdcActivityTest {
    private val machine = CloudMachineServer("pc-7")

    /** The screens opened, closed after each test (the play screen's heartbeat stops with it). */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun close() {
        screens.forEach { it.destroy() }
        machine.end()
        AppDatabase.getInstance().close()
    }

    /** Tells the host, as Android would, that the play screen is its task's top activity: the machine connection checks it. */
    private fun playScreenInFront() {
        val app = RuntimeEnvironment.getApplication()
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { topActivity = ComponentName(app, MobileirdcActivity::class.java) })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
    }

    /** The play screen connected to the cloud machine stand-in, its login and session done. */
    private fun play(): MobileirdcActivity {
        playScreenInFront()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().cloudGameInfoDao().insert(CloudGameInfo().apply {
            userId = "42"
            platformType = PlatformType.BUKA_CLOUD_PC
            irdcWSAddress = machine.begin()
        })
        MobileirdcWebSocketManage.getInstance().useCurrentDatabase()
        val activity = Robolectric.buildActivity(MobileirdcActivity::class.java).setup().also { screens += it }.get()
        while (machine.received.poll(10, TimeUnit.SECONDS)?.contains("create_desktop") == false) Unit
        // The session is taken within the test: a value posted after it would hold up the connection's later ones.
        await { activity.findViewById<TextView>(R.id.tv_state).text == "pc-7" }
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
        // F8 from the float button (on the screen), confirmed: its body goes out as it is handed, a number.
        val float = activity.window.decorView.findViewWithTag<View>("mod_float_view")
        assertTrue(float.translationY + float.height <= activity.resources.displayMetrics.heightPixels)
        activity.findViewById<View>(R.id.iv_have_fun).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val f8 = generateSequence { machine.received.poll(10, TimeUnit.SECONDS) }.map { JSONObject(it) }.first { it.getString("cmd") == "SEND_KEYBOARD_F8" }
        assertEquals(1234, f8.getInt("body"))
    }

    /** The stored layout's keys are the gamepad's; the picker that "键盘" opens puts the layout used in their place. */
    @Test
    fun theGamepadShowsTheStoredLayoutAndTheOneUsedFromThePicker() {
        CacheDiskStaticUtils.put("keyboard_config", "[{\"keyCode\":24,\"keyboardDescription\":\"跳\",\"leftMargin\":100,\"topMargin\":200,\"mViewWidth\":80,\"mViewHeight\":80}]")
        File(Config.getLocalConfigPath(), "Race").apply { parentFile!!.mkdirs(); writeText("[{\"keyCode\":22,\"leftMargin\":20,\"topMargin\":30,\"mViewWidth\":90,\"mViewHeight\":90}]") }
        val activity = play()
        val keys = { (activity.handleView.getChildAt(0) as ViewGroup).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } } }
        assertEquals(listOf("B\n跳"), keys())
        val found = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "键盘", View.FIND_VIEWS_WITH_TEXT) }
        found.first { (it as TextView).text == "键盘" }.performClick()
        val picker = (activity.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) } }.filterIsInstance<SelectKeyboardDialog1>().single()
        picker.findViewById<View>(R.id.item_3).performClick()
        val list = picker.findViewById<RecyclerView>(R.id.rv_collect_local_keyboard)
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        picker.findViewById<View>(R.id.btn_use_keyboard).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("X"), keys())
        activity.handleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60f, 70f, 0))
        ShadowLooper.idleMainLooper()
        assertEquals(0x4000, next("VirtualHandle").getJSONObject("body").getInt("buttons"))
    }

    private fun await(done: () -> Boolean) = repeat(250) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    private fun touch(activity: MobileirdcActivity, action: Int, x: Float, y: Float) {
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /**
     * From the launcher: the start-up chain offers the backend's session to reconnect to; choosing it
     * opens the play screen, which goes through the dispatch centre (its queue dialog shown until then)
     * to the machine it hands out; with its session named, a tap on the gamepad's key and a finger drag
     * on no control reach that machine.
     */
    @Test
    fun reconnectingFromTheStartPlaysOnTheMachineTheDispatchCentreHandsOut() {
        val dispatch = DispatchServer()
        BackendServer.start()
        BackendServer.users["t"] = mapOf("userId" to "u1", "token" to "t")
        Config.saveToken("t")
        BackendServer.reconnectState = mapOf("roomId" to 3, "configId" to 7, "isCloudGame" to 0)
        BackendServer.machines += mapOf("configId" to 7, "roomList" to listOf(mapOf("id" to 5, "tencentCloudGroup" to "g")))
        BackendServer.dispatchCentres += mapOf("dispatchAddress" to dispatch.begin())
        dispatch.machines += DispatchServer.Machine(7, "pc-7", wsAddress = machine.begin())
        dispatch.waitingAhead = 1
        val main = openMainScreen()
        MobileirdcWebSocketManage.getInstance().useCurrentDatabase()
        val decor = main.window.decorView as ViewGroup
        val popup = { (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<BasePopupView>().firstOrNull() }
        await { AppDatabase.getInstance().userInfoDao().userInfo() != null && popup() != null }
        popup()!!.findViewById<View>(R.id.btn_reconnect_cloud_game).performClick()
        var opened: android.content.Intent? = null
        await { opened = opened ?: shadowOf(main).nextStartedActivity; opened != null }
        playScreenInFront()
        val activity = Robolectric.buildActivity(MobileirdcActivity::class.java, opened!!).setup().also { screens += it }.get()
        val screen = activity.window.decorView as ViewGroup
        val queued = { (0 until screen.childCount).any { screen.getChildAt(it) is QueueDialog } }
        await { queued() }
        assertTrue(queued())
        while (machine.received.poll(10, TimeUnit.SECONDS)?.contains("create_desktop") == false) Unit
        assertTrue("nice_dc_list" in dispatch.received)
        val state = activity.findViewById<TextView>(R.id.tv_state)
        await { state.text == "pc-7" }
        assertEquals("pc-7", state.text.toString())
        assertFalse(queued())
        assertNull(activity.supportFragmentManager.findFragmentByTag("reconnect_tips"))
        dispatch.end()
        touch(activity, MotionEvent.ACTION_DOWN, 150f, 150f)
        assertEquals(4096, next("VirtualHandle").getJSONObject("body").getInt("buttons"))
        touch(activity, MotionEvent.ACTION_UP, 150f, 150f)
        touch(activity, MotionEvent.ACTION_DOWN, 250f, 300f)
        touch(activity, MotionEvent.ACTION_MOVE, 290f, 330f)
        assertEquals("{\"mouseButton\":6,\"isDown\":false,\"moveX\":40,\"moveY\":30}", next("devicesMouse").toString())
    }
}
