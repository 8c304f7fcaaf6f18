/*
 * Shows the game service agreement page, whose address comes from the string resource serve_url,
 * in an AgentWeb view under the shared web layout's title bar. A nested WebViewClient cancels
 * loads that hit certificate errors and returns false for every link, so the WebView loads links
 * in place. onInitView styles the status bar, wires the back button and builds the view. The
 * stored AgentWeb then follows the activity through pause, resume and destroy, and start() opens
 * the screen.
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
 * 游戏服务协议
 */
class ServiceAgreementActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    /**
     * Null until initAgentWeb stores the built view, so the lifecycle callbacks use null-checked
     * calls and skip work before then.
     */
    private var agentWeb : AgentWeb? = null
    /**
     * Built along with the activity and passed to the builder in initAgentWeb; being a nested
     * class, it keeps no reference to the activity.
     */
    private val webClient: WebViewClient = ServiceAgreementWebClient()

    class ServiceAgreementWebClient:WebViewClient(){
        // Cancels on any certificate error, so the page is not loaded over that connection.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }
        // Both overloads return false, so links open inside this WebView; the String overload is
        // called below API 24, the request overload from API 24 on.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =false
    }

    private fun getServiceUrl(): String {
        return getString(R.string.serve_url)
    }

    @SensorsDataInstrumented
    private fun onBackClick (view : View){
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun initAgentWeb() {

        // Starts loading the service URL right away; the value is stored in the field only after
        // the settings below are applied.
        val agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)//设置进度条颜色与高度
            .setWebViewClient(webClient)
            .interceptUnkownUrl() //拦截找不到相关页面的Scheme
            .createAgentWeb()
            .ready()
            .go(getServiceUrl())


        // Disables overscroll effects and makes the page lay out at the width in its viewport meta
        // tag.
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true

        this.agentWeb = agentWeb

    }

    override fun setupToolbar() {
        super.setupToolbar()
        binding.toolbarData = ToolbarData(
            getString(R.string.game_service_agreement),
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


        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        // Called last, once the status bar and back button are set up.
        initAgentWeb()
    }

    override fun getLayoutId(): Int = R.layout.activity_web


    override fun onDestroy() {
        super.onDestroy()
        // Only the AgentWeb lifecycle is destroyed here; the web cache is left in place.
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
            context.startActivity(Intent(context, ServiceAgreementActivity::class.java))
        }
    }



}
