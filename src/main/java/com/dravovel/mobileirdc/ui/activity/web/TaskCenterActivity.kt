/*
 * Hosts the task-centre web page in a WebView built at runtime and lets that page close the screen
 * with a result for whoever launched it. initView sets the toolbar, creates the WebView, exposes
 * TaskCenterJs under the name android and then loads the page. The page calls closeCurrentPage,
 * which stores its string as the result and finishes the activity. start launches through an
 * ActivityResultLauncher, so that result reaches the caller's callback.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

/**
 * The task centre's H5 page. Its JS object `android` closes the page with a command for the opener:
 * result 666 with the extra "info" ({"cmd": ...}).
 */
class TaskCenterActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarData = ToolbarData(getString(R.string.task_center), Color.BLACK, Color.WHITE)
        binding.backButton.setOnClickListener { finish() }
        val webView = WebView(this)
        // JavaScript has to be on before the page loads, or the page could never call the bridge.
        webView.settings.javaScriptEnabled = true
        // The bridge is added before loadUrl because an interface becomes visible to pages loaded
        // after it is added.
        webView.addJavascriptInterface(TaskCenterJs(), "android")
        binding.webContainer.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        webView.loadUrl(ApiConstants.webBaseUrl + "/h5Android/index.html#/taskCenter")
    }

    inner class TaskCenterJs {
        @JavascriptInterface
        fun closeCurrentPage(info: String) {
            // The info string is passed on exactly as the page gave it, so an empty or malformed
            // value reaches the caller unchanged.
            setResult(666, Intent().putExtra("info", info))
            finish()
        }
    }

    companion object {
        /**
         * Uses the launcher rather than startActivity so the 666 result comes back to the caller's
         * registered callback.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(context, TaskCenterActivity::class.java))
        }
    }
}
