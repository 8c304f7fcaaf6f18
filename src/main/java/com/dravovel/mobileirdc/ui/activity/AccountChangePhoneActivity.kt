/*
 * Verifies a code sent to the phone number in the "phone" extra, then moves either to new-phone
 * entry or to system settings. initView sizes the code input and calls showMaskedPhone, which
 * shows the masked number and asks the view model for a code. A complete code entry starts
 * verification, and the observers in createObserver react to the button state, the countdown and
 * the verification result. PhoneInputHandler is bound to the layout so it can close the page or
 * clear the input and request a new code.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAccountChangePhoneBinding

class AccountChangePhoneActivity :
    BaseActivity<AccountManageViewModel, ActivityAccountChangePhoneBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_account_change_phone
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.titleBar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // The same pixel value is used for width and height, so each code box is square.
        val labelGap = ConvertUtils.dp2px(25f)
        val indicatorSize = ConvertUtils.dp2px(55f)
        binding.verifyCodeView.setDivideWidth(labelGap)
        binding.verifyCodeView.setWidth(indicatorSize)
        binding.verifyCodeView.setHeight(indicatorSize)
        binding.verifyCodeView.setShowMode(0)

        // Verification runs only when both the code and the "phone" extra are non-empty, and a
        // missing extra becomes "", which blocks it. Loading is switched on here and switched off
        // in the verifyResult observer.
        binding.verifyCodeView.setOnInputCompleteListener { code ->
            val phone = intent.getStringExtra("phone") ?: ""
            if (code.isNotEmpty() && phone.isNotEmpty()) {
                viewModel.uiState.toastMessage.value = "正在校验验证码..."
                viewModel.uiState.loading.value = true
                viewModel.verifyCode(code)
            }
        }
        showMaskedPhone()
    }

    private fun showMaskedPhone() {
        val phone = intent.getStringExtra("phone")
        if (!phone.isNullOrEmpty()) {
            // Masking keeps the first three characters and everything from index 7, and puts four
            // asterisks in place of indices 3 to 6: 13812345678 becomes 138****5678.
            val start = phone.substring(0, 3)
            val end = phone.substring(7, phone.length)
            val masked = "$start****$end"
            SpanUtils.with(binding.tvSentHint)
                .append("验证码已发送到")
                .setFontSize(13, true)
                .append(masked)
                .setFontSize(13, true)
                .create()
        }

        // A code is requested every time initView runs, whether or not a phone number was shown.
        viewModel.requestCode()
    }

    private fun goToSystemSettings() {
        startActivity(Intent(this, SystemSettingActivity::class.java))
        finishAfterTransition()
    }

    private fun goToNewPhoneActivity() {
        startActivity(Intent(this, AccountChangeNewPhoneActivity::class.java))
        finishAfterTransition()
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.codeButtonState.observe(this) { status ->
            when (status) {
                1 -> {
                    binding.tvGetCode.text = "60秒后重新获取"
                    binding.tvGetCode.isEnabled = false
                }

                2 -> {
                    binding.tvGetCode.text = "重新获取"
                    binding.tvGetCode.isEnabled = true
                }
            }
        }

        viewModel.verifyResult.observe(this) { result ->
            viewModel.uiState.loading.value = false
            // Any nonzero result counts as a failure, and clearing the input lets the user type
            // again. On success, a missing change_type defaults to 0 and leads to system settings.
            if (result != 0) {
                ToastUtils.showShort("验证码错误")
                binding.verifyCodeView.clearInput()
            } else if (intent.getIntExtra("change_type", 0) == 1) { // change_type 1 continues to entering the new phone number
                goToNewPhoneActivity()
            } else {
                goToSystemSettings()
            }
        }

        viewModel.countdown.observe(this) { seconds ->
            if (seconds != null) {
                binding.tvGetCode.text = "${seconds}秒后重新获取"
            }
        }
    }

    override fun bindActions() {
        super.bindActions()
        binding.setClick(PhoneInputHandler())
    }

    inner class PhoneInputHandler {
        fun finishPage() {
            finishAfterTransition()
        }

        /**
         * The typed digits are cleared before a fresh code is requested.
         */
        fun resetInput() {
            binding.verifyCodeView.clearInput()
            val phone = intent.getStringExtra("phone")
            viewModel.requestCode()
        }
    }
}
