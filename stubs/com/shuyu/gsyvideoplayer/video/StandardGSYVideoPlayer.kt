// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a player frame with its title, back and full-screen controls that keeps the video it is given and plays nothing.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import java.io.File

class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val titleTextView = TextView(context)
    val backButton = ImageView(context)
    val fullscreenButton = ImageView(context)

    /** The video set up last, and whether it has been started (and not reset since). */
    var url: String? = null
        private set
    var isStarted = false
        private set
    var isFullscreen = false
        private set

    init {
        addView(LinearLayout(context).apply {
            addView(backButton)
            addView(titleTextView)
            addView(fullscreenButton)
        })
    }

    fun setUpLazy(url: String?, cacheWithPlay: Boolean, cachePath: File?, mapHeadData: Map<String, String>?, title: String): Boolean {
        this.url = url
        titleTextView.text = title
        return true
    }

    fun startPlayLogic() {
        isStarted = url != null
    }

    fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): StandardGSYVideoPlayer {
        isFullscreen = true
        return this
    }

    fun onVideoReset() {
        isStarted = false
    }

    fun onVideoPause() {}

    fun onVideoResume() {}

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) {}

    fun setLockLand(lockLand: Boolean) {}

    fun setAutoFullWithSize(autoFullWithSize: Boolean) {}

    fun setReleaseWhenLossAudio(releaseWhenLossAudio: Boolean) {}

    fun setShowFullAnimation(showFullAnimation: Boolean) {}

    fun setIsTouchWiget(isTouchWiget: Boolean) {}

    fun setHideKey(hideKey: Boolean) {}
}
