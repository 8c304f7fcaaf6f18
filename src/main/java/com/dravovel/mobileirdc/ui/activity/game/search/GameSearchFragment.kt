/*
 * Shows search results in a four-column grid fed by a GameListForTypeViewModel scoped to the
 * hosting activity. searchKeyword asks for page 0 of 20 games matching the keyword. Whatever the
 * view model posts then replaces the grid's whole list, and a null value empties it.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.game.GameListForTypeViewModel
import com.dravovel.mobileirdc.ui.activity.game.GameSearchAdapter

/** The search screen's page while the query is not empty: the games whose name holds it. */
class GameSearchFragment : Fragment() {

    val adapter = GameSearchAdapter()

    /**
     * Scoped to the activity, so a value posted before this view exists is delivered when the
     * observer attaches.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(GameListForTypeViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_search_game, container, false) as ViewGroup
        root.addView(RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@GameSearchFragment.adapter
        })
        viewModel.games.observe(viewLifecycleOwner) { adapter.setList(it) }
        return root
    }

    fun searchKeyword(keyword: String) {
        // Category and ids are 0, pageNum is 0 and PAGE_SIZE is 20; only the keyword varies
        // between calls.
        viewModel.loadGames(0, 0, 0, PAGE_SIZE, 0, keyword)
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun newInstance() = GameSearchFragment()
    }
}
