/*
 * Receives the topic context from start() as intent extras and shows only topicName. The opener is
 * started for a result under REQUEST_PUBLISH.
 */
package com.dravovel.mobileirdc.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity

/** The page to write a post under a topic; shows the topic's name. The opener hears back under REQUEST_PUBLISH. */
class PublishInvitationActivity : BaseActivity<EmptyViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_publish_invitation

    override fun initView(savedInstanceState: Bundle?) {
        (binding.root as TextView).text = intent.getStringExtra("topicName")
    }

    companion object {
        /**
         * The request code the opener matches in its result callback to know that the publish page
         * has returned.
         */
        const val REQUEST_PUBLISH = 100

        /**
         * source, gameId and topicId travel as Int extras and topicName as a String; this page
         * reads back only topicName.
         */
        fun start(activity: Activity, source: Int, gameId: Int, topicId: Int, topicName: String) {
            activity.startActivityForResult(Intent(activity, PublishInvitationActivity::class.java).apply {
                putExtra("source", source)
                putExtra("gameId", gameId)
                putExtra("topicId", topicId)
                putExtra("topicName", topicName)
            }, REQUEST_PUBLISH)
        }
    }
}
