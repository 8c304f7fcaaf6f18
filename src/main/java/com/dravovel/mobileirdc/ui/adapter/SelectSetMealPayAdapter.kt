/*
 * Shows priced set meals with one row selected, the first by default. Callers move the selection
 * with selectPosition and read it back with selectedPosition.
 */
package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean

/** The set meals on sale by name and price; one of them, the first at the start, is selected. */
class SelectSetMealPayAdapter(data: MutableList<PaySetMealBean>) :
    BaseQuickAdapter<PaySetMealBean, BaseViewHolder>(R.layout.item_select_setmeal_pay, data) {

    private var selected = 0

    fun selectedPosition(): Int = selected

    /**
     * Redraws only the previous row and the new one; the caller must pass an index within the
     * list.
     */
    fun selectPosition(position: Int) {
        val old = selected
        selected = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun setData(list: List<PaySetMealBean>) {
        // Reset to 0 so that a new list starts with its first meal selected.
        selected = 0
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: PaySetMealBean) {
        holder.setText(R.id.tv_set_meal_name, item.productName)
            .setText(R.id.tv_set_meal_price, "¥${item.productPrice}")
        holder.itemView.isSelected = holder.layoutPosition == selected
    }
}
