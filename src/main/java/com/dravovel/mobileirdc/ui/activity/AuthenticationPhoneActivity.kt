/*
 * Verifies the signed-in user with an SMS code before sending them back to the authentication
 * form. Setup masks the stored phone number into a hint, ties the submit button's look and click
 * to whether the code field has text, and arms the resend link. The view model's send and verify
 * results then start a 60-second countdown or navigate on. The resend link is unbound while the
 * countdown runs and rebound when it ends, and touches outside the focused code field close the
 * keyboard.
 */
package com.dravovel.mobileirdc.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.AuthenticationViewModel
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationPhoneBinding

class AuthenticationPhoneActivity : BaseActivity<AuthenticationViewModel, ActivityAuthenticationPhoneBinding>() {

    /**
     * Held so onDestroy can cancel it; each successful send replaces it with a new timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun createObserver() {
        super.createObserver()

        getViewModel().getSendCodeResult().observe(this) { result ->
            when (result) {
                // 0 means the code was sent, so the countdown starts and the link is unbound until
                // onFinish rebinds it; result values other than 0, -1 and 999 are ignored.
                0 -> {
                    startCountdown()
                    bindResendClick(false)
                }
                -1 -> {
                    ToastUtils.showShort("获取验证码失败")
                }
                999 -> {
                    ToastUtils.showShort("网络错误, 获取验证码失败")
                }
            }
        }

        getViewModel().getVerifyCodeResult().observe(this) { code ->
            if (code == 0) {
                navigateToAuthentication()
            } else {
                ToastUtils.showShort("请输入正确的验证码")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(getBinding().titleBar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        getBinding().setClick(BackHandler())

        // The masking below needs a phone string of at least 11 characters, or subSequence throws;
        // for 13812345678 the hint shows 138****5678.
        val phone = AppDatabase.getInstance().userDao().queryUser().phone
        // Mask the middle digits of the phone number
        val formattedPhone = phone.subSequence(0, 3).toString() + "****" + phone.subSequence(7, 11)
        getBinding().phoneHintText.text = "短信将发送至手机号 $formattedPhone"

        getBinding().codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so clearing the field disables submit again.
                applySubmitState(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        bindResendClick(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authentication_phone
    }

    private fun applySubmitState(enabled: Boolean) {
        if (enabled) {
            getBinding().submitCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f9dd4a))
            getBinding().submitText.setTextColor(ContextCompat.getColor(this, R.color.color_0d))
            bindSubmitClick(true)
        } else {
            getBinding().submitCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_f3))
            getBinding().submitText.setTextColor(ContextCompat.getColor(this, R.color.color_87))
            bindSubmitClick(false)
        }
    }

    /**
     * Debouncing drops a second tap within 500 ms; disabling clears the listener so taps on the
     * greyed button do nothing.
     */
    private fun bindSubmitClick(enabled: Boolean) {
        if (enabled) {
            ClickUtils.applySingleDebouncing(getBinding().submitText, 500L) {
                LogUtils.e(">>>>>>..")
                getViewModel().verifyCode(getBinding().codeEdit.text.toString())
            }
        } else {
            getBinding().submitText.setOnClickListener(null)
        }
    }

    private fun startCountdown() {
        // Sixty seconds, ticking each second: with 42800 ms left the label reads 42s, since the
        // integer division truncates.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                try {
                    val seconds = (millisUntilFinished / 1000).toString()
                    getBinding().getCodeText.setTextColor(ContextCompat.getColor(this@AuthenticationPhoneActivity, R.color.color_9e))
                    getBinding().getCodeText.text = "${seconds}s重新获取"
                } catch (e: Exception) {
                    LogUtils.e(">>>>..倒计时异常")
                }
            }

            override fun onFinish() {
                getBinding().getCodeText.setTextColor(ContextCompat.getColor(this@AuthenticationPhoneActivity, R.color.color_0d))
                getBinding().getCodeText.text = "重新获取"
                // Clearing the field also fires onTextChanged, which greys out and unbinds submit.
                getBinding().codeEdit.setText("")
                bindResendClick(true)
            }
        }
        countDownTimer?.start()
    }

    private fun bindResendClick(enabled: Boolean) {
        if (enabled) {
            ClickUtils.applySingleDebouncing(getBinding().getCodeText, 500L) {
                // The phone is read from the database again on each tap rather than reusing the
                // value shown in the hint.
                getViewModel().sendVerifyCode(AppDatabase.getInstance().userDao().queryUser().phone)
            }
        } else {
            getBinding().getCodeText.setOnClickListener(null)
        }
    }

    private fun navigateToAuthentication() {
        val intent = Intent(this, AuthenticationActivity::class.java)
        // Reached only from the info page the settings open, so the new details show there again.
        intent.putExtra(AuthenticationActivity.IS_FROM_SETTING, true)
        startActivity(intent)
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a gesture is checked, so moves and lifts pass straight through.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (isOutsideEditTextTouch(currentFocus, ev)) {
                hideKeyboard(currentFocus)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when the focused view is the code field and the touch falls outside its
     * window-relative bounds; a touch exactly on an edge counts as outside, and any other focused
     * view gives false.
     */
    private fun isOutsideEditTextTouch(v: View?, event: MotionEvent): Boolean {
        if (v != null && v.id == getBinding().codeEdit.id) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + v.width
            val bottom = top + v.height
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun hideKeyboard(view: View?) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The non-null assertion holds because this is reached only after isOutsideEditTextTouch
        // returned true, which requires a non-null view.
        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from writing to the binding of a destroyed screen.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    inner class BackHandler {
        fun goBack() {
            finish()
        }
    }
}
