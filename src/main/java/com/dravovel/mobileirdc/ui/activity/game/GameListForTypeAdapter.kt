/*
 * Binds each SpareadGame to an item_often_play_game row showing its name and logo. LoadMoreModule
 * lets the list's owner append further pages.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/** The games of a category, by name and logo, loaded a page at a time. */
class GameListForTypeAdapter :
    BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_often_play_game), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        holder.setText(R.id.tv_game_name, item.name)
        // Glide loads the logo with corners rounded by 5 dp, converted to pixels for the device,
        // and shows the launcher icon until the image arrives.
        Glide.with(context).load(item.logo)
            .transform(RoundedCorners(ConvertUtils.dp2px(5f)))
            .placeholder(R.mipmap.ic_launcher)
            .into(holder.getView<ImageView>(R.id.iv_game_logo))
    }
}
