// Stands in for AgentWeb (com.just.agentweb, not served): a plain WebView put into the given parent that loads the page.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

open class WebViewClient : android.webkit.WebViewClient()

class WebCreator(val webView: WebView)

class AgentWebSettings(val webSettings: WebSettings)

class WebLifeCycle(private val webView: WebView) {
    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}

class JsInterfaceHolder(private val webView: WebView) {
    @SuppressLint("JavascriptInterface")
    fun addJavaObject(name: String, obj: Any): JsInterfaceHolder {
        webView.addJavascriptInterface(obj, name)
        return this
    }
}

class PreAgentWeb(private val agentWeb: AgentWeb) {
    fun ready() = this

    fun go(url: String?): AgentWeb {
        if (url != null) agentWeb.webCreator.webView.loadUrl(url)
        return agentWeb
    }
}

class AgentWeb private constructor(webView: WebView) {
    val webCreator = WebCreator(webView)
    val agentWebSettings = AgentWebSettings(webView.settings)
    val webLifeCycle = WebLifeCycle(webView)
    val jsInterfaceHolder = JsInterfaceHolder(webView)

    fun clearWebCache() = webCreator.webView.clearCache(true)

    class AgentBuilder(private val activity: Activity) {
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) =
            CommonBuilder(activity, parent, layoutParams)
    }

    class CommonBuilder(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        private var client: android.webkit.WebViewClient? = null

        /**
         * The real AgentWeb draws a progress bar of this colour and height over the page while it
         * loads; this stub ignores both values and shows no indicator.
         */
        fun useDefaultIndicator(color: Int, height: Int) = this

        fun setWebViewClient(webViewClient: WebViewClient?) = apply { client = webViewClient }

        fun interceptUnkownUrl() = this

        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): PreAgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            client?.let { webView.webViewClient = it }
            parent.addView(webView, layoutParams)
            return PreAgentWeb(AgentWeb(webView))
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)
    }
}
