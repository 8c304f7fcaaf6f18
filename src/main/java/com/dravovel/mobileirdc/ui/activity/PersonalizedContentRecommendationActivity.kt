/*
 * Shows a screen with one switch for personalized recommendations, whose state is kept in
 * SPStaticUtils preferences under the key "personalizedSwitch". initView loads the stored value
 * into the switch, and each toggle writes it back, raises the shared personalizedSwitchEvent and
 * sets the ad type on AdManagerHolder. A close handler bound to the layout finishes the activity.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle

import com.blankj.utilcode.util.SPStaticUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.databinding.ActivityPersonalizedContentRecommendationBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.json.JSONArray
import org.json.JSONObject

/**
 * 个性化推荐内容
 */
class PersonalizedContentRecommendationActivity : BaseActivity<SystemSettingModel, ActivityPersonalizedContentRecommendationBinding>() {

    override fun getLayoutId() = R.layout.activity_personalized_content_recommendation

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.titleBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }

        // This is set before the listener is attached, so loading the stored value neither saves
        // it again nor fires the event. It defaults to true when nothing is stored.
        binding.personalizedSwitch.isChecked = SPStaticUtils.getBoolean("personalizedSwitch", true)

        binding.personalizedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            SPStaticUtils.put("personalizedSwitch", isChecked)
            // The event always carries true, so observers learn only that the setting changed and
            // must read the preference for its new state.
            eventViewModel.personalizedSwitchEvent().value = true
            // Checked maps to 1 and unchecked to 0.
            AdManagerHolder.setPersonalizedAdType( if (isChecked) 1 else 0)
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
    }

    override fun bindClickProxy() {
        super.bindClickProxy()
        binding.click = CloseHandler()
    }

    inner class CloseHandler {
        fun close() {
            finish()
        }
    }

    /**
     * Wraps the type as a string in a one-element JSON array and passes it to TTAdSdk as config
     * data; type 0 gives [{"name":"personal_ads_type","value":"0"}].
     */
    private fun updateAdConfig(type: Int) {
        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        jsonObject.put("name", "personal_ads_type")
        jsonObject.put("value", type.toString())
        jsonArray.put(jsonObject)

        TTAdSdk.updateAdConfig(
            TTAdConfig.Builder()
                .data(jsonArray.toString())
                .build()
        )}

}
