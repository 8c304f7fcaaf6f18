/*
 * Supplies the two fixed pages of the favourites pager and creates a fresh fragment whenever the
 * pager asks for one. Only the page on screen is resumed.
 */
package com.dravovel.mobileirdc.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dravovel.mobileirdc.ui.fragment.collect.CollectGameFragment
import com.dravovel.mobileirdc.ui.fragment.collect.CollectRoomFragment

/** The favourites pages: 0 the collected games, 1 the collected rooms. */
class CollectPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) CollectGameFragment() else CollectRoomFragment()
}
