/*
 * Connects ServerRoomManage to a local CloudMachineServer named pc-7 through the irdcWSAddress
 * stored in the session. It then checks the first three listener events in order. The listener
 * records the callbacks the test cares about as strings in a blocking queue and ignores state
 * changes and raw events. After each test the fake machine is ended and the database closed.
 */
package com.dravovel.mobileirdc.app.manage

import app.state.StatusInfo
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import dispatch.CloudMachineServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.GameSession.CloudGameInfo
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ServerRoomManageTest {
    /**
     * The machine's name, pc-7, is what the session-created event is expected to carry.
     */
    private val machine = CloudMachineServer("pc-7")
    private val events = LinkedBlockingQueue<String>()

    private val listener = object : ServerRoomListener {
        override fun onErrorCode(errorCode: Int) { events.add("error $errorCode") }
        override fun onDisconnected() { events.add("disconnected") }
        override fun onSessionCreated(createSessionCBEvent: StatusInfo) { events.add("session ${createSessionCBEvent.name}") }
        override fun onConnected() { events.add("connected") }
        override fun onStateChanged(state: QueueEventConfig) {}
        override fun onCreateDesktopFailed() { events.add("desktop failed") }
        override fun onEvent(event: JSONObject) {}
        override fun onSessionReceived(tencentGameServerSession: String) { events.add("server session") }
        override fun onPlatformChanged(platformType: PlatformType) { events.add("platform $platformType") }
        // Always true for these tests.
        override fun isTopActivityAllowed() = true
    }

    @After
    fun close() {
        machine.end()
        AppDatabase.getInstance().close()
    }

    @Test
    fun cloudPcConnectionLogsInAndOpensADesktopSession() {
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        AppDatabase.getInstance().cloudGameInfoDao().insert(CloudGameInfo().apply {
            userId = "42"
            platformType = PlatformType.BUKA_CLOUD_PC
            irdcWSAddress = machine.begin()
        })
        ServerRoomManage.Builder().setListener(listener).build().connect()
        // Three polls of up to 10 seconds each. A missing event becomes null, so the comparison
        // fails instead of hanging.
        val seen = List(3) { events.poll(10, TimeUnit.SECONDS) }
        // Expected order: the connection opens, the platform is reported, then a session named
        // after the machine is created.
        assertEquals(listOf("connected", "platform BUKA_CLOUD_PC", "session pc-7"), seen)
    }
}
