package com.dravovel.mobileirdc.app.utils

/**
 * The pay channel chosen in the pay dialogs, kept for the whole app: 1 Alipay, 2 WeChat Pay
 * (the default).
 */
object PayTypeManager {
    private const val ALI_PAY = 1
    private const val WE_CHAT_PAY = 2

    private var payType = WE_CHAT_PAY

    fun reset() {
        payType = WE_CHAT_PAY
    }

    fun getCurrentPayType(): Int = payType

    fun getAliPayType(): Int = ALI_PAY

    fun selectAliPay() {
        payType = ALI_PAY
    }

    fun selectWeChat() {
        payType = WE_CHAT_PAY
    }
}
