/*
 * Reads the phone and code fields at tap time, then sends an SMS code or signs in within the
 * fragment's lifecycle scope, passing the sign-in result to onLoginResult. Subclasses change only
 * how the phone and code are checked.
 */
package com.dravovel.mobileirdc.ui.fragment.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.model.bean.LoginData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.repository.Result2
import com.dravovel.mobileirdc.repository.SmsRepositoryImpl
import com.dravovel.mobileirdc.repository.client.UserLoginClient
import kotlinx.coroutines.launch

/** Sign-in by phone: a code is sent by SMS to the phone typed, then phone and code sign the user in. */
open class PhoneLoginFragment : LoginPageFragment(R.layout.fragment_login_phone) {

    /**
     * BindPhoneFragment overrides this to bind the phone instead.
     */
    protected open suspend fun login(phone: String, code: String): Result2<LoginData> =
        UserLoginClient.getInstance().checkVerificationCode(phone, code, AppConfig.getChannel())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val phone = view.findViewById<EditText>(R.id.et_phone)
        val code = view.findViewById<EditText>(R.id.et_code)
        view.findViewById<View>(R.id.tv_get_code).setOnClickListener {
            lifecycleScope.launch {
                // A request that throws becomes null, which the check below treats as a failure
                // with the fallback network-error message; code 0 shows nothing.
                val sent = runCatching {
                    SmsRepositoryImpl(HttpRequestManger.getInstance(), AppDatabase.getInstance().userDao()).sendSms(phone.text.toString())
                }.getOrNull()
                if (sent?.code != 0) ToastUtils.showShort(sent?.message ?: "网络错误")
            }
        }
        view.findViewById<View>(R.id.tv_login).setOnClickListener {
            // A failed answer still goes to onLoginResult, which shows its message when no token
            // comes back.
            lifecycleScope.launch { onLoginResult(phone.text.toString(), login(phone.text.toString(), code.text.toString())) }
        }
    }
}
