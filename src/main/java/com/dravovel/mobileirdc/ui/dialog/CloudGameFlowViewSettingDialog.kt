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
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.lzf.easyfloat.permission.PermissionUtils
import com.lxj.xpopup.interfaces.SimpleCallback

@SuppressLint("ViewConstructor")
class CloudGameFlowViewSettingDialog(context: Context, private val cloudGameFlowViewSettingDialogListener: FlowViewSettingListener) : CenterPopupView(context) {
    override fun initPopupContent() {
        super.initPopupContent()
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
                        // granted, and only after dismiss() has run.
                        if (isOpen) {
                            dismiss()
                            cloudGameFlowViewSettingDialogListener.onOpenFloatView()
                        } else {
                            ToastUtils.OoooOOO("没有权限开启悬浮窗")
                        }
                    }
                })
            }
        }
        findViewById<View>(R.id.btn_cancel_queue).setOnClickListener {
            dismiss()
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
            val popupView = XPopup.Builder(context).dismissOnTouchOutside(false).enableDrag(false)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onDismiss(popupView: BasePopupView?) {
                            onDismiss.invoke()
                        }
                    })
                    .asCustom(CloudGameFlowViewSettingDialog(context, cloudGameFlowViewSettingDialogListener)).show()
            // The cast holds only if show() returns the same dialog passed to asCustom; anything
            // else throws ClassCastException.
            return popupView as CloudGameFlowViewSettingDialog
        }
    }
}
