/*
 * Drives GameCommentViewModel and CloudTencentViewModel against BackendServer under Robolectric,
 * reading every result from the view model's LiveData. Each test calls a view-model method and
 * then waits on the matching LiveData through await, which pumps the main looper. Calls and reads
 * must therefore stay paired and in order. BackendServer is started before each test and stopped
 * after it.
 */
package com.dravovel.mobileirdc.event

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.BackendServer
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionBannerListBean
import com.dravovel.mobileirdc.data.model.bean.TopicCollectionItemBean
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommentAndTencentViewModelsTest {
    @Before
    fun start() { BackendServer.start() }

    @After
    fun stop() = BackendServer.stop()

    /**
     * Each round idles the main looper and sleeps 5 ms, until the predicate holds or 10 seconds of
     * wall time pass. It then returns the current value without failing, so a timeout shows up as
     * a null or stale value in the next assertion. The default predicate accepts any non-null
     * value, so a LiveData that still holds an earlier result returns at once unless a stricter
     * predicate is given.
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
    fun commentsArePublishedListedRepliedAndPraisedThroughTheViewModel() {
        val vm = GameCommentViewModel()
        vm.publishGameComment(7, "G", "logo", "good", 1, "", 0, "")
        assertEquals(0, vm.getPublishResult().await()!!.code)
        vm.loadGameEvaluateList(7, 1, 10, 0)
        // single() asserts that the publish above produced exactly one evaluation for game 7. That
        // post is then the target of the reply and the praise.
        val post = vm.getGameEvaluateList().await()!!.list.single()
        vm.replyToGameEvaluate(post, "agreed", "logo")
        assertEquals(0, vm.getReplyResult().await()!!.code)
        vm.loadGameEvaluateDetail(1)
        // Detail id 1 is the post published above, whose reply_num rose to 1 after the reply.
        assertEquals(1, vm.getGameEvaluateDetail().await()!!.reply_num)
        vm.setPraiseState(post)
        assertEquals(1, vm.getPraisedGameEvaluate().await()!!.praiseState)
        vm.loadCircleList(1, 0, 0, 1, 10)
        // A filled first circle page lists item types 5 then 6. Compare the empty page in the next
        // test, where only 6 appears.
        assertEquals(listOf(5, 6), vm.getCircleList().await()!!.list.map { it.itemType })
    }

    @Test
    fun anEmptyFirstCirclePageStillPostsItsEntryAndReloadedTopicsDoNotRepeat() {
        val vm = GameCommentViewModel()
        vm.loadCircleList(1, 0, 0, 1, 10)
        assertEquals(listOf(6), vm.getCircleList().await()!!.list.map { it.itemType })
        // A leftover banner page is added first, so the size check below shows that
        // loadTopicCollection leaves the list empty instead of keeping it.
        vm.getBannerList().add(TopicCollectionBannerListBean(mutableListOf()))
        vm.loadTopicCollection()
        assertEquals(true, vm.getTopicCollectionLoaded().await())
        assertEquals(0, vm.getBannerList().size)
        // Loading the filter data twice must still leave one copy of each filter id.
        repeat(2) { vm.loadTopicContentFilterData() }
        vm.getFilterLoaded().await()
        assertEquals(listOf(1, 2), vm.getFilterList().map { it.id })
    }

    @Test
    fun topicsArePagedIntoBannersOfThree() {
        val items = (1..7).map { TopicCollectionItemBean(it, "t$it", "", "") }
        val pages = GameCommentViewModel().buildBannerList(items, 3)!!
        // Seven topics in pages of three give pages of 3, 3 and 1 items. Items on the first page
        // carry bannerType 1 and items on later pages carry 2.
        assertEquals(listOf(listOf(1, 1, 1), listOf(2, 2, 2), listOf(2)), pages.map { p -> p.list.map { it.bannerType } })
        // An empty topic list yields null rather than an empty page list.
        assertNull(GameCommentViewModel().buildBannerList(emptyList(), 3))
    }

    @Test
    fun tencentSessionStartsFromTheServerSessionAndReportsItsCallbacks() {
        val vm = CloudTencentViewModel(RuntimeEnvironment.getApplication(), CloudTencentRepository.getInstance())
        vm.init(PlatformType.TENCENT_CLOUD_GAME)
        val sdk = vm.getPcSdk().await()!!
        vm.postServerSession("server-session")
        // Starting the SDK with the session the view model re-published fires both the connection
        // and the first-frame callbacks.
        sdk.start(vm.serverSession.await()!!)
        assertEquals(true, vm.connectionSuccess.await())
        assertEquals(true, vm.drawFirstFrame.await())
        // An empty session makes the connection fail. The predicate waits for true rather than any
        // non-null value.
        sdk.start("")
        assertEquals(true, vm.connectionFailure.await { it == true })
        vm.release()
    }
}
