/*
 * Shows the free-night web page in an AgentWeb view under a styled title bar and lets the page
 * call back through a JavaScript object named android. The web client records each main-frame URL
 * in currentPageUrl. Before handing out the token or user id, the bridge checks that URL's scheme
 * and host against the free-night address. A payment request from the page opens CloudPayActivity
 * for a result, and a success result reloads the free-night page. Pause, resume and destroy are
 * passed on to the web view's lifecycle.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import android.net.http.SslError
import android.webkit.SslErrorHandler

/**
 * 玩夜
 */
class PlayNightActivity: BaseActivity<EmptyViewModel, ActivityWebBinding>() {


    /**
     * Stays null until initAgentWeb finishes, so the lifecycle callbacks and onActivityResult use
     * null-checked calls and do nothing before then.
     */
    private var agentWeb : AgentWeb? = null

    /**
     * Main-frame URL last reported by the web client, read from the JavaScript bridge thread.
     */
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Compares only the scheme and host of the last reported URL with those of getFreeNightUrl;
     * path, query, fragment and port are ignored. Any page on that host over https passes, while
     * an http page on the same host or any page on another host fails. Before the first page
     * starts, currentPageUrl is null and the result is false.
     */
    private fun isTrustedPage(): Boolean {
        val trusted = Uri.parse(getFreeNightUrl())
        val current = Uri.parse(currentPageUrl ?: return false)
        return current.scheme == trusted.scheme && current.host == trusted.host
    }

    private fun getFreeNightUrl(): String {
      return "https://h5.cloudpc.cn/h5Android/index.html#/freeNight"
    }

    /**
     * Closes the screen first, then reports the click to the analytics helper; the annotation
     * marks the method for that SDK's click tracking.
     */
    @SensorsDataInstrumented
    private fun onBackClick (view : View){
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initAgentWeb() {

        // This local shadows the field: it is built, starts loading the free-night URL, and gets
        // the bridge and settings before being stored in the field at the end.
        val agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)//设置进度条颜色与高度
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .setWebViewClient(PlayNightWebClient())
            .createAgentWeb()
            .ready()
            .go(getFreeNightUrl())

        // Registers the bridge under the name android, so page scripts reach it as
        // window.android.getUserData(key) and window.android.toCloudPay().
        agentWeb?.jsInterfaceHolder?.addJavaObject("android", JsBridge(this,agentWeb))
        // Turns off overscroll effects; wide viewport makes the page follow the width in its
        // viewport meta tag.
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true

        this.agentWeb = agentWeb

    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarData = ToolbarData(
            getString(R.string.play_night),
            Color.BLACK,
            Color.WHITE
        )
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        val immersionBar = ImmersionBar.with(this)

        // Offsets the title bar below the status bar so it is not drawn underneath it.
        immersionBar.titleBar(binding.titleBar).init()

        binding.titleText.apply {
            setTextColor(ContextCompat.getColor(this@PlayNightActivity,R.color.white))
            typeface = Typeface.create("PingFangTC-Medium, sans-serif;",
                Typeface.NORMAL) }
        binding.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_2e3141))
        binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.white))
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        initAgentWeb()
    }

    override fun getLayoutId(): Int = R.layout.activity_web


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return to the REQUEST_CLOUD_PAY launch with result code 11 reloads the page; a
        // cancel or any other code leaves the current page as it is.
        if (requestCode == REQUEST_CLOUD_PAY && resultCode == RESULT_PAY_SUCCESS) {
            agentWeb?.webCreator?.webView?.apply {
                val url = getFreeNightUrl()
                loadUrl(url)
                // Passes the same WebView and URL to the analytics helper, alongside the manual
                // load.
                SensorsDataAutoTrackHelper.loadUrl2(this,url)
            }
        }
    }

    /**
     * super runs first; then the web cache is cleared and the AgentWeb lifecycle is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.let {
            it.clearWebCache()
            it.webLifeCycle.onDestroy()
        }
    }

    /**
     * Keeps the web view paused and resumed in step with the activity.
     */
    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    /**
     * JavascriptInterface methods run on the WebView's own JavaScript thread, not the main thread,
     * which is why currentPageUrl is volatile.
     */
    inner class JsBridge (private val context: Context, private val agent:AgentWeb){

        /**
         * 公共参数 传给H5
         */
        @JavascriptInterface
        fun getUserData(data: String): String {
            // Unknown keys get the empty string rather than null, so the page always receives a
            // String. Pages outside the free-night origin also get the empty string.
            var userData = ""
            // Checked on every call, because the page in the view can navigate to another host
            // while the bridge stays attached.
            if (!isTrustedPage()) {
                return userData
            }
            // Keys match exactly and case-sensitively, so "token" and "userid" are answered and
            // "userId" gets the empty string.
            when (data) {
                "token" -> {
                    userData = Config.token
                }
                "userid" -> {
                    // Reads the user-info object cached on disk under user_info_data and returns
                    // its user id.
                    val kv = CacheDiskStaticUtils.getParcelable(
                        "user_info_data",
                        PreferenceStore.Instance.userInfoCache()
                    )
                    userData = kv.getUserId()
                }
            }
            return userData;
        }

        /**
         * 去算力支付
         */
        @JavascriptInterface
        fun toCloudPay() {
            // Launches the pay screen with source extra 8 and REQUEST_CLOUD_PAY, so
            // onActivityResult can tell this return apart and reload after payment.
            startActivityForResult(Intent(this@PlayNightActivity,CloudPayActivity::class.java).apply{
                putExtra("source",8)
            },REQUEST_CLOUD_PAY)
        }

    }

    /**
     * onPageStarted covers full page loads, and doUpdateVisitedHistory also covers history changes
     * without a new load, such as hash-route changes, so isTrustedPage always sees the latest
     * address.
     */
    inner class PlayNightWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            currentPageUrl = url
            super.onPageStarted(view, url, favicon)
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            currentPageUrl = url
            super.doUpdateVisitedHistory(view, url, isReload)
        }
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Cancels the load on any certificate error, so the page is not shown over that
            // connection.
            handler?.cancel()
        }
    }

    /**
     * REQUEST_CLOUD_PAY tags the launch in toCloudPay; RESULT_PAY_SUCCESS is the result code
     * onActivityResult takes as a finished payment.
     */
    companion object {
        const val REQUEST_CLOUD_PAY = 0x0a
        const val RESULT_PAY_SUCCESS = 11
    }

}
