package com.dravovel.mobileirdc.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.game.GameTypeActivity

/**
 * The page of a main-screen tab whose screen is not in the app yet: it shows the tab's title; on the
 * game tab a tap opens the game categories.
 */
class MainTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = requireArguments().getString(KEY_TITLE)
            if (requireArguments().getString(KEY_TITLE) == getString(R.string.core_tab_game)) {
                setOnClickListener { startActivity(Intent(context, GameTypeActivity::class.java)) }
            }
        }

    companion object {
        private const val KEY_TITLE = "title"

        fun newInstance(title: String) = MainTabFragment().apply { arguments = Bundle().apply { putString(KEY_TITLE, title) } }
    }
}
