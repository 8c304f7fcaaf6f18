/*
 * Hosts a web checkout page for the product passed in the launching intent, and lets that page
 * drive native payment and page closing through a JavaScript bridge. onInitView styles the status
 * bar, wires the back button and calls setupAgentWeb, which loads the URL built by getPayUrl and
 * registers JsBridge under the name "android". Page scripts call the bridge to start Alipay or
 * WeChat payment, read user and product values, report results and close the page. These calls set
 * the shared resultCode field, which closeCurrentPage returns through setResult, and a successful
 * payment also adds the product id to a disk-cached list. The lifecycle overrides pass pause,
 * resume and destroy on to AgentWeb.
 */
package com.dravovel.mobileirdc.ui.activity.web

import android.content.Context
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.AppDebugSettings
import com.dravovel.mobileirdc.app.utils.ClipboardHelper
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.ToolbarData
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.dravovel.mobileirdc.databinding.ActivityWebBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import org.json.JSONArray

class NewUserProductActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    companion object {

        const val EXTRA_PRODUCT_DATA = "product_data"

        const val REQUEST_CODE_LOGIN = 0x2a7
        const val REQUEST_CODE_PAY = 0x2a6

        const val STATE_ALI_PAY = 6
        const val STATE_ALI_PAY_RESULT = 7
        const val STATE_LOADING_DONE = 8
        const val STATE_PAY_CONFIRMED = 9
        const val STATE_PAY_SUCCESS = 10
        const val STATE_PAY_FAILED = 11
        const val STATE_PAY_CANCELLED = 12
        const val STATE_WECHAT_PAY = 5

        const val RESULT_PAY_SUCCESS = 10
        const val RESULT_PAY_FAILED = 11

