package com.dravovel.mobileirdc.ui.activity

import androidx.annotation.Keep

/**
 * 版本信息
 */
@Keep
data class VersionInfoBean(
    val type: String,
    val shark_goods_id: String,
    val platform: String,
    val shark_cost_price: String,
    val price: String,          //支付价格
    val original_price: String, //原价
    val supplier: Int
)
