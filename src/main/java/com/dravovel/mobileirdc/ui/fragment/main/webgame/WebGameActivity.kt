/*
 * An activity that only shows its web game layout, over an empty view model.
 */
package com.dravovel.mobileirdc.ui.fragment.main.webgame

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

class WebGameActivity : BaseActivity<EmptyViewModel, ViewDataBinding>() {

    /**
     * The layout is all the screen has.
     */
    override fun getLayoutId(): Int = R.layout.activity_web_game

    companion object {
        /**
         * Starts it with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WebGameActivity::class.java))
        }
    }
}
