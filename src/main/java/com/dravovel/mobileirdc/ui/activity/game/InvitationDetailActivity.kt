/*
 * Opens the post page with the post's id and text taken from a GameEvaluateBean, plus the game and
 * topic context, as extras. The page itself shows only the content extra.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

/** A post's page, opened by the post's id; shows the post's text. */
class InvitationDetailActivity : BaseActivity<EmptyViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_invitation

    /**
     * A null content extra leaves the text empty.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (binding.root as TextView).text = intent.getStringExtra("content")
    }

    companion object {
        fun start(
            activity: Activity,
            bean: GameEvaluateBean,
            gameId: Int,
            gameName: String,
            gameLogo: String,
            topicName: String,
            source: Int
        ) {
            // Started without a request code, so the caller gets no result back.
            activity.startActivity(Intent(activity, InvitationDetailActivity::class.java).apply {
                // evaluateId and content come from the bean; the other extras are passed through
                // as the caller gave them.
                putExtra("evaluateId", bean.id)
                putExtra("content", bean.content)
                putExtra("gameId", gameId)
                putExtra("gameName", gameName)
                putExtra("gameLogo", gameLogo)
                putExtra("topicName", topicName)
                putExtra("source", source)
            })
        }
    }
}
