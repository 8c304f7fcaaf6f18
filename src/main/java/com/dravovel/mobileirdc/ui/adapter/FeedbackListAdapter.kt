/*
 * Lists feedback choices as padded TextViews built in code and forwards taps to one optional
 * listener. The list is held as given, so when its contents change the owner must call a notify
 * method.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bean.EquipmentOperationModeBean

/** The feedback choices by name; a tap hands the choice and its place to the listener. */
class FeedbackListAdapter(
    private val context: Context,
    private val list: List<EquipmentOperationModeBean>
) : RecyclerView.Adapter<FeedbackListAdapter.Holder>() {

    /**
     * Null until setOnItemClickListener is called, and taps before then do nothing.
     */
    private var onItemClick: ((item: Any, position: Int) -> Unit)? = null

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    fun setOnItemClickListener(listener: (item: Any, position: Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(context).apply { setPadding(24, 24, 24, 24) })

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = list[position].name
        // The listener is read at tap time, so one set after the rows were bound still receives
        // their taps.
        holder.name.setOnClickListener { onItemClick?.invoke(list[position], position) }
    }
}
