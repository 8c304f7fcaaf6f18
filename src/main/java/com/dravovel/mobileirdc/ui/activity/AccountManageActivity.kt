/*
 * Shows the account's phone number masked and leads into the change-phone flow. goToChangePhone
 * forwards the received "phone" extra together with change_type 1, so after verification
 * AccountChangePhoneActivity continues to new-phone entry. NavigationHandler is bound to the
 * layout for its click actions.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAccountManageBinding

class AccountManageActivity :
    BaseActivity<AccountManageViewModel, ActivityAccountManageBinding>() {

    companion object {
        /**
         * These keys match the literal strings that both activities read and write.
         */
        const val EXTRA_PHONE = "phone"
        const val EXTRA_CHANGE_TYPE = "change_type"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_manage
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.titleBar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        showMaskedPhone()
    }

    private fun showMaskedPhone() {
        val phone = intent.getStringExtra("phone")
        if (!phone.isNullOrEmpty()) {
            // The number is masked the same way as in AccountChangePhoneActivity, and nothing is
            // shown when the extra is missing or empty.
            val start = phone.substring(0, 3)
            val end = phone.substring(7, phone.length)
            val masked = "$start****$end"
            binding.tvPhone.text = masked
        }
    }

    override fun bindActions() {
        super.bindActions()
        binding.setClick(NavigationHandler())
    }

    inner class NavigationHandler {
        fun finishPage() {
            finish()
        }

        fun goToChangePhone() {
            val intent = Intent(this@AccountManageActivity, AccountChangePhoneActivity::class.java)
            // getIntent() is needed because the local val intent hides the activity's own intent
            // property.
            intent.putExtra("phone", getIntent().getStringExtra("phone"))
            intent.putExtra("change_type", 1)
            startActivity(intent)
        }
    }
}
