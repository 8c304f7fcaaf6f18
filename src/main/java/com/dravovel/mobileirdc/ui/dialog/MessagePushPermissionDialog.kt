/*
 * Asks the user to turn on push notifications in a transparent, non-full-screen dialog and logs
 * each step against the push-permission source kept in the app view model. initView attaches the
 * click handler and logs code 100. The close button clears the dialog-visible flag, logs 200 with
 * 1 and dismisses. The confirm button logs 200 with 2, opens the system settings and dismisses.
 * Each log is sent only when the source value is non-null.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.DialogMessagePushPermissionBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel
import com.umeng.socialize.utils.ContextUtil

class MessagePushPermissionDialog : BaseVmDialog<MyWalletViewModel, DialogMessagePushPermissionBinding>() {


    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_message_push_permission
    }

    override fun initView() {
        mDatabind.setClick(ClickListener())
        if (App.instance.getAppViewModel().getPushPermissionSource().value != null) {
            App.instance.getLogViewModel().sendPushLog("100", App.instance.getAppViewModel().getPushPermissionSource().value!!)
        }
    }

    /**
     * Tries the app notification settings screen first. If that throws, the same intent is reused
     * with its action and data switched to the app details screen, keeping the extras already
     * added. Both launches go through the host activity with request code 1916, so the result
     * returns to that activity, and nothing launches when the dialog has no activity.
     */
    private fun openSettings() {
        // 跳转到系统设置页面，去打开App通知权限
        var intent = Intent()
        val appInfo: ApplicationInfo = requireContext().applicationInfo
        try {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, ContextUtil.getPackageName())
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, appInfo.uid)
            intent.putExtra("app_package", ContextUtil.getPackageName())
            intent.putExtra("app_uid", appInfo.uid)
            // Stored just before the launch, and only on this first path, not in the fallback.
            App.instance.getAppViewModel().getNotificationSettingsTime().value = System.currentTimeMillis()
            activity?.startActivityForResult(intent, 1916)
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.putExtra("package", ContextUtil.getPackageName())
            intent.data = Uri.fromParts("package", ContextUtil.getPackageName(), null)
            activity?.startActivityForResult(intent, 1916)
        }
    }

    inner class ClickListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.message_push_permission_top_close -> {
                    App.instance.getAppViewModel().getPushPermissionDialogVisible().value = false
                    if (App.instance.getAppViewModel().getPushPermissionSource().value != null) {
                        App.instance.getLogViewModel().sendPushLog("200", App.instance.getAppViewModel().getPushPermissionSource().value!!, 1)
                    }
                    dismiss()
                }
                R.id.message_push_permission_confirm -> {
                    if (App.instance.getAppViewModel().getPushPermissionSource().value != null) {
                        App.instance.getLogViewModel().sendPushLog("200", App.instance.getAppViewModel().getPushPermissionSource().value!!, 2)
                    }
                    openSettings()
                    // Unlike the close button, this path leaves the dialog-visible flag unchanged.
                    dismiss()
                }
            }
        }
    }
}
