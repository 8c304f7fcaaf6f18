/*
 * Plays one video whose URL arrives in the launching intent, using the layout's videoPlayer.
 * start() stores the URL under VIDEO_URL, and onCreate5 reads it back, configures the player,
 * starts playback and logs the play. The lifecycle overrides keep the player paused or resumed
 * along with the activity.
 */
package com.dravovel.mobileirdc.ui.fragment.main.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCircleVideoPlayBinding
import com.dravovel.mobileirdc.event.GameCommentViewModel

class CircleVideoPlayActivity : BaseActivity<GameCommentViewModel, ActivityCircleVideoPlayBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_video_play

    }

    override fun onCreate5(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true, 0.2f)
        // The dark-font setting takes effect only once init() applies it.
        immersionBar.init()

        // If the activity is launched without start(), the extra is absent, and videoUrl is null
        // when it reaches setUpLazy.
        val videoUrl = intent.getStringExtra(VIDEO_URL)
        binding.videoPlayer.setUpLazy(videoUrl, true, null, null, "")
        binding.videoPlayer.titleTextView.visibility = View.GONE//设置标题的隐藏
        binding.videoPlayer.backButton.visibility = View.GONE//设置返回的隐藏

        binding.videoPlayer.fullscreenButton.setOnClickListener {
            //直接横屏
            binding.videoPlayer.startWindowFullscreen(this, false, true)
        }
        binding.videoPlayer.backButton.setOnClickListener {
            onBackPressed()
        }
        // 全屏时锁定横屏
        binding.videoPlayer.setLockLand(true)
        // 根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
        binding.videoPlayer.setAutoFullWithSize(false)
        // 失去音频焦点时是否释放
        binding.videoPlayer.setReleaseWhenLossAudio(false)
        // 全屏动画
        binding.videoPlayer.setShowFullAnimation(false)
        // 是否开启滑动手势
        binding.videoPlayer.setIsTouchWiget(false)
        // 是否需要隐藏NavKey
        binding.videoPlayer.setHideKey(false)

        // Playback starts only after every player option above is set, so they apply to this
        // playback.
        binding.videoPlayer.startPlayLogic()
        logViewModel.logVideoPlay()
    }

    companion object {

        private const val VIDEO_URL = "videoUrl"

        /**
         * Taking an Activity rather than any Context lets startActivity work without adding
         * FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Activity, videoUrl: String) {
            context.startActivity(Intent(context, CircleVideoPlayActivity::class.java).apply {
                putExtra(VIDEO_URL, videoUrl)
            })
        }
    }

    override fun onBackPressed() {
        // Callbacks are detached before super finishes the activity, so later player events no
        // longer reach them.
        binding.videoPlayer.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause();
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume();
    }
}
