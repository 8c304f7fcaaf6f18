package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.MenuItem

/** The "more services" grid: icon, title and red point of each entry; a payload redraws the red point only. */
class UserCenterMoreServerAdapter :
    BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_user_center_more_server) {

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.setText(R.id.tv_title, item.title)
        holder.setVisible(R.id.v_red_point, item.redPoint)
    }

    override fun convert(holder: BaseViewHolder, item: MenuItem, payloads: List<Any>) {
        holder.setVisible(R.id.v_red_point, item.redPoint)
    }
}
