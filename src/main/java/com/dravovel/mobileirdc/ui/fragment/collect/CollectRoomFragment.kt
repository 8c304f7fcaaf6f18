package com.dravovel.mobileirdc.ui.fragment.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.R

/** The favourites' room page: no room can be collected yet, so it shows that there are none. */
class CollectRoomFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_collect_room, container, false)
}
