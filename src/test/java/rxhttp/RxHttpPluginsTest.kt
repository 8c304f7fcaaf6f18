/*
 * Robolectric tests of the RxHttpPlugins singleton: the default OkHttpClient it builds lazily,
 * cancelling calls by tag, the cache checks and the URL and Param assembly hooks. The first test
 * reads isInit before and after getOkHttpClient and cancels a real call queued to a local socket;
 * the second sets hooks through the instance that setOkHttpClient returns and reads them back
 * through the static methods.
 */
package rxhttp

import java.io.File
import java.io.IOException
import java.net.ServerSocket
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.wrapper.param.Param

@RunWith(RobolectricTestRunner::class)
class RxHttpPluginsTest {
    /**
     * Only the assembly switch matters here: onParamAssembly is expected to skip the hook when it
     * is false.
     */
    private class TestParam(private val enabled: Boolean) : Param<TestParam> {
        override fun isAssemblyEnabled() = enabled
    }

    @Test
    fun buildsTheDefaultClientAndCancelsByTag() {
        assertFalse(RxHttpPlugins.isInit())
        val client = RxHttpPlugins.getOkHttpClient()
        assertTrue(RxHttpPlugins.isInit())
        assertEquals(listOf(10_000, 10_000, 10_000),
            listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
        assertSame(client, RxHttpPlugins.getOkHttpClient())

        // A socket bound to a free local port that never answers, so the call has not finished
        // when the cancels run.
        ServerSocket(0).use { server ->
            val call = client.newCall(Request.Builder().url("http://127.0.0.1:${server.localPort}/").tag("t").build())
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}
                override fun onResponse(call: Call, response: Response) {}
            })
            RxHttpPlugins.cancelByTag("other")
            assertFalse(call.isCanceled())
            RxHttpPlugins.cancelByTag("t")
            assertTrue(call.isCanceled())
        }
    }

    @Test
    fun checksTheCacheAndRunsTheHooks() {
        val plugins = RxHttpPlugins.setOkHttpClient(null)
        assertEquals("Call 'setCache(File,long)' method to set the cache directory and size before using the cache",
            assertThrows(IllegalArgumentException::class.java) { RxHttpPlugins.getCache() }.message)
        assertEquals("maxSize > 0 required but it was 0",
            assertThrows(IllegalArgumentException::class.java) { plugins.setCache(File("c"), 0) }.message)
        plugins.setCache(File("c"), 1024)
        assertNotNull(RxHttpPlugins.getCache())
        // Each call is expected to return a new strategy object.
        assertNotSame(RxHttpPlugins.getCacheStrategy(), RxHttpPlugins.getCacheStrategy())

        plugins.setOnUrlAssembly { "$it?x" }
        assertEquals("a?x", RxHttpPlugins.onUrlAssembly("a"))
        plugins.setOnUrlAssembly { throw IOException("io") }
        // The hook's checked IOException comes out wrapped in a RuntimeException, with the
        // original as its cause.
        assertTrue(assertThrows(RuntimeException::class.java) { RxHttpPlugins.onUrlAssembly("a") }.cause is IOException)

        plugins.setOnParamAssembly { null }
        val skipped = TestParam(false)
        // The hook returns null, yet the param with assembly off comes back unchanged; with
        // assembly on, the null is rejected with a NullPointerException.
        assertSame(skipped, RxHttpPlugins.onParamAssembly(skipped))
        assertEquals("onParamAssembly return must not be null",
            assertThrows(NullPointerException::class.java) { RxHttpPlugins.onParamAssembly(TestParam(true)) }.message)
    }
}
