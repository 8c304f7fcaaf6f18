/*
 * Shows played games from the given records by name and rounded logo.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.widget.ImageView
import app.db.converter.GameRecord
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R

/** The games the user played most, by name and logo, on the "my" tab. */
class UserCenterOftenPlayAdapter(list: ArrayList<GameRecord>) :
    BaseQuickAdapter<GameRecord, BaseViewHolder>(R.layout.item_often_play_game, list) {

    override fun convert(holder: BaseViewHolder, item: GameRecord) {
        // A record without a game shows an empty name.
        holder.setText(R.id.tv_game_name, item.game?.name ?: "")
        // Corners are rounded by 5 dp converted to pixels. The launcher icon shows while the logo
        // loads, and also when it fails or is null.
        Glide.with(context).load(item.game?.logo)
            .transform(RoundedCorners(ConvertUtils.dp2px(5f)))
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(holder.getView<ImageView>(R.id.iv_game_logo))
    }
}
