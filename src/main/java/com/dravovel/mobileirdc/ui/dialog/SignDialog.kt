package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.event.AppViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/** The daily sign-in dialog over the sign data; its days and rewards come with the start-up dialog chain. */
class SignDialog(
    context: Context,
    private val signData: NewSignData,
    private val appViewModel: AppViewModel,
    private val owner: LifecycleOwner
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_sign1

    companion object {
        /** Shows a sign-in dialog and gives it back. */
        fun getInstance(context: Context, signData: NewSignData, appViewModel: AppViewModel, owner: LifecycleOwner): SignDialog? =
            XPopup.Builder(context).asCustom(SignDialog(context, signData, appViewModel, owner)).show() as SignDialog
    }
}
