package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.ui.activity.main.MainActivity

/**
 * The launcher: the guide pages on a first run, the main screen once they were seen
 * (is_to_welcome 2). With the privacy terms agreed, the deferred SDK set-up is started.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SPStaticUtils.getBoolean("privacy_authorization_state", true)) {
            App.instance.postInitDelayed()
        }
        val next = if (SPStaticUtils.getInt("is_to_welcome") == 2) MainActivity::class.java else WelcomeActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
