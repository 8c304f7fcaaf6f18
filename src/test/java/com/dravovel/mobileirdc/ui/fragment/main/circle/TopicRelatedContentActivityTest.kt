/*
 * Runs the topic post screen end to end against the local backend. A post is published through
 * GameCommentViewModel, and the screen is started from an intent captured from a plain host
 * activity. The first row then goes through liking, video playback, comments and the participate
 * button. The like button is pressed three times to cover the signed-out state, the first-install
 * flag without a token, and a saved token.
 */
package com.dravovel.mobileirdc.ui.fragment.main.circle

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.event.GameCommentViewModel
import com.dravovel.mobileirdc.ui.activity.PublishInvitationActivity
import com.dravovel.mobileirdc.ui.activity.game.InvitationDetailActivity
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TopicRelatedContentActivityTest {
    @Before
    fun start() {
        BackendServer.start()
        // Clears saved preferences, including any token, so each test begins signed out.
        SPStaticUtils.clear() // utilcode keeps its preferences across tests: start signed out
    }

    @After
    fun stop() = BackendServer.stop()

    /**
     * Pumps the main looper in 20 ms steps until the condition holds or 10 s have passed. It
     * returns the last value either way, so the following assertion shows what was actually there.
     */
    private fun <T> await(value: () -> T, until: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!until(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        return value()
    }

    @Test
    fun topicPostsAreListedLikedAfterLoginAndOpenTheirVideoDetailAndPublishScreens() {
        val vm = GameCommentViewModel()
        vm.publishGameComment(7, "星际", "", "好玩", 1, "http://x/a.mp4", 0, "")
        // Waits for the publish to finish, so the topic list has a post to load.
        await({ vm.getPublishResult().value }) { it != null }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TopicRelatedContentActivity.start(host, 3, "攻略", "5", "9")
        // start() only records an intent on the host. The screen is built from that intent.
        val screen = Robolectric.buildActivity(TopicRelatedContentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.mBinding.rvContent
        // The first row appears only after the list has been loaded from the backend.
        val row = await({ list.getChildAt(0) }) { it != null }
        assertEquals("好玩", row.findViewById<TextView>(R.id.tv_game_evaluate).text.toString())
        val shadow = shadowOf(screen)

        row.findViewById<android.view.View>(R.id.iv_like).performClick()
        val decor = screen.window.decorView as android.view.ViewGroup
        // Liking while signed out adds a LoginDialog to the decor view.
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is LoginDialog })
        SPStaticUtils.put("is_first_install_app", 1)
        row.findViewById<android.view.View>(R.id.iv_like).performClick()
        // With the first-install flag set but no token, liking sets reconnectTipsDialogOf to true
        // instead.
        assertEquals(true, screen.eventViewModel.reconnectTipsDialogOf.value)
        // Lets the backend accept token "t" as user u1.
        BackendServer.users["t"] = mapOf("userId" to "u1", "token" to "t") // earlier tests' apps still check the token
        Config.saveToken("t")
        row.findViewById<android.view.View>(R.id.iv_like).performClick()
        // With a valid token, the like goes through and the count shows "1".
        assertEquals("1", await({ list.getChildAt(0).findViewById<TextView>(R.id.tv_like_num).text.toString() }) { it == "1" })

        list.getChildAt(0).findViewById<android.view.View>(R.id.start).performClick()
        val video = Robolectric.buildActivity(CircleVideoPlayActivity::class.java, shadow.nextStartedActivity).setup().get()
        // The video screen opened by the start button plays the post's URL and is already started.
        assertEquals("http://x/a.mp4", video.binding.videoPlayer.url)
        assertTrue(video.binding.videoPlayer.isStarted)
        list.getChildAt(0).findViewById<android.view.View>(R.id.iv_comment).performClick()
        assertEquals(InvitationDetailActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        screen.mBinding.btnParticipate.performClick()
        // The participate button opens the publish screen for a result.
        assertEquals(PublishInvitationActivity::class.java.name, shadow.nextStartedActivityForResult.intent.component!!.className)
    }
}
