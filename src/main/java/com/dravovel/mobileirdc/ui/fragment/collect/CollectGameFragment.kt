/*
 * Lists the collected games in a vertical list fed by the activity-scoped CollectViewNewModel, so
 * this page shares its data with the activity. It loads once when the view is created and again on
 * every refresh event from the activity's event view model.
 */
package com.dravovel.mobileirdc.ui.fragment.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.ui.activity.CollectViewNewModel
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.adapter.MyCollectAdapter

/** The favourites' game page: the collected games of the screen's view model; a tap opens the game under request code 10. */
class CollectGameFragment : Fragment() {

    /**
     * Owned by the fragment and handed to the adapter, which reads it directly; it changes only by
     * being replaced whole on each list update.
     */
    private val dataList = ArrayList<MyCollectBean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_collect_game, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = MyCollectAdapter(requireContext(), R.layout.item_my_collect, dataList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnItemClickListener {
            // Started through the activity, so the result comes back to the activity rather than
            // to this fragment.
            GameDetailActivity.launcher.startActivityForResult(requireActivity(), it.game.gameId, it.game.name)
        }
        val viewModel = ViewModelProvider(requireActivity()).get(CollectViewNewModel::class.java)
        viewModel.collectList.observe(viewLifecycleOwner) {
            // Clears, refills and then notifies the whole list, since items may have been added,
            // dropped or reordered.
            dataList.clear()
            dataList.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // A game page that answers with result 10 makes the screen post a refresh.
        (requireActivity() as BaseActivity<*, *>).eventViewModel.refreshEvent.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }
        viewModel.refresh()
    }
}
