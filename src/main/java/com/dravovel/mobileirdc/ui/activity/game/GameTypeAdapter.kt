/*
 * Renders game categories and keeps one highlighted row, tracked by its adapter position.
 * selectPosition refreshes only the previously and newly selected rows, and convert compares each
 * holder's position with selectedPosition to choose the check icon and background.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameTypeData

class GameTypeAdapter : BaseQuickAdapter<GameTypeData, BaseViewHolder>(R.layout.game_type_item, ArrayList()) {
    companion object {
        const val NO_SELECTION = -1
    }

    /**
     * Writable only through selectPosition or updateGameTypes; NO_SELECTION means no row is
     * highlighted.
     */
    var selectedPosition = NO_SELECTION
        private set

    override fun convert(holder: BaseViewHolder, item: GameTypeData) {
        holder.setText(R.id.tv_game, item.name)
        if (holder.adapterPosition == selectedPosition) {
            holder.setVisible(com.dravovel.mobileirdc.R.id.iv_select_game, true)
            (holder.getView(R.id.item_root_layout) as ViewGroup).setBackgroundResource(R.drawable.game_type_select)
        } else {
            holder.setVisible(com.dravovel.mobileirdc.R.id.iv_select_game, false)
            (holder.getView(R.id.item_root_layout) as ViewGroup).setBackgroundResource(R.drawable.game_type_un_select)
        }
    }

    fun selectPosition(position: Int) {
        // Selecting the current row again matches neither branch and does nothing. Moving from row
        // 2 to row 5 refreshes rows 2 and 5, so both are redrawn by convert.
        when {
            selectedPosition == NO_SELECTION -> {
                selectedPosition = position
                notifyItemChanged(position)
            }
            position != selectedPosition -> {
                val current = selectedPosition
                selectedPosition = position
                notifyItemChanged(current)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    fun updateGameTypes(gameTypeList: List<GameTypeData>) {
        // Cleared before the list is replaced, since the old position may not point to the same
        // category in the new list.
        selectedPosition = NO_SELECTION
        setList(gameTypeList)
    }
}
