package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dravovel.mobileirdc.R

/** The tip, once today's sign-in is done, that tomorrow's reward waits; a tap closes it. */
class TomorrowRewardTipsDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tomorrow_reward_tips, container, false).apply { setOnClickListener { dismiss() } }
}
