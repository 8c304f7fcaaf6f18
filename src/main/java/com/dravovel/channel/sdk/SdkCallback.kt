package com.dravovel.channel.sdk

import android.app.Activity
import android.content.Context

/** A channel's conversion reporter: set up with the channel, told of the user, screens, sign-ups and payments. */
interface SdkCallback {
    fun getAppId(): String
    fun setUserUniqueId(userUniqueID: String)
    fun setOaid(oaid: String)
    fun onActivityCreated(activity: Activity?)
    fun onActivityDestroyed(activity: Activity?)
    fun init(context: Context, channel: String, oaid: String)
    fun checkProductPaid(
        productTypes: String,
        productName: String,
        productId: String,
        payChannel: String,
        productPrice: Double,
        isSuccess: Boolean,
        checkUserAlreadyPay: Boolean
    ): Boolean
    fun register(userId: String, token: String)
}
