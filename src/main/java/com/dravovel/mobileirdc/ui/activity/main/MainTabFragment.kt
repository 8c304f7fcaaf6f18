package com.dravovel.mobileirdc.ui.activity.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The page of a main-screen tab whose screen is not in the app yet: it shows the tab's title. */
class MainTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = requireArguments().getString(KEY_TITLE)
        }

    companion object {
        private const val KEY_TITLE = "title"

        fun newInstance(title: String) = MainTabFragment().apply { arguments = Bundle().apply { putString(KEY_TITLE, title) } }
    }
}
