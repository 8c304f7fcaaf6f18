package com.dravovel.mobileirdc.data.model.bean

/** The sign-card list: its count and the cards. */
class ItemListBean(var count: Int = 0, var itemList: List<ItemBean> = emptyList()) {
    val list: List<ItemBean> get() = itemList

    class ItemBean
}
