/*
 * Runs DisPatchCenterManage against a local DispatchServer. Before each test, the database is
 * seeded with user u1 and token t, server 5 in group "g", and a session whose dispatch data points
 * at the fake server. `connect()` builds a manager with that token and the recording listener. The
 * listener turns each callback into a string in a blocking queue, and `await()` drains that queue
 * until the wanted string arrives. Tests then inspect what the server received and what the
 * session row holds.
 */
package com.dravovel.mobileirdc.app.manage

import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import dispatch.DispatchServer
import dispatch.DispatchServer.Machine
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.GameSession.CloudGameInfo
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DisPatchCenterManageTest {
    private val server = DispatchServer()
    /**
     * Callbacks may arrive on the manager's threads. The blocking queue hands them to the test
     * thread in the order they happened.
     */
    private val events = LinkedBlockingQueue<String>()
    private lateinit var db: AppDatabase

    private val listener = object : DisPatchCenterListener {
        override fun onDisconnected() { events.add("disconnected") }
        override fun onStateChanged(state: QueueEventConfig) { events.add("state $state") }
        // The list callback is not recorded because no test awaits it.
        override fun onDispatchListReceived(dispatchList: JSONObject) {}
        override fun onDispatchFailed() { events.add("failed") }
        override fun onQueueInfo(queued: Boolean, jsonObject: JSONObject) { events.add("queue $queued ${jsonObject.getInt("wait_num")}") }
        override fun onDispatchSuccess() { events.add("success") }
        override fun onErrorCode(errorCode: Int) { events.add("error $errorCode") }
    }

    @Before
    fun session() {
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        db = AppDatabase.getInstance()
        // A raw positional insert: the value count and order must match the user_info table's
        // columns, or the insert fails.
        db.openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
        db.serverListDao().insertServers(ServerListBean(id = 5, tencentCloudGroup = "g"))
        db.cloudGameInfoDao().insert(CloudGameInfo().apply {
            dispatchType = 2
            addressServerId = 5
            // `server.begin()` starts the fake server, and its result becomes the session's
            // dispatch data, so the manager connects to it.
            dispatchData = DispatchData(server.begin())
        })
    }

    private fun connect() = DisPatchCenterManage.Builder().setToken("t").setListener(listener).build().connect()

    @After
    fun close() {
        server.end()
        db.close()
    }

    /**
     * Events that don't match are consumed and dropped, so a second `await()` only sees events
     * after the first match. Each poll waits at most 10 seconds before failing.
     */
    private fun await(event: String) {
        while (true) {
            val next = events.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no $event")
            if (next == event) return
        }
    }

    @Test
    fun handshakeLeadsToCheckDcListAndAFreeMachineFillsTheSession() {
        server.machines.add(Machine(7, "pc-7", coturn = "turn:127.0.0.1"))
        connect()
        await("success")
        val sent = server.received
        // The check_dc_list request must come after the handshake in what the server received.
        assertTrue(sent.indexOf("check_dc_list") > sent.indexOf("handshake"))
        val session = db.sessionDao().querySession()!!
        assertEquals("pc-7", session.hostName)
        // A free machine fills the session with its host name, the BUKA_CLOUD_PC platform and its
        // coturn address.
        assertEquals(PlatformType.BUKA_CLOUD_PC, session.platformType)
        assertEquals("turn:127.0.0.1", session.coturn.address)
    }

    @Test
    fun queueMessageReachesTheListener() {
        server.machines.add(Machine(7, "pc-7"))
        // Three users ahead must surface as "queue true 3", the wait_num the listener reads.
        server.waitingAhead = 3
        connect()
        await("state ${QueueEventConfig.GET_IDLE_SERVER_LIST}")
        await("queue true 3")
        assertTrue(db.sessionDao().querySession()!!.hasQueued())
    }

    @Test
    fun runningOutOfTimeClosesWithCode35() {
        server.machines.add(Machine(7, "pc-7", inUse = true))
        // The only machine is busy and the allowed queue time is 0 with 50 ms steps, so the wait
        // runs out at once. Error 35 must then be followed by a disconnect.
        server.maxQueueMillis = 0
        server.queueStepMillis = 50
        connect()
        await("error 35")
        await("disconnected")
    }

    /** Type 1: the play connection hands the dispatch centre's list back to it as nice_dc_list, and a machine follows. */
    @Test
    fun typeOneListGoesBackToTheDispatchCentre() {
        BackendServer.start()
        server.machines.add(Machine(7, "pc-7"))
        db.cloudGameInfoDao().insert(CloudGameInfo().apply {
            platformType = PlatformType.DIS_PATCH_CENTER
            dispatchType = 1
            dcAddress = "dc-1"
            // Reuses the dispatch data already in the session, so the play connection reaches the
            // same fake dispatch server.
            dispatchData = db.sessionDao().querySession()!!.dispatchData
        })
        // The manager is one per process. Without `useCurrentDatabase()` it would keep the
        // database of whichever test used it first.
        MobileirdcWebSocketManage.getInstance().apply { useCurrentDatabase(); setApplication(RuntimeEnvironment.getApplication()) }.connectWebSocket()
        // Polls for up to 250 × 20 ms, 5 seconds, until the machine's host name lands in the
        // session.
        repeat(250) { if ("pc-7" != db.sessionDao().querySession()!!.hostName) Thread.sleep(20) }
        // Heartbeats are filtered out because they can fall between the other messages.
        assertEquals(listOf("handshake", "check_dc_list", "nice_dc_list"), server.received.filter { it != "heartbeat" }.take(3))
        assertEquals("pc-7", db.sessionDao().querySession()!!.hostName)
    }
}
