/*
 * Lists the keyboard categories in the keyboard row layout with the collect button hidden, and
 * marks the selected category.
 */
package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean

/** The server's keyboard categories; the selected one is drawn selected. */
class SelectKeyboardNetworkCategoryAdapter : BaseQuickAdapter<KeyboardCategoryBean, BaseViewHolder>(R.layout.item_select_keyboard, ArrayList()) {
    /**
     * Starts at 0, so the first category is marked before any tap; every assignment rebinds all
     * rows.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: KeyboardCategoryBean) {
        holder.setText(R.id.tv_keyboard_name, item.name)
        // Categories cannot be collected, so this button is always hidden.
        holder.setGone(R.id.layout_collect_keyboard, true)
        holder.itemView.isSelected = holder.adapterPosition == selectedPosition
    }
}
