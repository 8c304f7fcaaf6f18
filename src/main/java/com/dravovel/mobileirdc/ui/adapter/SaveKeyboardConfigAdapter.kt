package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import java.io.File

/** The keyboard layouts saved on this device, one file a row, each with its delete button. */
class SaveKeyboardConfigAdapter : BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_save_keyboard_config, ArrayList()) {
    init {
        addChildClickViewIds(R.id.iv_delete_config)
    }

    override fun convert(holder: BaseViewHolder, item: File) {
        holder.setText(R.id.tv_config_name, item.name)
    }
}
