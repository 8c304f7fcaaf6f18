/*
 * Shows the collected games in rows inflated from a layout the caller chooses, and passes the
 * tapped entry to an optional listener.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean

/** The collected games by name; a tap hands the entry to the listener. */
class MyCollectAdapter(
    private val context: Context,
    @LayoutRes private val layoutId: Int,
    private val list: ArrayList<MyCollectBean>
) : RecyclerView.Adapter<MyCollectAdapter.Holder>() {

    private var onItemClick: ((MyCollectBean) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout passed to the adapter must contain this id.
         */
        val name: TextView = view.findViewById(R.id.tv_game_name)
    }

    fun setOnItemClickListener(listener: (MyCollectBean) -> Unit) {
        onItemClick = listener
    }

    /**
     * Inflates against the parent without attaching, so the row's layout params come from the
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The item is captured at bind time, so a tap hands on the entry this row last showed.
        val item = list[position]
        holder.name.text = item.game.name
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = list.size
}
