/*
 * Wraps a KeyboardCategoryBean as a multi-type list row for the com.chad adapter library, where
 * itemType picks the layout: TYPE_CATEGORY (0) or TYPE_ITEM (1).
 */
package com.dravovel.mobileirdc.data.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean

/**
 * 键盘分类子布局
 */
class KeyboardCategoryItem : MultiItemEntity {

    override var itemType = TYPE_CATEGORY

    var keyboardCategoryBean: KeyboardCategoryBean

    /**
     * Leaves itemType at TYPE_CATEGORY; use the two-argument constructor for TYPE_ITEM rows.
     */
    constructor(keyboardCategoryBean: KeyboardCategoryBean) {
        this.keyboardCategoryBean = keyboardCategoryBean
    }

    constructor(itemType: Int, keyboardCategoryBean: KeyboardCategoryBean) {
        this.itemType = itemType
        this.keyboardCategoryBean = keyboardCategoryBean
    }


    companion object {

        //分类
        const val TYPE_CATEGORY = 0

        //子布局
        const val TYPE_ITEM = 1

    }


}
