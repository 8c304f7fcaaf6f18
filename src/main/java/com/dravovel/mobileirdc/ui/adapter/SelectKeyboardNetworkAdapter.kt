package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard

/** The keyboards of a category, each with its collect button; -1 selects none. */
class SelectKeyboardNetworkAdapter : BaseQuickAdapter<ServerCustomKeyboard, BaseViewHolder>(R.layout.item_select_keyboard, ArrayList()) {
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** A new list clears the selection. */
    fun refreshKeyboards(keyboards: List<ServerCustomKeyboard>?) {
        selectedPosition = -1
        setList(keyboards)
    }

    override fun convert(holder: BaseViewHolder, item: ServerCustomKeyboard) {
        holder.setText(R.id.tv_keyboard_name, item.hotkeyName)
        holder.itemView.isSelected = holder.adapterPosition == selectedPosition
        convert(holder, item, emptyList())
    }

    /** Payload 901 redraws the collect state only. */
    override fun convert(holder: BaseViewHolder, item: ServerCustomKeyboard, payloads: List<Any>) {
        holder.getView<android.view.View>(R.id.layout_collect_keyboard).isSelected = item.isCollect
    }
}
