/*
 * Shows the screen after an account cancellation request has been submitted, with a tappable help
 * link and the user's phone number in the notice. The "cancel" button calls the view model to
 * withdraw the request, and the `cancelResult` observer closes the screen on success or shows a
 * toast on failure.
 */
package com.dravovel.mobileirdc.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmittedBinding

class CancelAccountSubmittedActivity : BaseActivity<CancelAccountModel, ActivityCancelAccountSubmittedBinding>() {

    override fun createObservers() {
        super.createObservers()
        // A true result means the withdrawal went through, so the screen closes; false leaves the
        // user here with an error toast.
        viewModel.cancelResult.observe(this){
            if (it){
                finish()
            }else{
                ToastUtils.showShort("撤销注销申请失败!")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cancel_account_submitted
    }

    @SuppressLint("SetTextI18n")
    override fun onInitView(savedInstanceState: Bundle?) {
        // The three spans below all cover indices 9 to 11 of the help text, which are its last two
        // characters "客服"; changing the sentence means changing these indices too.
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("如需帮助？ 请联系客服")
        stringBuilder.setSpan(
            HelpSpan(this, 1),
            9,
            11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#5079F5")),
            9,
            11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span is EXCLUSIVE_INCLUSIVE, unlike the other two, so text inserted right after
        // index 11 would also be underlined.
        stringBuilder.setSpan(
            UnderlineSpan(),
            9,
            11,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod; without this
        // line, HelpSpan.onClick never fires.
        binding.tvHelp.movementMethod = LinkMovementMethod.getInstance()
        binding.tvHelp.text = stringBuilder

        // The phone comes from the signed-in user row; with no row or phone the template prints "null".
        binding.tvTip.text =
            "亲爱的用户您好，您的账号${AppDatabase.getInstance().userInfoDao().userInfo()?.phone}注销申请已提交，请等待审核结果，审核周期预计7-10个工作日，审核状态可在当前页面查看"
    }

    override fun bindEvents() {
        super.bindEvents()
        binding.click = CancelActions()
    }

    /**
     * Only type 1 opens the help centre; any other type makes the span do nothing when tapped.
     */
    class HelpSpan(private val activity: Activity, private val type: Int) : ClickableSpan() {
        override fun onClick(tv: View) {
            if (type==1) {
                HelpCenterActivity1.start(activity)
            }
        }

        /**
         * Replaces ClickableSpan's default link styling, so the span's colour comes from the
         * ForegroundColorSpan set in onInitView.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }

    /**
     * Handlers are set through binding.click; cancel gives no feedback itself, and the outcome
     * arrives later through the cancelResult observer.
     */
    inner class CancelActions {
        fun back() {
            finish()
        }

        fun cancel() {
            viewModel.cancellationCancel()
        }
    }
}
