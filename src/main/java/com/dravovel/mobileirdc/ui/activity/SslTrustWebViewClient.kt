/*
 * Handles certificate errors and navigation for the WebView in InformationDetailsActivity. Any SSL
 * error cancels the load, and both shouldOverrideUrlLoading overloads return false, so the WebView
 * opens every link itself.
 */
package com.dravovel.mobileirdc.ui.activity

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.just.agentweb.WebViewClient

class SslTrustWebViewClient : WebViewClient() {

    override fun onReceivedSslError(
        webView: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Pages whose certificate fails validation are not loaded
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(
        webView: WebView,
        webResourceRequest: WebResourceRequest
    ): Boolean {
        return false
    }

    /**
     * The URL-string overload gives the same answer as the request-based one.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return false
    }
}
