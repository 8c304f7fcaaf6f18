/*
 * Shows a web page, whose address comes in the "url" intent extra, inside an AgentWeb view, and
 * lets the user share a fixed link through the Umeng share SDK. initView styles the status bar
 * and, when the extra is present, builds the AgentWeb; the pause, resume and destroy overrides
 * pass those events on to it. The data-bound ActivityActions object opens a ShareDialog popup.
 * Picking a platform there calls shareWeb, and shareListener then reports the outcome and
 * dismisses the popup kept in popupView.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.dravovel.mobileirdc.databinding.ActivityInformationDetailsBinding
import com.dravovel.mobileirdc.ui.dialog.ShareDialog
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class InformationDetailsActivity :
    BaseActivity<InformationDetailsViewModel, ActivityInformationDetailsBinding>() {

    /**
     * Created only by loadUrl, so every later use goes through safe calls.
     */
    private var agentWeb: AgentWeb? = null
    /**
     * Kept so the shareListener callbacks can dismiss the popup once the platform reports back;
     * each showShareDialog call replaces it.
     */
    private var popupView: BasePopupView? = null

    /**
     * Created with the activity and given to AgentWeb in loadUrl; it cancels pages with
     * certificate errors and leaves link handling to the WebView.
     */
    private val webClient = SslTrustWebViewClient()

    override fun getLayoutId() = R.layout.activity_information_details

    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.titleBar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        // A missing extra leaves webContainer empty and agentWeb null.
        intent.getStringExtra("url")?.let { loadUrl(it) }
    }

    override fun initListener() {
        super.initListener()
        // A new ActivityActions instance is set on the binding each time initListener runs.
        binding.click = ActivityActions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to the Umeng share API so it can handle results from screens
        // it launched while sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // agentWeb stays null when no url was given, and the safe calls skip the web lifecycle then.
        agentWeb?.webLifeCycle?.onDestroy()
        UMShareAPI.get(this).release()
    }

    override fun onPause() {
        super.onPause()
        agentWeb?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        agentWeb?.webLifeCycle?.onResume()
    }

    private fun loadUrl(url: String) {
        // Places a WebView that fills webContainer, with a light-blue progress indicator of height
        // 3, installs webClient, intercepts unknown URLs and starts loading url at once.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(this, android.R.color.holo_blue_light), 3)
            .setWebViewClient(webClient)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url)
        // Applied after go(url) to the WebView that was already created: it turns off overscroll
        // and enables wide viewport.
        agentWeb?.webCreator?.webView?.overScrollMode = View.OVER_SCROLL_NEVER
        agentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true
    }

    inner class ActivityActions {
        fun onNoop1() {}
        fun onNoop2() {}
        fun close() {
            finish()
        }

        fun showShareDialog() {
            // Because dismissOnBackPressed is false, the back key does not close this popup; the
            // listener callbacks dismiss it.
            popupView =
                XPopup.Builder(this@InformationDetailsActivity).dismissOnBackPressed(false).asCustom(
                    ShareDialog(
                        this@InformationDetailsActivity,
                        object : ShareDialog.ShareListener {
                            override fun onShareSelected(shareMedia: SHARE_MEDIA) {
                                shareWeb(shareMedia)
                            }

                            override fun onShareAction(action: String) {
                                // Records the share action with a fixed category string through
                                // the inherited logViewModel.
                                logViewModel.recordShare(action, "资讯")
                            }
                        }
                    )
                )
            popupView?.show()
        }
    }

    private fun shareWeb(platform: SHARE_MEDIA) {
        // The shared link is always ApiConstants.SHARE_URL, not the page shown in the WebView.
        val web = UMWeb(ApiConstants.SHARE_URL)
        web.title = getString(R.string.user_share_title)
        web.thumb = UMImage(this, R.mipmap.icon_share)
        web.description = getString(R.string.user_share_description)
        // The outcome arrives later, through shareListener.
        ShareAction(this).withMedia(web).setPlatform(platform).setCallback(shareListener).share()
    }

    /**
     * Cancel, error and success each show a toast and dismiss popupView; onStart does nothing, so
     * the popup stays open while a share is in progress.
     */
    private val shareListener = object : UMShareListener {
        override fun onCancel(platform: SHARE_MEDIA?) {
            ToastUtils.showShort(R.string.share_cancel)
            popupView?.dismiss()
        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            ToastUtils.showShort(R.string.share_failed)
            popupView?.dismiss()
        }

        override fun onResult(platform: SHARE_MEDIA?) {
            ToastUtils.showShort(R.string.share_success)
            popupView?.dismiss()
        }

        override fun onStart(platform: SHARE_MEDIA?) {}
    }
}
