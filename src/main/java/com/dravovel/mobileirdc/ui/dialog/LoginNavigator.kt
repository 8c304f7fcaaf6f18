package com.dravovel.mobileirdc.ui.dialog

/** What the login pages ask of the sheet that hosts them: another page, the main screen, closing. */
interface LoginNavigator {
    fun launchMainActivity()
    fun showVerifyPhonePage()
    fun showPhoneLoginPage()
    fun showBindPhonePage(openIdStr: String)
    fun getOpenIdStr(): String
    fun close()
    fun getInternalFragmentNames(): MutableList<String>
}
