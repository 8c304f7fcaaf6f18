package com.dravovel.channel.sdk

import android.content.Context
import com.dravovel.mobileirdc.data.common.AppConfig

/**
 * The app's channel SDK: the conversion reports of the build's channel go out through
 * ApiCallback, to the report host of the setting.
 */
class ChannelSdk private constructor() {
    private val callback = ApiCallback()
    private var channel = ""

    fun init(context: Context, channel: String, oaid: String) {
        this.channel = channel
        callback.init(context, channel, oaid)
    }

    fun isBiliBiliChannel(): Boolean = SpecialProductChecker.isBilibiliSpecial(channel)

    /** Reports a payment of price yuan, sent in hundredths (9.9 as 990), for the signed-in user. */
    fun pay(
        productTypes: String, productName: String, productId: String, payChannel: String, price: Double,
        success: Boolean, userId: String, checkUserAlreadyPay: Boolean
    ) {
        callback.pay(userId, AppConfig.getUserToken(), success, (price * 100).toInt(), checkUserAlreadyPay)
    }

    companion object {
        private val instance = ChannelSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
