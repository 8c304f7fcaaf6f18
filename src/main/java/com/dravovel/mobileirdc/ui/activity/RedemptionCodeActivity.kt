/*
 * Lets the user enter a redemption code, submits it through UniversalViewModel and toasts the
 * server's reply. Submit trims the text and calls redeem only when the result is non-empty. A
 * success reply does not clear the field directly: it asks the shared eventViewModel to clear the
 * code, and the field is emptied when redemptionCodeClearEvent emits. An input filter rejects
 * insertions of a single space.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.InputFilter

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.videmodel.UniversalViewModel
import com.dravovel.mobileirdc.databinding.ActivityRedemptionCodeBinding

class RedemptionCodeActivity: BaseActivity<UniversalViewModel, ActivityRedemptionCodeBinding>() {

    override fun getLayoutId() = R.layout.activity_redemption_code

    companion object {
        /**
         * Starts the screen with no extras, since it needs no input data.
         */
        fun start(context: Context) {
            val intent = Intent(context, RedemptionCodeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            titleBar(binding.titleBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        title = "兑换码"
        // Assigning filters replaces the whole filter array, so SpaceInputFilter is the only
        // filter on this field.
        binding.editRedemptionCode.filters = arrayOf(SpaceInputFilter())
    }

    override fun observeData() {
        super.observeData()

        viewModel.redeemResult.observe(this) {
            // Code 0 means success, and only then is the redemption code field emptied; the
            // server's info text is shown either way.
            if (it.code == 0) {
                ToastUtils.showShort(it.info)
                eventViewModel.clearRedemptionCode()
            } else {
                ToastUtils.showShort(it.info)
            }
        }
        // Empties the field every time this event emits, whatever raised it.
        eventViewModel.redemptionCodeClearEvent.observe(this) {
            binding.editRedemptionCode.setText("")
        }
    }

    override fun bindClickProxy() {
        super.bindClickProxy()
        binding.click = ClickHandler()
    }

    inner class ClickHandler() {

        fun close() {
            finish()
        }

        fun submit() {
            // Trimming removes surrounding whitespace, so input made only of spaces counts as
            // empty; " AB12 " is sent as "AB12".
            val code = binding.editRedemptionCode.text.trim().toString()
            if (code.isNotEmpty()) {
                viewModel.redeem(code)
            } else {
                ToastUtils.showShort("兑换码不能为空")
            }
        }
    }

    // Drops input that is exactly a single space
    inner class SpaceInputFilter: InputFilter {

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning "" discards the insertion, and null accepts the source unchanged. A longer
            // source such as a pasted "a b" is not equal to " " and passes through.
            return if (source == " ") {
                ""
            } else {
                null
            }
        }
    }
}
