/*
 * Lists server, collected and local keyboards in one list, with all three types sharing one row
 * layout, and marks one row as selected. Setting selectedPosition redraws the whole list, and
 * refreshItems clears it before swapping in new items. Each full bind sets the name and the
 * selected state, then falls through to the payload bind, which draws only the collect button.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.entity.KeyboardMultipleItem

/** Collected (4), server (3) and local (5) keyboards; -1 selects none. */
class SelectKeyboardCollectAndLocalAdapter : BaseMultiItemQuickAdapter<KeyboardMultipleItem, BaseViewHolder>(ArrayList()) {
    init {
        addItemType(KeyboardMultipleItem.TYPE_SERVER, R.layout.item_select_keyboard)
        addItemType(KeyboardMultipleItem.TYPE_COLLECT, R.layout.item_select_keyboard)
        addItemType(KeyboardMultipleItem.TYPE_LOCAL, R.layout.item_select_keyboard)
    }

    /**
     * -1 matches no row, and every assignment rebinds all rows.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** A new list clears the selection. */
    fun refreshItems(items: MutableList<KeyboardMultipleItem>) {
        // Cleared first so that a position from the old list cannot mark an unrelated row in the
        // new one.
        selectedPosition = -1
        setList(items)
    }

    override fun convert(holder: BaseViewHolder, item: KeyboardMultipleItem) {
        // Takes the first non-null source in this order: the server name, then the local file
        // name, then the collected keyboard's detail id as text.
        holder.setText(R.id.tv_keyboard_name, item.serverCustomKeyboard?.hotkeyName
            ?: item.localCustomKeyboardFile?.name ?: item.collectCustomKeyboard?.hotKeyDetailId?.toString())
        // Local keyboards show no collect button.
        holder.setGone(R.id.layout_collect_keyboard, item.itemType == KeyboardMultipleItem.TYPE_LOCAL)
        // headerLayoutCount is subtracted so that selectedPosition counts data items only; with
        // one header, adapter position 3 matches selectedPosition 2.
        holder.itemView.isSelected = holder.adapterPosition - headerLayoutCount == selectedPosition
        convert(holder, item, emptyList())
    }

    /** Payload 901 redraws the collect state only. */
    override fun convert(holder: BaseViewHolder, item: KeyboardMultipleItem, payloads: List<Any>) {
        // Collected keyboards always draw as collected and server ones only when isCollect is
        // true. An item with neither source draws as not collected.
        holder.getView<View>(R.id.layout_collect_keyboard).isSelected = item.collectCustomKeyboard != null || item.serverCustomKeyboard?.isCollect == true
    }
}
