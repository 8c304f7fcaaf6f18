/*
 * Tests UniversalViewModel and AuthenticationViewModel against BackendServer. Before each test the
 * backend starts, the database gets user u1 with token t and phone 13800000000, the backend learns
 * that token, and the token is saved. After each test the backend is stopped and the database
 * closed. `await()` idles the main looper in 5 ms steps until the LiveData's value meets the
 * condition or 10 seconds pass. It returns whatever value is held by then.
 */
package com.dravovel.mobileirdc.data.videmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.eventbus.EventBusManager
import backend.BackendServer
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
class AccountViewModelsTest {
    @Before
    fun start() {
        BackendServer.start()
        AppDatabase.initialize(RuntimeEnvironment.getApplication())
        // A positional insert: the value count and order must match user_info's columns.
        AppDatabase.getInstance().openHelper.writableDatabase.execSQL("insert into user_info values ('u1','t',0,'13800000000','','',0,0,0,0,0,0,0,0,0,'','',null,null)")
        BackendServer.users["t"] = mapOf("userId" to "u1", "token" to "t") // earlier tests' apps still check the token
        Config.saveToken("t")
    }

    @After
    fun stop() {
        BackendServer.stop()
        AppDatabase.getInstance().close()
    }

    /**
     * The default condition is "not null". On timeout the current value is still returned, so the
     * assertion shows what did arrive.
     */
    private fun <T> LiveData<T>.await(until: (T?) -> Boolean = { it != null }): T? {
        val end = System.currentTimeMillis() + 10_000
        while (!until(value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return value
    }

    @Test
    fun aCodeIsRedeemedOnce() {
        BackendServer.redemptionCodes += "ABC"
        val vm = UniversalViewModel()
        vm.redeem("ABC")
        // The first redemption of a code gives 0 and its success message.
        assertEquals(0 to "兑换成功", vm.redeemResult.await()!!.let { it.code to it.info })
        vm.redeem("ABC")
        // The LiveData still holds the earlier success, so the wait is for a non-zero code. A
        // second use of the code must give 1.
        assertEquals(1, vm.redeemResult.await { it?.code != 0 }!!.code)
    }

    @Test
    fun theSmsCheckPassesOnlyWithTheCodeSent() {
        val vm = AuthenticationViewModel()
        // The code is requested with the masked number, yet it is read back below under the full
        // number from the user row.
        vm.sendVerifyCode("138****0000")
        assertEquals(0, vm.getSendCodeResult().await())
        vm.verifyCode("x")
        // A wrong code gives -1.
        assertEquals(-1, vm.getVerifyCodeResult().await())
        vm.verifyCode(BackendServer.smsSent("13800000000")!!)
        // The LiveData still holds the -1, so the wait is specifically for 0.
        assertEquals(0, vm.getVerifyCodeResult().await { it == 0 })
    }

    @Test
    fun realNameIsRefusedWithItsMessageAndTheFaceSignAndIdArePosted() {
        val vm = AuthenticationViewModel()
        // A three-digit ID is refused, and the refusal's message reaches its own LiveData.
        vm.realNameAuthentication(null, 1, "张三", "123")
        assertEquals("身份信息有误", vm.authenticationErrorMessage().await())
        vm.realNameAuthentication(null, 1, "张三", "11010519491231002X")
        assertEquals(0, vm.authenticationResult().await { it == 0 })

        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = ArrayList<String>()
        listOf("face_sign", "face_id", "get_face_id_false").forEach { name ->
            EventBusManager.observe(owner, name, true, Observer<String?> { events += "$name:$it" })
        }
        vm.requestFaceSign("张三", "11010519491231002X", "u1", "r1")
        vm.requestFaceId("张三", "1")
        vm.requestFaceId("张三", "11010519491231002X")
        // The bus is one per process: an earlier test's late answer may come too.
        val posted = { "face_sign:sign-r1" in events && "get_face_id_false:身份信息有误" in events && events.any { it.startsWith("face_id:face-") } }
        // The list is wrapped in a LiveData only to reuse `await()`'s idle-and-poll loop.
        MutableLiveData(events).await { posted() }
        // The event list is the failure message, so a failure shows everything that arrived.
        assertTrue(events.toString(), posted())
    }
}
