/*
 * Wires each settings row to the screen it opens, and every row except cancellation opens its
 * screen directly. Cancellation first asks the view model whether a request already exists.
 * existsEvent then opens the submitted page when true or the submit page when false. The account
 * row passes the stored phone number along as an extra.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivitySystemSettingBinding
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.dravovel.mobileirdc.ui.activity.web.PrivacyProtectionActivity
import com.dravovel.mobileirdc.ui.activity.web.ServiceAgreementActivity

/**
 * The settings: account, real-name authentication, teenager mode, personalised recommendation, the
 * two agreements and account cancellation (the submitted page while a cancellation is pending).
 */
class SystemSettingActivity : BaseActivity<SystemSettingModel, ActivitySystemSettingBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_system_setting

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAccount.setOnClickListener {
            // The phone is read from the local user record at tap time; when there is no record,
            // it is sent as an empty string.
            val phone = AppDatabase.getInstance().userDao().getUserInfo()?.phone ?: ""
            startActivity(Intent(this, AccountManageActivity::class.java).putExtra(AccountManageActivity.EXTRA_PHONE, phone))
        }
        binding.tvAuthentication.setOnClickListener { AuthenticationActivity.start(this, true) }
        binding.tvTeenagers.setOnClickListener { TeenagersActivity.LAUNCHER.startActivity(this) }
        binding.tvPersonalized.setOnClickListener {
            startActivity(Intent(this, PersonalizedContentRecommendationActivity::class.java))
        }
        binding.tvServiceAgreement.setOnClickListener { ServiceAgreementActivity.start(this) }
        binding.tvPrivacy.setOnClickListener { PrivacyProtectionActivity.start(this) }
        // Opens nothing itself; which page opens follows from existsEvent once the check returns.
        binding.tvCancelAccount.setOnClickListener { viewModel.cancellationRetrieve() }
    }

    override fun createObservers() {
        viewModel.existsEvent.observe(this) { exists ->
            when (exists) {
                true -> startActivity(Intent(this, CancelAccountSubmittedActivity::class.java))
                false -> startActivity(Intent(this, CancelAccountSubmitActivity::class.java))
                // A null value opens no page, so an unset event starts no screen.
                null -> {}
            }
        }
    }

    companion object {
        /**
         * Opens the settings with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SystemSettingActivity::class.java))
        }
    }
}
