/*
 * Shows the activity_develop layout over EmptyViewModel, which holds no state. start(context)
 * opens it as a plain new activity.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

class DevelopActivity : BaseActivity<EmptyViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_develop

    companion object {
        /**
         * Puts no extras, so the page gets nothing from its opener.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DevelopActivity::class.java))
        }
    }
}
