package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.WechatAliPayOrderBean

/** The outcome of a pay dialog: its status, the order, the set meal paid for and, for an error, its code. */
class PayEvent(
    val status: Int,
    val paymentOrderId: String,
    val setMeal: PaySetMealBean?,
    val orderBean: WechatAliPayOrderBean,
    val errorCode: Int = 0
)
