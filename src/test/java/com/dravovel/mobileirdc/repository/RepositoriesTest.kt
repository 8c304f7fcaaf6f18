/*
 * Runs GameCommentRepository, SmsRepositoryImpl and UserLoginClient against BackendServer through
 * the shared HttpRequestManger. A UserDao object always returns a user with the test phone and
 * userType 1. Utils is initialized before BackendServer starts, so library calls can find the
 * application. The tests cover the comment flow, sending and checking SMS codes, signing in with
 * the sent code, and how HTTP failures and non-zero response codes become errors.
 */
package com.dravovel.mobileirdc.repository

import backend.BackendServer
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.dao.UserDao
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.dravovel.mobileirdc.data.network.BukayunParseException
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.repository.client.UserLoginClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val http = HttpRequestManger.getInstance()
    private val phone = "13800000000"
    /**
     * Every lookup builds a fresh user with the test phone, so SMS calls go to the number whose
     * code BackendServer.smsSent returns.
     */
    private val userDao = object : UserDao() {
        override fun getUser() = UserInfoData().apply { phone = this@RepositoriesTest.phone; userType = 1 }
        override fun findUser() = getUser()
    }

    @Before
    fun start() {
        Utils.init(RuntimeEnvironment.getApplication()) // as the library's provider does on a device
        BackendServer.start()
    }

    @After
    fun stop() = BackendServer.stop()

    @Test
    fun publishedEvaluationIsReadBackAsDetailListAndRepliesAndPraiseToggles() = runBlocking {
        val repo = GameCommentRepository.instance
        repo.publishGameEvaluate(7, "good", "G", "logo", 1, "", 0, "")
        repo.publishGameEvaluate(8, "other game", "H", "logo", 1, "", 0, "")
        // targetId 1 points the reply at the first evaluation published above.
        repo.gameEvaluateReply(7, "agreed", "G", "logo", "u0", targetId = 1)
        val post = repo.getGameEvaluateDetail(1).data
        assertEquals("good" to 1, post.content to post.reply_num)
        assertEquals(listOf("agreed"), repo.getGameEvaluateDetailList(1).data.map { it.content })
        // Listing game 7 returns only evaluation 1; the evaluation for game 8 is left out.
        assertEquals(listOf(1), repo.getGameEvaluateList(7, 1, 10, 0).data.list.map { it.id })
        repo.setPraiseState(post)
        // One setPraiseState call sets isPraise to 1 and raises praiseNum from 0 to 1.
        assertEquals(1 to 1, repo.getGameEvaluateDetail(1).data.run { isPraise to praiseNum })
    }

    @Test
    fun smsIsSentSignedAndOnlyTheSentCodeVerifies() = runBlocking {
        val sms = SmsRepositoryImpl(http, userDao)
        assertEquals(0, sms.sendSms().code)
        // smsSent gives the code recorded for this phone after sendSms. A code with one extra
        // leading character fails, and only the exact code verifies.
        val sent = BackendServer.smsSent(phone)!!
        assertNotEquals(0, sms.verifySmsCode("x$sent").code)
        assertEquals(0, sms.verifySmsCode(sent).code)
    }

    @Test
    fun loginClientSignsInWithTheSentCodeAndMapsServerErrors() = runBlocking {
        val client = UserLoginClient.getInstance()
        // Before any token is saved, checkToken answers with code -1.
        assertEquals(-1, http.checkToken().code)
        SmsRepositoryImpl(http, userDao).sendSms()
        // A wrong code comes back as Result2.Error carrying the server's code 1002 and its
        // message.
        val wrong = client.checkVerificationCode(phone, "wrong", "official") as Result2.Error
        assertEquals(1002 to "验证码错误", wrong.errorCode to wrong.errorMessage)
        val login = client.checkVerificationCode(phone, BackendServer.smsSent(phone)!!, "official") as Result2.Success
        // Saving the returned token is what turns the next checkToken into code 0.
        Config.saveToken(login.data!!.token)
        assertEquals(0, http.checkToken().code)
        assertEquals(phone, (client.getUserInfoData() as Result2.Success).data!!.phone)
    }

    @Test
    fun httpErrorsAreNetworkErrorsAndNonZeroCodesParseErrors() = runBlocking {
        // Without a signed-in token, getUserInfo gets code -1 and throws BukayunParseException
        // carrying that code.
        assertEquals(-1, assertThrows(BukayunParseException::class.java) { runBlocking { http.getUserInfo() } }.code)
        // Appending a path to baseUrl makes every later request miss. Both bindPhone and
        // getWeChatAccessToken map that failure to error 999.
        ApiConstants.baseUrl += "/missing"
        val client = UserLoginClient.getInstance()
        val error = client.bindPhone(phone, "1", "", "", 1, 1, "official") as Result2.Error
        assertEquals(999 to "网络错误, 登录失败", error.errorCode to error.errorMessage)
        assertEquals(999, (client.getWeChatAccessToken("a", "s", "c") as Result2.Error).errorCode)
    }
}
