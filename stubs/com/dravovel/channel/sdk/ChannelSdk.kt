// Stand-in for the distribution channel SDK: no channel here, pay reports are kept for the caller to read.
package com.dravovel.channel.sdk

class ChannelSdk private constructor() {
    val payReports = mutableListOf<List<Any>>()

    fun isBiliBiliChannel(): Boolean = false

    fun pay(
        productName: String, subject: String, productId: String, desc: String, price: Double,
        success: Boolean, roleId: String, isVip: Boolean
    ) {
        payReports.add(listOf(productName, subject, productId, desc, price, success, roleId, isVip))
    }

    companion object {
        private val instance = ChannelSdk()

        @JvmStatic
        fun getInstance() = instance
    }
}
