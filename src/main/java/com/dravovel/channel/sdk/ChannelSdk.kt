package com.dravovel.channel.sdk

import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.AppConfig

/**
 * The app's channel SDK: payments of the build's channel are reported through the app's channel
 * callback (ApiCallback), to the report host of the setting.
 */
class ChannelSdk private constructor() {
    fun isBiliBiliChannel(): Boolean = SpecialProductChecker.isBilibiliSpecial(AppConfig.getChannel())

    /** Reports a payment of price yuan, sent in hundredths (9.9 as 990), for the signed-in user. */
    fun pay(
        productTypes: String, productName: String, productId: String, payChannel: String, price: Double,
        success: Boolean, userId: String, checkUserAlreadyPay: Boolean
    ) {
        App.instance.channelCallback.pay(userId, AppConfig.getUserToken(), success, Math.round(price * 100).toInt(), checkUserAlreadyPay)
    }

    companion object {
        private val instance = ChannelSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
