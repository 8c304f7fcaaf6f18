/*
 * Landscape, full-screen screen whose only button puts a HangUpFragment into the frame_layout
 * container; start() opens it from any Context.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.fragment.HangUpFragment

class TestActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TestActivity::class.java))
        }
    }

    private fun showHangUpFragment() {
        val fragment = HangUpFragment.newInstance()
        // It uses add rather than replace, so each click puts another HangUpFragment into
        // frame_layout on top of any earlier one.
        supportFragmentManager.beginTransaction().add(R.id.frame_layout, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        // Immersive sticky mode hides the status and navigation bars, and an edge swipe shows them
        // only for a moment. The LAYOUT flags lay out the content as if those bars were absent, so
        // it does not shift when they appear.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        findViewById<Button>(R.id.button).setOnClickListener {
            showHangUpFragment()
        }
    }

}
