package com.dravovel.mobileirdc.ui.dialog.common

import com.dravovel.mobileirdc.app.utils.Constants
import com.dravovel.mobileirdc.data.model.bean.WechatAliPayOrderBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.BusMutableLiveData
import com.dravovel.mobileirdc.event.PayEvent

/**
 * Hands the cloud pay popup's outcome to the advert flow's listener, tagged with the stored pay
 * state; a payment made closes the advert dialog and is posted on the app-wide view model.
 */
open class CommonPopupCallback(
    private val listener: PayDialogHelper.PayEventListener,
    private val dialog: AdvertCommonDialog?,
    private val viewModel: AppViewModel
) : PayDismissCallback() {
    override fun onResult(payType: Int, code: Int, errorCode: Int) {
        listener.onPayEvent(PayDialogHelper.PayState.payState, code, payType, code, errorCode)
    }

    override fun onPaySuccess() {
        dialog?.dismissDialog()
        viewModel.appViewModel.postValue(
            BusMutableLiveData(PayEvent(Constants.PAY_SUCCESS_STATUS, "", null, WechatAliPayOrderBean()))
        )
    }
}
