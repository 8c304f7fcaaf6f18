package com.dravovel.mobileirdc.ui.dialog

import android.app.AlertDialog
import android.content.Context

/** Tells the user that teenager mode is on; confirming goes on to where it can be turned off. */
object TeenagersDialog {

    interface Callback {
        fun onConfirm()
    }

    fun show(context: Context, callback: Callback) {
        AlertDialog.Builder(context)
            .setMessage("青少年模式已开启，游戏功能暂不可用")
            .setPositiveButton("去关闭") { _, _ -> callback.onConfirm() }
            .setNegativeButton("我知道了", null)
            .show()
    }
}
