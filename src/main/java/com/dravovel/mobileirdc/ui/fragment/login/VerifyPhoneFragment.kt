package com.dravovel.mobileirdc.ui.fragment.login

import android.os.Bundle
import android.view.View
import com.dravovel.mobileirdc.R

/** The one-key page: the carrier's one-key sign-in is not here, so it leads to the phone login. */
open class VerifyPhoneFragment : LoginPageFragment(R.layout.fragment_login_verify) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_other_phone).setOnClickListener { navigator.showPhoneLoginPage() }
    }
}
