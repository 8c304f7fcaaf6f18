/*
 * Renders the search history held by GameSearchActivity as a column of text rows built in code,
 * rebuilt in full on each refreshHistory call. A tap on a keyword hands it back to the host's
 * input, and the clear row empties the history and redraws. The fragment must sit in a
 * GameSearchActivity, or the cast in host throws.
 */
package com.dravovel.mobileirdc.ui.activity.game.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.game.GameSearchActivity

/** The search screen's page while the query is empty: the saved searches, newest first; a tap searches again. */
class GameLibraryFragment : Fragment() {

    private lateinit var historyView: LinearLayout

    private val host get() = requireActivity() as GameSearchActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_game_library, container, false) as ViewGroup
        historyView = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(historyView)
        refreshHistory()
        return root
    }

    fun refreshHistory() {
        // Old rows are removed first so repeated calls don't stack duplicates; an empty history
        // leaves the column blank, without even the clear row.
        historyView.removeAllViews()
        val history = host.getSearchHistory()
        if (history.length() == 0) return
        historyView.addView(TextView(context).apply {
            text = "清空历史"
            setOnClickListener {
                host.clearSearchHistory()
                refreshHistory()
            }
        })
        for (i in 0 until history.length()) {
            val keyword = history.getString(i)
            historyView.addView(TextView(context).apply {
                text = keyword
                setOnClickListener { host.setInputText(keyword) }
            })
        }
    }

    companion object {
        fun newInstance() = GameLibraryFragment()
    }
}
