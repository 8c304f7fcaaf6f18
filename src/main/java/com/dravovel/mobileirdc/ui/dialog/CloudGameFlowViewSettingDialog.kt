package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.lxj.xpopup.OooO0O0_2.OooO0O0_3
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import o000oo0.OooOo00_2

@SuppressLint("ViewConstructor")
class CloudGameFlowViewSettingDialog(context: Context, private val cloudGameFlowViewSettingDialogListener: FlowViewSettingListener) : CenterPopupView(context) {
    override fun Oooo00O() {
        super.Oooo00O()
        val ivFloatView = findViewById<ImageView>(R.id.iv_float_view_center)
        // The picture depends only on whether a user record exists in the local database, not on
        // any field of it.
        if (AppDatabase.getInstance().user()
                        .user != null) {
            ivFloatView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.img_cloud_game_flow_view))
        } else {
            ivFloatView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.img_cloud_pc_flow_view))
        }
        findViewById<View>(R.id.btn_open_float_view).setOnClickListener {
            if (!PermissionUtils.checkPermission(context)) {
                // The cast requires the dialog to be built with an Activity context; any other
                // Context throws ClassCastException here.
                PermissionUtils.requestPermission(context as Activity, object : OnPermissionResult {
                    override fun permissionResult(isOpen: Boolean) {
                        // The listener is told to open the float view only after permission is
                        // granted, and only after OooOo0() has run.
                        if (isOpen) {
                            OooOo0()
                            cloudGameFlowViewSettingDialogListener.onOpenFloatView()
                        } else {
                            ToastUtils.OoooOOO("没有权限开启悬浮窗")
                        }
                    }
                })
            }
        }
        findViewById<View>(R.id.btn_cancel_queue).setOnClickListener {
            OooOo0()
            cloudGameFlowViewSettingDialogListener.onCancelQueue()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_cloud_game_flow_view_setting

    interface FlowViewSettingListener {
        fun onOpenFloatView()
        fun onCancelQueue()
    }

    companion object {
        fun show(
                context: Context,
                cloudGameFlowViewSettingDialogListener: FlowViewSettingListener,
                onDismiss: () -> Unit
        ): CloudGameFlowViewSettingDialog {
            val popupView = OooO0O0_3(context).Oooo0oO(false).Oooo0oo(false)
                    .o00Ooo(PopupAnimation.NoAnimation)
                    .o00oO0O(object : OooOo00_2() {
                        override fun OooO0oo(popupView: BasePopupView?) {
                            onDismiss.invoke()
                        }
                    })
                    .OooOOo(CloudGameFlowViewSettingDialog(context, cloudGameFlowViewSettingDialogListener)).OoooO00()
            // The cast holds only if OoooO00() returns the same dialog passed to OooOOo; anything
            // else throws ClassCastException.
            return popupView as CloudGameFlowViewSettingDialog
        }
    }
}
