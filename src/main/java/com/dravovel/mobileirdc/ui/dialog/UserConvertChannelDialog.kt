package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.UserConvertConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/** The notice that moves the user over to another channel of the app. */
class UserConvertChannelDialog(context: Context, private val config: UserConvertConfig) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_user_convert_channel

    companion object {
        /** Shows the notice; onDismiss runs when it closes. */
        fun showDialog(context: Context, config: UserConvertConfig, onDismiss: () -> Unit) {
            XPopup.Builder(context).setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) = onDismiss()
            }).asCustom(UserConvertChannelDialog(context, config)).show()
        }
    }
}
