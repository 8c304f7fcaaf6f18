package com.dravovel.mobileirdc.ui.fragment.login

import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.repository.client.UserLoginClient
import com.dravovel.mobileirdc.ui.dialog.LoginDialog

/** Binds a phone to the WeChat account the sheet was given (its openId), signing the user in. */
class BindPhoneFragment : PhoneLoginFragment() {
    override suspend fun login(phone: String, code: String) = UserLoginClient.getInstance().bindPhone(
        phone, code, navigator.getOpenIdStr(), "", LoginDialog.LOGIN_CODE_ONE, LoginDialog.STATE_CODE_ONE, AppConfig.getChannel()
    )
}
