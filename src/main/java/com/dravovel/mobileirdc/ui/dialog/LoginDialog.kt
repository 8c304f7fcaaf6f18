/*
 * Shows the login flow as a bottom popup that holds a ViewPager2 of login pages. create builds the
 * popup so it cannot be closed by outside touch, drag or the back key, and runs the caller's
 * callback once it is dismissed. onCreate passes this dialog to LoginViewPage2Adapter as its
 * LoginNavigator, and pages change only through the navigator methods. showBindPhonePage stores
 * the open id that getOpenIdStr later returns. launchMainActivity starts a fresh MainActivity task
 * and then dismisses the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.dravovel.mobileirdc.ui.adapter.LoginViewPage2Adapter
import com.dravovel.mobileirdc.ui.fragment.login.AutoLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.BindPhoneFragment
import com.dravovel.mobileirdc.ui.fragment.login.PhoneLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.VerifyPhoneFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

@SuppressLint("ViewConstructor")
class LoginDialog(
    context: Context,
    private val showPageCode: Int
) : BottomPopupView(context), LoginNavigator {

    /**
     * Assigned in onCreate, so calling a navigator method before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewPage2: ViewPager2
    private lateinit var loginViewPage2Adapter: LoginViewPage2Adapter
    /**
     * Holds whatever showBindPhonePage last stored. Until that first call it keeps its initial
     * default.
     */
    private var openIdStr: String = ""

    companion object {

        const val PAGE_CODE_ONE = 1
        const val PAGE_CODE_TWO = 2
        const val PAGE_CODE_THREE = 3
        const val PAGE_CODE_FOUR = 4
        const val LOGIN_CODE_ONE = 1
        const val LOGIN_CODE_TWO = 2
        const val LOGIN_CODE_THREE = 3
        const val LOGIN_CODE_FOUR = 4
        const val STATE_CODE_ONE = 1
        const val STATE_CODE_TWO = 2
        const val STATE_CODE_THREE = 3

        fun create(
            context: Context,
            showPageCode: Int = 1,
            dismissCallback: () -> Unit
        ): LoginDialog {
            // dismissCallback runs from the listener's onDismiss hook. The built view is cast back,
            // so asCustom must receive the LoginDialog created here.
            return XPopup.Builder(context).dismissOnTouchOutside(false)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(view: BasePopupView?) {
                        dismissCallback()
                    }
                })
                .asCustom(LoginDialog(context, showPageCode))
                .show() as LoginDialog
        }
    }

    /**
     * BottomPopupView inflates this layout as the popup's content. onCreate then looks up the
     * pager inside it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login
    }

    override fun onCreate() {
        // The context must be a FragmentActivity, or this cast throws ClassCastException. The
        // adapter receives this dialog as its first argument.
        loginViewPage2Adapter =
            LoginViewPage2Adapter(this, showPageCode, context as FragmentActivity)

        viewPage2 = findViewById(R.id.dialog_root_layout)
        // Swiping is turned off, so only the setCurrentItem calls in the navigator methods can
        // change the visible page.
        viewPage2.isUserInputEnabled = false
        // Keeps one page on each side of the current page alive while it is off screen.
        viewPage2.offscreenPageLimit = 1

        viewPage2.adapter = loginViewPage2Adapter
    }

    override fun launchMainActivity() {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("source", 2)
        // NEW_TASK lets a non-Activity context start the activity. CLEAR_TASK removes the task's
        // existing activities, so MainActivity becomes the new root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)

        // Dismissing after the launch fires the create callback's onDismiss. Because
        // isDestroyOnDismiss is set, the popup is destroyed.
        dismiss()
    }

    override fun showVerifyPhonePage() {
        // Page indices follow getInternalFragmentNames, the order LoginViewPage2Adapter builds.
        viewPage2.setCurrentItem(0, false)
    }

    override fun showPhoneLoginPage() {
        // Passing false jumps straight to the page with no scroll animation, as in the other
        // navigator methods.
        viewPage2.setCurrentItem(1, false)
    }

    override fun showBindPhonePage(openIdStr: String) {
        LogUtils.d("showBindPhonePage: $openIdStr")
        this.openIdStr = openIdStr
        // The id is stored before the page switch, so the bind-phone page can already read it
        // through getOpenIdStr.
        viewPage2.setCurrentItem(2, false)
    }

    override fun getOpenIdStr(): String {
        return openIdStr
    }

    override fun close() {
        dismiss()
    }

    /**
     * Each call builds a new list. Its order sets the page indices: VerifyPhone 0, PhoneLogin 1,
     * BindPhone 2, AutoLogin 3. No navigator method here selects index 3.
     */
    override fun getInternalFragmentNames(): MutableList<String> {
        val fragmentList: MutableList<String> = mutableListOf()
        fragmentList.add(VerifyPhoneFragment::class.java.simpleName)
        fragmentList.add(PhoneLoginFragment::class.java.simpleName)
        fragmentList.add(BindPhoneFragment::class.java.simpleName)
        fragmentList.add(AutoLoginFragment::class.java.simpleName)
        return fragmentList
    }

}
