package com.dravovel.channel.sdk

/**
 * API接口注册类型常量
 */
object ApiKind {
    /**
     * 注册
     */
    const val REGISTER = 1

    /**
     * 支付
     */
    const val PAY = 2

    /**
     * 激活
     */
    const val ACTIVATION = 3
}
