/*
 * Shows the authentication outcome chosen by isSuccess and closes when its button is pressed.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

/** The outcome of real-name authentication; its button closes it. */
class AuthenticationResultDialog(context: Context, private val isSuccess: Boolean) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        // The icon's selected state tells its drawable which outcome to show.
        findViewById<ImageView>(R.id.iv_result).isSelected = isSuccess
        findViewById<TextView>(R.id.tv_result).text =
            if (isSuccess) "实名认证成功" else "您的身份信息已绑定其他账号，请修改后再认证"
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId() = R.layout.dialog_authentication_result
}
