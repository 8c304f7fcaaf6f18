/*
 * Shows the system message layout over MessageNotifyViewModel and asks it for the message list as
 * the views are set up.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.event.MessageNotifyViewModel

/** The system messages: asks for them when it opens. */
class MessageNotifyActivity : BaseActivity<MessageNotifyViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_message_newnotify

    override fun initView(savedInstanceState: Bundle?) {
        // Sits in initView, so every set-up of the views asks the server again.
        viewModel.fetchMessageNotifyList()
    }
}
