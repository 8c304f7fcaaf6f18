/*
 * Checks AppDatabase's machine list storage and which tables survive a reopen. Each test
 * initializes the database before it runs and closes it afterwards, so a test that needs to reopen
 * calls initialize itself. The first test reads one saved machine back through its DAOs. The
 * second fills the session, product and advert tables, reopens the database, and checks that those
 * tables are empty while the server list remains.
 */
package com.dravovel.mobileirdc.app.base

import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.GameSession.CloudGameInfo

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun open() = AppDatabase.initialize(app)

    @After
    fun close() = AppDatabase.getInstance().close()

    /**
     * Saves one machine under config 7 for game 3, with two rooms in groups g1 and g2; the rooms
     * are built without a config id.
     */
    private fun saveOneMachine() = AppDatabase.getInstance().saveMachines(
        listOf(
            MachineDataBean(
                7, MachineListConfig(configId = 7, gameId = 3, normalCost = 10, vipCost = 5),
                listOf(ServerListBean(id = 1, tencentCloudGroup = "g1"), ServerListBean(id = 2, tencentCloudGroup = "g2"))
            )
        )
    )

    @Test
    fun savedMachineListIsReadBackWithItsRoomsUnderItsConfig() {
        saveOneMachine()
        val db = AppDatabase.getInstance()
        assertEquals(MachineListConfig(7, 3, 10, 5), db.machineListConfigDao().queryByGameId(3))
        // Room 2 comes back with configId 7 even though it was built without one, so saveMachines
        // links each room to its machine's config; the last field is empty by default.
        assertEquals(ServerListBean(2, 7, "g2", ""), db.serverListDao().queryById(2))
        assertEquals(7, db.serverListDao().queryById(1)?.configId)
    }

    @Test
    fun reopeningEmptiesSessionProductAndAdvertTablesOnly() {
        saveOneMachine()
        val db = AppDatabase.getInstance()
        // The session row gets an id generated by Room, because the new object's id is 0.
        db.cloudGameDao().insert(CloudGameInfo().apply { gameId = 3; hostName = "h" })
        // The product and advert rows go in through raw SQL, naming only the columns given.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO product_data (id, coin_count, product_price) VALUES (?, ?, ?)", arrayOf<Any>(1, 10, 6.0)
        )
        db.openHelper.writableDatabase.execSQL("INSERT INTO advert_data (id) VALUES (?)", arrayOf<Any>(1))
        // gameDao reads the same session row that cloudGameDao inserted.
        assertEquals("h", db.gameDao().queryCurrent()?.hostName)
        // Closing before initialize lets the next open run its open-time clearing.
        db.close()

        AppDatabase.initialize(app)
        val reopened = AppDatabase.getInstance()
        // The session, advert and product tables are all empty after the reopen.
        assertNull(reopened.cloudGameDao().queryCurrent())
        assertNull(reopened.advertPicture().advertPicture)
        reopened.openHelper.readableDatabase.query("SELECT COUNT(*) FROM product_data").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        // The server list written before the reopen is still there, so the clearing touches only
        // the tables checked above.
        assertEquals(7, reopened.serverListDao().queryById(1)?.configId)
    }
}
