/*
 * Shows a web page in a WebView added to the layout's container, with a back button. The page's
 * link and title come from the BannerData passed as an extra.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.BannerData
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

/** A web page: the link of the banner in the extra "banner_data", under the banner's name. */
class BannerWebViewActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        // The cast requires a BannerData extra. start fills only linkUrl, so the title shows a
        // name only when a caller passes a full BannerData; a null name gives an empty title.
        val banner = intent.getSerializableExtra("banner_data") as BannerData
        binding.toolbarData = ToolbarData(banner.name ?: "", Color.BLACK, Color.WHITE)
        binding.backButton.setOnClickListener { finish() }
        val webView = WebView(this)
        binding.webContainer.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        // A null link is passed on as an empty string.
        webView.loadUrl(banner.linkUrl ?: "")
    }

    companion object {
        /**
         * The url is wrapped in a BannerData under the same extra key that initView reads.
         */
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, BannerWebViewActivity::class.java).putExtra("banner_data", BannerData(linkUrl = url)))
        }
    }
}
