/*
 * Builds every entry intent through Launcher, whose intent() always puts gameId. The page shows
 * only the gameName extra, so entries that give none show empty text. LAUNCHER, launcher and
 * gameLauncher all return the same Launcher, and start() delegates to it.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

/** A game's page, opened by the game's id; shows the game's name when the opener gives it. */
class GameDetailActivity : BaseActivity<EmptyViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_game_detail

    override fun initView(savedInstanceState: Bundle?) {
        (binding.root as TextView).text = intent.getStringExtra("gameName")
    }

    class Launcher {
        private fun intent(context: Context, gameId: Int) = Intent(context, GameDetailActivity::class.java).putExtra("gameId", gameId)

        fun launch(context: Context, gameId: Int, gameName: String) {
            context.startActivity(intent(context, gameId).putExtra("gameName", gameName))
        }

        /**
         * Puts gameId and vpnSwitch; with no gameName extra, the page's text is null and shows
         * empty.
         */
        fun launch(context: Context, gameId: Int, vpnSwitch: Boolean, type: Int, position: Int, source: Int) {
            context.startActivity(intent(context, gameId).putExtra("vpnSwitch", vpnSwitch))
        }

        /** The caller hears back under request code 10. */
        fun startActivityForResult(activity: Activity, gameId: Int, gameName: String) {
            activity.startActivityForResult(intent(activity, gameId).putExtra("gameName", gameName), 10)
        }
    }

    companion object {
        /**
         * One Launcher held by the companion; launcher and gameLauncher are getters that return
         * this same object.
         */
        val LAUNCHER = Launcher()
        val launcher: Launcher get() = LAUNCHER
        val gameLauncher: Launcher get() = LAUNCHER

        fun start(context: Context, gameId: Int, gameName: String) = LAUNCHER.launch(context, gameId, gameName)
    }
}
