/*
 * Checks whether a channel name is contained in either of two special-product constants from
 * SdkConstants.
 */
package com.dravovel.channel.sdk

/**
 * 特殊产品渠道检查
 */
object SpecialProductChecker {

    /**
     * 判断渠道是否在B站特殊产品列表中
     */
    fun isBilibiliSpecial(channel: String): Boolean {
        return SdkConstants.BILIBILI_SPECIAL_PRODUCT.let { it.contains(channel) }
    }

    /**
     * 判断渠道是否在抖音特殊产品列表中
     */
    fun isDouYinSpecial(channel: String): Boolean {
        return SdkConstants.DOU_YIN_SPECIAL_PRODUCT.let { it.contains(channel) }
    }
}
