/*
 * Shows a bottom share sheet that hands a chosen share target to a ShareListener or copies a link
 * to the clipboard. bindViews, run from initPopupContent, gives the title, the option labels and
 * the cancel text one typeface and sends the five icons plus the cancel text to onClick. A share
 * click reports the target's enum name, checks that the target's app is installed, and then either
 * calls onShareSelected directly for the WEIXIN targets or, for QQ and QZONE, only after a STORAGE
 * permission grant. Copy and cancel both close the sheet, and dismiss() drops the listener.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.ClipboardHelper
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.lxj.xpopup.core.BottomPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @Description  类描述:分享界面
 */
class ShareDialog : BottomPopupView, View.OnClickListener {
    /**
     * onShareAction gets the clicked target's enum name, or "copy", on every share or copy click;
     * onShareSelected gets the target only when it can actually be shared.
     */
    interface ShareListener {
        fun onShareSelected(shareMedia: SHARE_MEDIA)
        fun onShareAction(action: String)
    }

    /**
     * Null when built with the one-argument constructor; every listener call below is then
     * skipped, but toasts and copying still happen.
     */
    private var shareListener: ShareListener? = null
    /**
     * ApiConstants.SHARE_URL unless the three-argument constructor supplies another value; only
     * the copy branch reads it.
     */
    private var url = ApiConstants.SHARE_URL

    constructor(context: Context) : super(context)

    constructor(context: Context, shareListener: ShareListener) : this(context) {
        this.shareListener = shareListener
    }

    constructor(context: Context, shareListener: ShareListener, url: String) : this(context) {
        this.shareListener = shareListener
        this.url = url
    }

    /**
     * bindViews looks up its ids in this layout, including text_cancel, so each of them must be
     * present.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    /**
     * Views are looked up only after super.initPopupContent() has run, so the popup content exists
     * first.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        bindViews()
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after super.dismiss(), so a permission result that arrives later reaches no
        // listener.
        shareListener = null
    }

    private fun bindViews() {
        val textTitle = findViewById<TextView>(R.id.text_title)
        val tvWeiXinFriend = findViewById<TextView>(R.id.text_wei_xin_friend)
        val tvWeiXinMoments = findViewById<TextView>(R.id.text_wei_xin_moments)
        val tvQQWeiXin = findViewById<TextView>(R.id.text_wei_xin_qq)
        val tvQQZone = findViewById<TextView>(R.id.text_qq_zone)
        val tvCopyUrl = findViewById<TextView>(R.id.text_copy_url)
        // Unlike the other labels, the cancel text is both styled and clickable, acting as the
        // cancel button.
        val tvCancel = findViewById<TextView>(R.id.text_cancel)
        val imageWeiXinFriend = findViewById<View>(R.id.image_wei_xin_friend)
        val imageWeiXinMoments = findViewById<View>(R.id.image_wei_xin_moments)
        val imageQQWeiXin = findViewById<View>(R.id.image_qq)
        val imageQQZone = findViewById<View>(R.id.image_qq_zone)
        val imageCopyUrl = findViewById<View>(R.id.image_copy_url)

        // The same Typeface object is applied to all seven text views.
        val typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        textTitle.typeface = typeface
        tvWeiXinFriend.typeface = typeface
        tvWeiXinMoments.typeface = typeface
        tvQQWeiXin.typeface = typeface
        tvQQZone.typeface = typeface
        tvCopyUrl.typeface = typeface
        tvCancel.typeface = typeface

        imageWeiXinFriend.setOnClickListener(this)
        imageWeiXinMoments.setOnClickListener(this)
        imageQQWeiXin.setOnClickListener(this)
        imageQQZone.setOnClickListener(this)
        imageCopyUrl.setOnClickListener(this)
        tvCancel.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // A null view gives a null id and falls through every branch to the tracking call.
        when (view?.id) {
            R.id.image_wei_xin_friend -> {
                // The action is reported before the install check, so it is sent even when only
                // the install toast follows.
                shareListener?.onShareAction(SHARE_MEDIA.WEIXIN.name)
                // Both WEIXIN targets check the com.tencent.mm package and skip any permission
                // request.
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    shareListener?.onShareSelected(SHARE_MEDIA.WEIXIN)
                } else {
                    ToastUtils.showShort(R.string.please_install_weixin)
                }
            }

            R.id.image_wei_xin_moments -> {
                shareListener?.onShareAction(SHARE_MEDIA.WEIXIN_CIRCLE.name)
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    shareListener?.onShareSelected(SHARE_MEDIA.WEIXIN_CIRCLE)
                } else {
                    ToastUtils.showShort(R.string.please_install_weixin)
                }
            }

            R.id.image_qq -> {
                shareListener?.onShareAction(SHARE_MEDIA.QQ.name)
                // Both QQ targets check the com.tencent.mobileqq package, then wait for the
                // storage permission result before onShareSelected is called.
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    shareWithStoragePermission(SHARE_MEDIA.QQ)
                } else {
                    ToastUtils.showShort(R.string.please_install_qq)
                }
            }

            R.id.image_qq_zone -> {
                shareListener?.onShareAction(SHARE_MEDIA.QZONE.name)
                if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                    shareWithStoragePermission(SHARE_MEDIA.QZONE)
                } else {
                    ToastUtils.showShort(R.string.please_install_qq)
                }
            }

            R.id.image_copy_url -> {
                // The URL is copied before the listener is told, so the clipboard already holds it
                // when onShareAction("copy") runs.
                ClipboardHelper.copyText(url)
                shareListener?.onShareAction("copy")
                ToastUtils.showShort(R.string.copy_success)
                // Copying ends with dismiss(), after the action is reported and the toast is shown.
                dismiss()
            }

            R.id.text_cancel -> {
                dismiss()
            }
        }
        // Runs after every branch, including copy and cancel, which have already called dismiss().
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Asks for the STORAGE group; a rationale request is answered by proceedPermissionRequest,
     * which continues at once with no explanation shown.
     */
    private fun shareWithStoragePermission(shareMedia: SHARE_MEDIA) {
        PermissionUtils.permission("STORAGE")
            .rationale { activity: UtilsTransActivity?, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest ->
                proceedPermissionRequest(activity!!, shouldRequest)
            }.callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    // Calls whatever listener is still set when the result arrives, with the
                    // shareMedia captured for this request.
                    shareListener?.onShareSelected(shareMedia)
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>, permissionsDenied: List<String>
                ) {
                    // The same toast follows either kind of denial, and no listener method is
                    // called.
                    ToastUtils.showShort("没有存储权限，分享失败")
                }
            }).request()
    }

    companion object {
        private fun proceedPermissionRequest(
            activity: UtilsTransActivity,
            shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
        ) {
            // again(true) continues the request so the system prompt is shown.
            shouldRequest.again(true)
        }
    }
}
