package com.dravovel.mobileirdc.ui.fragment

import androidx.fragment.app.Fragment

/**
 * The hang-up overlay that TestActivity stacks into its frame.
 */
class HangUpFragment : Fragment() {

    companion object {
        fun newInstance() = HangUpFragment()
    }
}
