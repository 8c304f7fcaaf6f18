package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign

import android.content.Context
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** The start-up reminder that the user has not signed in today. */
class NotSignedTodayDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_not_signed_today

    companion object {
        fun show(context: Context) {
            XPopup.Builder(context).asCustom(NotSignedTodayDialog(context)).show()
        }
    }
}
