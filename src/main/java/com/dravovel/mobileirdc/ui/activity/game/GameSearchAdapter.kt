/*
 * Binds each SpareadGame to a row: the name is shown in a fixed colour, size and bold typeface,
 * and the logo is loaded through Glide with rounded corners. The launcher icon appears while the
 * logo loads or if loading fails. The adapter starts with an empty list, and LoadMoreModule
 * enables the library's load-more support.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

import me.jessyan.autosize.utils.AutoSizeUtils

class GameSearchAdapter :
    BaseQuickAdapter<SpareadGame, BaseViewHolder>(R.layout.item_often_play_game, ArrayList()),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SpareadGame) {
        // 绑定标题
        val tvName = holder.getView<TextView>(R.id.tv_game_name)
        tvName.text = item.name

        tvName.setTextColor(
            ContextCompat.getColor(
                tvName.context, R.color.color_64
            )
        )
        // The plain float setter is in sp, so the name scales with the user's font-size setting.
        tvName.textSize = 12f
        // 设置自定义字体
        val customTypeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.BOLD)
        tvName.typeface = customTypeface

        // 绑定图标
        val iconView = holder.getView<ImageView>(R.id.iv_game_logo)

        Glide.with(context).load(item.logo)
            .transform(RoundedCorners(AutoSizeUtils.dp2px(context, 5f)))
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(iconView)
    }
}
