/*
 * Displays the name and ID-card number handed over in the launching intent's extras, under an
 * immersive title bar with dark status-bar icons. The layout's binding gets a NavigationHandler:
 * its goBack closes the screen, and its update opens the phone-code check that comes before
 * changing these details.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityAuthenticationInfoBinding

class AuthenticationInfoActivity : BaseActivity<AboutAppViewModel, ActivityAuthenticationInfoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(getBinding().titleBar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        getBinding().setClick(NavigationHandler())

        // An absent extra yields null, which leaves the text empty.
        getBinding().nameText.text = intent.getStringExtra(KEY_NAME)
        getBinding().idCardText.text = intent.getStringExtra(KEY_ID_CARD)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authentication_info
    }

    companion object {
        const val KEY_NAME = "Name"
        const val KEY_ID_CARD = "idCard"
    }

    inner class NavigationHandler {
        fun goBack() {
            finish()
        }

        fun update() {
            val intent = Intent(this@AuthenticationInfoActivity, AuthenticationPhoneActivity::class.java)
            startActivity(intent)
        }
    }
}
