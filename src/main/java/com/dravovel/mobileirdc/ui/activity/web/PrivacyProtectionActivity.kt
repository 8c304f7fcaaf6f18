/*
 * Shows the privacy agreement page, whose address comes from the string resource secret_url, in an
 * AgentWeb view under the shared web layout's title bar. A nested WebViewClient cancels loads that
 * hit certificate errors and lets the WebView follow every link itself. The view is built in
 * onInitView and stored in agentWeb, and the activity passes pause, resume and destroy on to its
 * lifecycle. Other screens open it through start().
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest

/**
 * 保护隐私协议
 */
class PrivacyProtectionActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {


    /**
     * Stays null until initAgentWeb stores the built view, so the lifecycle callbacks use
     * null-checked calls.
     */
    private var agentWeb : AgentWeb? = null
    /**
     * Created with the activity and handed to the builder in initAgentWeb; as a nested class
     * rather than an inner one, it holds no reference to the activity.
     */
    private val webClient: WebViewClient = PrivacyProtectionWebClient()

    class PrivacyProtectionWebClient:WebViewClient(){
        // Cancels the load on any certificate error, so the page is not shown over that
        // connection.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }
        // Returning false from both overloads keeps every link inside this WebView; the String
        // overload is the one called below API 24, the request overload from API 24 on.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =false
    }

    private fun getPrivacyUrl(): String {
        return getString(R.string.secret_url)
    }

    @SensorsDataInstrumented
    private fun onBackClick (view : View){
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initAgentWeb() {

        // Starts loading the privacy URL at once; the result goes into the field only after the
        // settings below are applied.
        val agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)//设置进度条颜色与高度
            .setWebViewClient(webClient)
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(getPrivacyUrl())

        // Turns off overscroll effects and makes the page follow the width in its viewport meta
        // tag.
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true

        this.agentWeb = agentWeb

    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarData = ToolbarData(
            getString(R.string.privacy_protection_agreement),
            Color.BLACK,
            Color.WHITE
        )
    }

    override fun onInitView(savedInstanceState: Bundle?) {

            // Offsets the title bar below the status bar and asks for dark status-bar text.
            ImmersionBar.with(this)
                .titleBar(binding.titleBar)
                .statusBarDarkFont(true,0.2f)
                .init()

        // Sets the activity title, separate from the toolbarData given in setupToolbar.
        title = "保护隐私协议"
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        initAgentWeb()
    }

    override fun getLayoutId(): Int = R.layout.activity_web


    /**
     * Only the web lifecycle is destroyed here; the web cache is not cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        agentWeb?.let { it.webLifeCycle.onDestroy() }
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

     companion object {
        /**
         * Opens the screen from any Context with no extras; the page address always comes from
         * resources.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyProtectionActivity::class.java))
        }
    }

}
