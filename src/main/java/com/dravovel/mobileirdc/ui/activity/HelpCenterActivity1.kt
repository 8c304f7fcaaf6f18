/*
 * Shows the help centre layout and triggers HelpCenterViewModel.loadHelpText as the views are set
 * up. start(context) opens it with no extras.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.event.HelpCenterViewModel

/** The help centre: asks for the help texts when it opens. */
class HelpCenterActivity1 : BaseActivity<HelpCenterViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_help_center_1

    override fun initView(savedInstanceState: Bundle?) {
        // Sits in initView, so the texts are requested each time the activity sets up its views.
        viewModel.loadHelpText()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpCenterActivity1::class.java))
        }
    }
}