        const val CLOSE_PAGE_CODE = 1

    }


    /**
     * Value handed to the caller when the page closes; it stays -1 unless a payment callback
     * changes it.
     */
    var resultCode: Int = -1
    /**
     * Null until setupAgentWeb runs from onInitView; the web client and lifecycle methods reach it
     * only through safe calls, so anything before that does nothing.
     */
    private var agentWeb: AgentWeb? = null

    private fun setupAgentWeb() {
        // The first URL comes from getPayUrl, so the product extra must already be in the intent;
        // later navigations go through webViewClient below.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                getBinding().webContainer,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(
                ContextCompat.getColor(
                    this,
                    android.R.color.holo_blue_light
                ), 3
            )
            .setWebViewClient(webViewClient)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(getPayUrl())
        // The bridge is added after go() has started the load; page scripts reach JsBridge through
        // the name "android".
        agentWeb?.let { web ->
            web.jsInterfaceHolder?.addJavaObject("android", JsBridge(this, web))
            web.webCreator?.webView?.let {
                it.overScrollMode = View.OVER_SCROLL_NEVER
            }
            web.agentWebSettings?.webSettings?.let {
                it.useWideViewPort = true
            }
        }
    }

    inner class JsBridge(private val context: Context, private val agent: AgentWeb) {

        /**
         * Bound to the main looper so that loadUrl and the delayed close run on the UI thread.
         */
        private val handler = Handler(Looper.getMainLooper())

        /**
         * 支付宝支付
         */
        @JavascriptInterface
        fun aliPay(payInfo: String) {
            logViewModel.reportPayState(STATE_ALI_PAY)
            LogUtils.d("aliPay: $payInfo")
            val task = PayTask(this@NewUserProductActivity)
            // The callback's returnUrl picks the branch. A non-empty one is treated as success and
            // loaded into the page. With an empty one, any result code other than "9000" shows a
            // failure toast, sets RESULT_PAY_FAILED and closes the page after 1000 ms.
            task.payInterceptorWithUrl(payInfo, true) {
                // Drops the "#/" that follows quickPay.html; for example "a/quickPay.html#/x"
                // becomes "a/quickPay.htmlx".
                val url = it.returnUrl.replace("quickPay.html#/", "quickPay.html")
                if (url.isNotEmpty()) {
                    logViewModel.reportPayState(STATE_PAY_CONFIRMED)
                    resultCode = STATE_PAY_SUCCESS
                    ToastUtils.showShort(R.string.pay_success)
                    eventViewModelLazy().notifyPaySuccess()
                    recordAlreadyPaidProduct()
                    // loadUrl has to run on the WebView's thread, so it is posted to the main
                    // looper.
                    handler.post {
                        agent.webCreator?.webView?.loadUrl(url)
                    }
                } else {
                    logViewModel.reportPayState(STATE_PAY_SUCCESS)
                    if (it.resultCode != "9000") {
                        ToastUtils.showShort(R.string.pay_failure)
                        resultCode = RESULT_PAY_FAILED
                        // Calls the bridge's own closeCurrentPage, so the delayed close returns
                        // the resultCode set just above.
                        handler.postDelayed({
                            closeCurrentPage(CLOSE_PAGE_CODE)
                        }, 1000)
                    }
                }
            }
        }

        /**
         * 微信支付
         */
        @JavascriptInterface
        fun weiXinPay(payInfo: String) {
            logViewModel.reportPayState(STATE_WECHAT_PAY)
            LogUtils.d("payInfo: $payInfo")
            // The Referer header is sent with the load of payInfo. When WeChat is not reported as
            // installed, only a toast is shown and nothing is loaded.
            val headers = HashMap<String, String>()
            headers["Referer"] = "http://merchant.example"
            if (AppDebugSettings.isWeChatInstalled()) {
                handler.post {
                    agent.webCreator?.webView?.loadUrl(payInfo, headers)
                }
            } else {
                ToastUtils.showShort("请先安装微信")
            }
        }

        // 关闭当前页面
        @JavascriptInterface
        fun closeCurrentPage(code: Int) {
            LogUtils.d("closeCurrentPage: $code")
            // Any other code is ignored and the page stays open.
            if (code == CLOSE_PAGE_CODE) {
                setResult(resultCode)
                finishAfterTransition()
            }
        }

        // 获取用户数据
        @JavascriptInterface
        fun getUserData(data: String): String {
            // Keys must match exactly. Unknown keys, and a missing product extra, both give an
            // empty string; for example "give_count" with a coin_count of 5 returns "5".
            return when (data) {
                "userid" -> {
                    // Reads the user info parcelable that is cached on disk under user_info_data.
                    val userInfoData = CacheDiskStaticUtils.getParcelable("user_info_data", PreferenceStore.getUserInfoType())
                    userInfoData.userId
                }
                "token" -> {
                    Config.getToken()
                }
                "give_count" -> {
                    intent?.getParcelableExtra<ProductData>(EXTRA_PRODUCT_DATA)?.let { it.coin_count.toString() } ?: ""
                }
                "product_price" -> {
                    intent?.getParcelableExtra<ProductData>(EXTRA_PRODUCT_DATA)?.let { it.product_price.toString() } ?: ""
                }
                else -> {
                    ""
                }
            }
        }

        // 复制文字
        @JavascriptInterface
        fun copyText(copyText: String) {
            ClipboardHelper.copy(copyText)
            ToastUtils.showShort("复制成功")
        }

        // 支付结果
        @JavascriptInterface
        fun payResult(resultCode: Int) {
            // Only 1 counts as success. Every other value sets RESULT_PAY_FAILED and shows a
            // failure toast.
            if (resultCode == 1) {
                logViewModel.reportPayState(STATE_PAY_FAILED)
                recordAlreadyPaidProduct()
                eventViewModelLazy().notifyPaySuccess()
                ToastUtils.showShort(R.string.pay_success)
                this@NewUserProductActivity.resultCode = RESULT_PAY_SUCCESS
            } else {
                logViewModel.reportPayState(STATE_PAY_CANCELLED)
                this@NewUserProductActivity.resultCode = RESULT_PAY_FAILED
                ToastUtils.showShort(R.string.pay_failure)
            }
        }

    }

    /**
     * Adds the product id to a JSON array cached on disk under product_already_pay_success,
     * starting from an empty array when none is cached. The id is skipped when App's current
     * product data has the same id. Ids are not checked for duplicates, so each repeated success
     * adds the id again. Without the product extra, nothing happens.
     */
    private fun recordAlreadyPaidProduct() {
        val key = "product_already_pay_success"
        val jsonArray = JSONArray()
        val arr = CacheDiskStaticUtils.getJSONArray(key, jsonArray)
        val product = intent?.getParcelableExtra<ProductData>(EXTRA_PRODUCT_DATA)
        product?.let {
            val userInfo = App.instance.getProductDataValue()
            if (userInfo != null) {
                if (userInfo.id != it.id) {
                    arr.put(it.id)
                    CacheDiskStaticUtils.put(key, arr)
                }
            } else {
                arr.put(it.id)
                CacheDiskStaticUtils.put(key, arr)
            }
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Any SSL error cancels the load instead of going on with it.
            handler?.cancel()
        }

        // This version tests getPayUrl, not the requested URL. While the pay URL contains the
        // vendor host, every navigation is replaced by a reload of the pay URL with the stored
        // token added, and returning true stops the original request.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return if (getPayUrl().contains("http://www.vendor.example")) {
                // Joined with "&" because the product URL already has a query; for example
                // "...?product_id=3&give_count=5&product_price=9" gains "&token=abc".
                val url = "${getPayUrl()}&token=${SPStaticUtils.getString("token")}"
                agentWeb?.webCreator?.webView?.let {
                    it.loadUrl(url)
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // This older String version tests the requested url itself; a null url counts as empty
            // and falls through to the default handling.
            return if ((url ?: "").contains("http://www.vendor.example")) {
                val finalUrl = "$url&token=${SPStaticUtils.getString("token")}"
                agentWeb?.webCreator?.webView?.let {
                    it.loadUrl(finalUrl)
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initToolbar() {
        super.initToolbar()
        getBinding().setToolbarData(
            ToolbarData(
                getString(R.string.recharge_online),
                Color.BLACK,
                Color.WHITE
            )
        )
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // ImmersionBar places the title bar below the status bar and uses dark status icons;
        // setupAgentWeb runs last, once the binding views exist.
        ImmersionBar.with(this).apply {
            titleBar(getBinding().titleBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        getBinding().backButton.setOnClickListener {
            finish()
        }
        setupAgentWeb()
    }

    /**
     * Without the product extra, the fixed vendor URL is returned. With it, id 3, coin_count 5 and
     * product_price 9 give NEW_USER_PRODUCT_URL?product_id=3&give_count=5&product_price=9.
     */
    private fun getPayUrl(): String {
        val url = "http://www.vendor.example/"
        intent?.getParcelableExtra<ProductData>(EXTRA_PRODUCT_DATA)?.let {
            return "${ApiConstants.NEW_USER_PRODUCT_URL}?product_id=${it.id}&give_count=${it.coin_count}&product_price=${it.product_price}"
        }
        return url
    }

    override fun onDestroy() {
        super.onDestroy()
        // The web cache is cleared before AgentWeb's own teardown.
        agentWeb?.let {
            it.clearWebCache()
            it.webLifeCycle.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the WebView in step with the activity's pause and resume; a null agentWeb skips
        // this.
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

}
