/*
 * Shows the cloud set meals as priced rows and keeps exactly one row selected, the first by
 * default. A tap moves the selection, redraws only the old and new rows and then reports the meal
 * and its new position. The selected index lives only in this adapter and is not reset when the
 * list changes.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean

/** The cloud set meals by name and price; a tap selects the meal and hands it to the listener. */
class SelectCloudMealPayAdapter(
    private val context: Context,
    private val list: ObservableArrayList<PaySetMealBean>
) : RecyclerView.Adapter<SelectCloudMealPayAdapter.Holder>() {

    private var onItemClick: ((Any, Int) -> Unit)? = null
    /**
     * Index of the selected row; it starts at 0 even before the list has any items.
     */
    private var selected = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_set_meal_name)
        val price: TextView = view.findViewById(R.id.tv_set_meal_price)
    }

    fun setOnItemClickListener(listener: (Any, Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_select_setmeal_pay_center, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.name.text = item.productName
        // Prefixes a yuan sign, so a price of 30 shows as ¥30.
        holder.price.text = "¥${item.productPrice}"
        holder.itemView.isSelected = position == selected
        holder.itemView.setOnClickListener {
            val old = selected
            // Reads adapterPosition at tap time instead of the bind-time position, so a row that
            // has shifted still selects itself.
            selected = holder.adapterPosition
            // Both rows are redrawn so that the old one loses its selected look. Tapping the row
            // that is already selected redraws that row twice.
            notifyItemChanged(old)
            notifyItemChanged(selected)
            onItemClick?.invoke(item, selected)
        }
    }

    override fun getItemCount() = list.size
}
