/*
 * Lets the user file an account-cancellation request through CancelAccountModel and reacts to the
 * outcome: success opens the submitted-confirmation screen and closes this one, and failure shows
 * a toast. The layout's binding receives a SubmitHandler in initListener, whose methods either
 * close the screen or send the request; initView does nothing here.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCancelAccountSubmitBinding

class CancelAccountSubmitActivity : BaseActivity<CancelAccountModel, ActivityCancelAccountSubmitBinding>() {

    override fun createObserver() {
        super.createObserver()
        getViewModel().submitResult.observe(this) { isSubmitted ->
            if (isSubmitted) {
                val intent = Intent(this, CancelAccountSubmittedActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                ToastUtils.showShort("注销申请失败!")
            }
        }
    }

    override fun initListener() {
        super.initListener()
        getBinding().setClick(SubmitHandler())
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cancel_account_submit
    }

    inner class SubmitHandler {
        fun goBack() {
            finish()
        }

        fun submitCancellation() {
            getViewModel().cancellationSubmit()
        }
    }
}
