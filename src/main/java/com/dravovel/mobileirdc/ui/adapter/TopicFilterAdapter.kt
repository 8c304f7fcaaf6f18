/*
 * Shows a topic's sort options as chips, with one chosen at a time, starting with the first. A tap
 * redraws only the previously chosen chip and the newly chosen one, then reports the chosen entry
 * and its position to an optional listener. The choice is kept only in this adapter and is not
 * reset when the list is replaced.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.TopicContentFilterData

/** The sort chips of a topic; the chosen one is bold and selected, and a tap hands it to the listener. */
class TopicFilterAdapter(
    private val context: Context,
    private val list: ObservableArrayList<TopicContentFilterData>
) : RecyclerView.Adapter<TopicFilterAdapter.Holder>() {

    /**
     * Index of the chosen chip, which is drawn bold and selected.
     */
    private var selected = 0
    private var onItemClick: ((Any, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_filter_name)
    }

    fun setOnItemClickListener(listener: (Any, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_topic_related_content_filter, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.name.text = item.name
        holder.name.isSelected = position == selected
        holder.name.typeface = if (position == selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.itemView.setOnClickListener {
            // Read at tap time, because the position captured at bind time is stale once items
            // move.
            val position = holder.adapterPosition
            // NO_POSITION means the row is being removed or the adapter has pending changes, so
            // the tap is ignored rather than indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = selected
            selected = position
            notifyItemChanged(previous)
            notifyItemChanged(selected)
            // The list is read at the fresh position, so the listener gets the item now shown in
            // this row.
            onItemClick?.invoke(list[position], position)
        }
    }

    override fun getItemCount() = list.size
}
