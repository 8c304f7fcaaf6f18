/*
 * Shows a centered share popup whose icons either hand a share target to a CloudShareListener or
 * copy a link to the clipboard. bindViews, run from initPopupContent, applies one typeface to the
 * labels and sends every icon and the cancel area to onClick. Each share click first reports the
 * target's enum name through onShareAction and then checks that the target's app is installed. The
 * two WEIXIN targets go straight to onShareSelected, while QQ and QZONE first pass a STORAGE
 * permission request and reach onShareSelected only on a grant. The listener is held only until
 * dismiss() clears it.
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
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * @Description  类描述:分享云计算
 */
class ShareCloudComputingDialog : CenterPopupView, View.OnClickListener {

    /**
     * Defaults to ApiConstants.SHARE_URL and is replaced only by the three-argument constructor;
     * only the copy branch reads it, so the listener never receives the URL itself.
     */
    private var url = ApiConstants.SHARE_URL
    /**
     * Stays null with the one-argument constructor, in which case every listener call below is
     * skipped while install checks, toasts and copying still run.
     */
    private var shareListener: CloudShareListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, shareListener: CloudShareListener) : this(context) {
        this.shareListener = shareListener
    }

    constructor(context: Context, shareListener: CloudShareListener, url: String) : this(context) {
        this.shareListener = shareListener
        this.url = url
    }

    /**
     * onShareAction receives the clicked target's enum name, or "copy", on every share or copy
     * click, even when the app is missing; onShareSelected receives the target only once its app
     * is installed and, for QQ and QZONE, storage access is granted.
     */
    interface CloudShareListener {
        fun onShareSelected(shareMedia: SHARE_MEDIA)
        fun onShareAction(action: String)
    }

    /**
     * Every id looked up in bindViews must exist in this layout; a missing one makes binding fail
     * with a null error.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_computing_share
    }

    /**
     * bindViews runs after super.initPopupContent(), so the lookups happen once the popup's
     * content is in place.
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
        val title :TextView = findViewById(R.id.text_title)
        val weiXinFriends :TextView = findViewById(R.id.text_wei_xin_friend)
        val weiXinCircle :TextView = findViewById(R.id.text_wei_xin_moments)
        val shareQQWindow :TextView = findViewById(R.id.text_wei_xin_qq)
        val shareQQZoneWindow :TextView = findViewById(R.id.text_qq_zone)
        val shareCopy :TextView = findViewById(R.id.text_copy_url)

        val weiXinFriendImage :View = findViewById(R.id.image_wei_xin_friend)
        val weiXinCircleImage :View = findViewById(R.id.image_wei_xin_moments)
        val shareQQImage :View = findViewById(R.id.image_qq)
        val shareQQZoneImage :View = findViewById(R.id.image_qq_zone)
        val shareCopyImage :View = findViewById(R.id.image_copy_url)
        val cancelView :View = findViewById(R.id.rl_cancel)

        // One Typeface instance is built and shared by the title and the five option labels.
        val typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)

        title.typeface = typeface
        weiXinFriends.typeface = typeface
        weiXinCircle.typeface = typeface
        shareQQWindow.typeface = typeface
        shareQQZoneWindow.typeface = typeface
        shareCopy.typeface = typeface

        // Clicks are bound to the icons and the cancel area only; the labels get no listener here.
        weiXinFriendImage.setOnClickListener(this)
        weiXinCircleImage.setOnClickListener(this)
        shareQQImage.setOnClickListener(this)
        shareQQZoneImage.setOnClickListener(this)
        shareCopyImage.setOnClickListener(this)
        cancelView.setOnClickListener(this)

    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // A null view yields a null id, which matches no branch, so only the tracking call at the
        // end runs.
        when (view?.id) {

            R.id.image_wei_xin_friend -> {
                // Reported before the install check, so the action is sent even when the toast is
                // shown instead of sharing.
                shareListener?.onShareAction(SHARE_MEDIA.WEIXIN.name)
                // The WEIXIN targets need no storage permission and call onShareSelected right
                // away.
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
                // QQ and QZONE go through shareWithStoragePermission, so onShareSelected for them
                // comes only from the permission callback.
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
                // The dialog stays open after copying. Here only rl_cancel calls dismiss().
                ClipboardHelper.copyText(url)
                shareListener?.onShareAction("copy")
                ToastUtils.showShort(R.string.copy_success)
            }

            R.id.rl_cancel ->{
                dismiss()
            }
        }
        // Runs after every branch, including cancel and the null-view case, so the click is
        // tracked even after dismiss().
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun shareWithStoragePermission(shareMedia: SHARE_MEDIA) {
        // Requests the STORAGE permission group; if the library asks for a rationale,
        // proceedPermissionRequest continues the request at once without showing any explanation.
        PermissionUtils.permission("STORAGE")
            .rationale { activity: UtilsTransActivity?, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest ->
                proceedPermissionRequest(activity!!, shouldRequest)
            }.callback(object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: List<String>) {
                    // Uses the shareMedia captured for this request, not the latest click.
                    shareListener?.onShareSelected(shareMedia)
                }

                override fun onDenied(
                    permissionsDeniedForever: List<String>, permissionsDenied: List<String>
                ) {
                    // Shown for both temporary and permanent denials; the share is dropped and the
                    // listener is not told.
                    ToastUtils.showShort("没有存储权限，分享失败")
                }
            }).request()
    }



    companion object {
        private fun proceedPermissionRequest(
            activity: UtilsTransActivity,
            shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
        ) {
            // again(true) lets the pending request go on to the system prompt.
            shouldRequest.again(true)
        }
    }
}
