package com.dravovel.mobileirdc.ui.fragment.login

/** The automatic sign-in page: like the one-key page, it leads to the phone login. */
class AutoLoginFragment : VerifyPhoneFragment()
