/*
 * Builds the login pager's pages by position and gives each page the shared navigator, which the
 * pages use to move to another page or close the login flow. The page count comes from the
 * navigator's fragment-name list, not from the four cases below.
 */
package com.dravovel.mobileirdc.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravovel.mobileirdc.ui.dialog.LoginNavigator
import com.dravovel.mobileirdc.ui.fragment.login.AutoLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.BindPhoneFragment
import com.dravovel.mobileirdc.ui.fragment.login.LoginPageFragment
import com.dravovel.mobileirdc.ui.fragment.login.PhoneLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.VerifyPhoneFragment

/** The login pages in the order of the navigator's fragment names: verify, phone login, bind phone, auto login. */
class LoginViewPage2Adapter(
    private val navigator: LoginNavigator,
    val showPageCode: Int,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    /**
     * With more names than cases, every position from 3 on gets an auto-login page; with six
     * names, positions 3, 4 and 5 all do.
     */
    override fun getItemCount() = navigator.getInternalFragmentNames().size

    override fun createFragment(position: Int): Fragment {
        val page: LoginPageFragment = when (position) {
            0 -> VerifyPhoneFragment()
            1 -> PhoneLoginFragment()
            2 -> BindPhoneFragment()
            else -> AutoLoginFragment()
        }
        // A newly created fragment has no other route to the navigator, so it is set on every page
        // here.
        return page.also { it.navigator = navigator }
    }
}
