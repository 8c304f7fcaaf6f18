package com.dravovel.mobileirdc.ui.fragment.login

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.repository.Result2
import com.dravovel.mobileirdc.repository.client.UserLoginClient
import com.dravovel.mobileirdc.ui.dialog.LoginNavigator
import kotlinx.coroutines.launch

/** A page of the login sheet: moves through the sheet's navigator and ends a sign-in the same way. */
abstract class LoginPageFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    lateinit var navigator: LoginNavigator

    /** Keeps the token, learns the user, reports the sign-up to the channel and opens the main screen. */
    protected fun onLoginResult(account: String, result: Result2<LoginData>) {
        val token = result.data?.token ?: return ToastUtils.showShort(result.errorMessage)
        App.instance.getAppViewModel().saveLoginInfo(account, token)
        lifecycleScope.launch {
            UserLoginClient.getInstance().getUserInfoData().data?.let {
                App.instance.updateUserInfo(it)
                App.instance.channelCallback.register(it.getUserId(), token)
            }
            navigator.launchMainActivity()
        }
    }
}
