/*
 * Runs a two-step password change: the first complete entry is checked with
 * AppDebugSettings.checkPassword, and the next one is saved with AppDebugSettings.savePassword.
 * After saving, the page returns RESULT_PASSWORD_CHANGED to the Activity that opened it through
 * Launcher. passwordState is shared by the input listener and onBackPressed, and it decides what
 * the next entry means. Pressing back during the second step returns to the first step instead of
 * closing the page.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.AppDebugSettings
import com.dravovel.mobileirdc.databinding.ActivityChangeTeenagersPasswordBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

class ChangeTeenagersPasswordActivity : BaseActivity<EmptyViewModel, ActivityChangeTeenagersPasswordBinding>() {
    companion object {
        /**
         * A single shared Launcher. It needs an Activity because it uses startActivityForResult.
         */
        val LAUNCHER = Launcher()
        /**
         * TeenagersActivity.onActivityResult matches this code, together with
         * RESULT_PASSWORD_CHANGED, to show its success toast.
         */
        const val REQUEST_CODE_CHANGE_PASSWORD = 730
        const val RESULT_PASSWORD_CHANGED = 731

        /**
         * It lives in the companion object, so the activity is passed in explicitly. It runs each
         * time passwordView reports a complete entry, and it reads and advances passwordState.
         */
        private fun handleInputComplete(activity: ChangeTeenagersPasswordActivity, number: String) {
            when (activity.passwordState) {
                ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD -> {
                    if (AppDebugSettings.checkPassword(number)) {
                        // Old password matched, ask for new password
                        activity.binding.tipText.text = "请确认密码"
                        // Clears the entry so the user types the new password from empty.
                        activity.binding.passwordView.clearInput()
                        // The forget-password link is hidden only during the new-password step.
                        // onBackPressed makes it visible again.
                        activity.binding.forgetPasswordView.visibility = View.GONE
                        activity.passwordState = ChangeTeenagersPasswordState.INPUT_NEW_PASSWORD
                    } else {
                        // Wrong password, re-input
                        ToastUtils.showShort("密码错误")
                    }
                }

                ChangeTeenagersPasswordState.INPUT_NEW_PASSWORD -> {
                    // The first complete entry in this step is saved as the new password, with no
                    // second entry to compare against.
                    AppDebugSettings.savePassword(number)

                    // Notify client the password is changed successfully
                    activity.setResult(RESULT_PASSWORD_CHANGED)
                    // finish comes after setResult, so the caller's onActivityResult receives
                    // RESULT_PASSWORD_CHANGED.
                    activity.finish()
                }
            }
        }
    }

    /**
     * Every new instance starts at INPUT_OLD_PASSWORD. Only handleInputComplete and onBackPressed
     * change it.
     */
    private var passwordState = ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD

    enum class ChangeTeenagersPasswordState {
        INPUT_OLD_PASSWORD,
        INPUT_NEW_PASSWORD
    }

    override fun bindHandlers() {
        super.bindHandlers()
        // The layout calls the ActionHandler methods through the click variable.
        binding.click = ActionHandler()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.titleBar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        // dp2px converts to pixels for the screen density. For example, 20dp at density 3 gives
        // 60px.
        binding.passwordView.setDivideWidth(ConvertUtils.dp2px(20f))
        binding.passwordView.setWidth(ConvertUtils.dp2px(55f))
        binding.passwordView.setHeight(ConvertUtils.dp2px(55f))
        binding.passwordView.setShowMode(0)

        binding.passwordView.setOnInputCompleteListener { string ->
            handleInputComplete(this, string)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_teenagers_password
    }

    override fun onBackPressed() {
        // Back closes the page only in the old-password step. In the new-password step it resets
        // the text, input, link and state, so the old password must be entered again.
        if (passwordState == ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD) {
            super.onBackPressed()
        } else {
            binding.tipText.text = "请输入原密码"
            binding.passwordView.clearInput()
            binding.forgetPasswordView.visibility = View.VISIBLE

            passwordState = ChangeTeenagersPasswordState.INPUT_OLD_PASSWORD
        }
    }

    inner class ActionHandler {
        fun goBack() {
            onBackPressed()
        }

        fun openVerification() {
            TeenagersVerificationCodeActivity.LAUNCHER.start(this@ChangeTeenagersPasswordActivity)
        }
    }

    class Launcher {
        /**
         * The request code routes the result to the launching Activity's onActivityResult.
         */
        fun start(context: Activity) {
            val intent = Intent(context, ChangeTeenagersPasswordActivity::class.java)
            context.startActivityForResult(intent, REQUEST_CODE_CHANGE_PASSWORD)
        }
    }
}
