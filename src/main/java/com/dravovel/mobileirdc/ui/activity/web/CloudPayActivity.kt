/*
 * Shows a screen built on the shared web layout whose toolbar carries the cloud-pay title in black
 * on white. Nothing in this class loads a page or sets a result, and the back button only finishes
 * the activity.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.graphics.Color
import android.os.Bundle
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

/** The compute-power payment page; the extra "source" names the opener. It answers unpaid: no result 11. */
class CloudPayActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    /**
     * The task centre screen uses this same layout.
     */
    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarData = ToolbarData(getString(R.string.cloud_pay), Color.BLACK, Color.WHITE)
        binding.backButton.setOnClickListener { finish() }
    }
}
