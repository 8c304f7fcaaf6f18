/*
 * Sends an SMS code to the stored user's phone and checks the code typed in, both through
 * AuthenticationViewModel. Both results use 0 for success. A sent code disables the send button,
 * and a verified code opens the password page and closes this screen. A failure re-enables sending
 * or clears the input, with a toast.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityTeenagersVerificationCodeBinding

/**
 * Forgotten teenager-mode password: an SMS code to the user's phone; once it is verified, the
 * password page (state 1) takes the new password.
 */
class TeenagersVerificationCodeActivity : BaseActivity<AuthenticationViewModel, ActivityTeenagersVerificationCodeBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_teenagers_verification_code

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.verifyCodeView.setDivideWidth(ConvertUtils.dp2px(10f))
        binding.verifyCodeView.setWidth(ConvertUtils.dp2px(45f))
        binding.verifyCodeView.setHeight(ConvertUtils.dp2px(45f))
        // Verification starts as soon as every box is filled; there is no submit button.
        binding.verifyCodeView.setOnInputCompleteListener { code -> viewModel.verifyCode(code) }
        binding.click = ClickHandler()
    }

    override fun createObservers() {
        viewModel.getSendCodeResult().observe(this) {
            // A failed send (any code other than 0) re-enables the button for another try.
            binding.tvGetCode.isEnabled = it != 0
            if (it != 0) ToastUtils.showShort("获取验证码失败")
        }
        viewModel.getVerifyCodeResult().observe(this) {
            // The finish after the launch means the back button from the password page does not
            // return to this screen.
            if (it == 0) {
                TeenagersPasswordActivity.LAUNCHER.startActivity(this)
                finish()
            } else {
                ToastUtils.showShort("请输入正确的验证码")
                binding.verifyCodeView.clearInput()
            }
        }
    }

    inner class ClickHandler {
        fun goBack() = finish()

        /**
         * The phone number is read from the user row in the local database at the moment of the
         * tap.
         */
        fun getCode() = viewModel.sendVerifyCode(AppDatabase.getInstance().userDao().queryUser().phone)
    }

    class Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TeenagersVerificationCodeActivity::class.java))
        }
    }

    companion object {
        val LAUNCHER = Launcher()
    }
}
