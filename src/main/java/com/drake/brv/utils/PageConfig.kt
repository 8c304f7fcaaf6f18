package com.drake.brv.utils

/**
 * 分页全局配置
 */
object PageConfig {
    /**
     * 首页索引, 默认为-1
     */
    var initialPage = -1

    /**
     * 延时毫秒数, 默认为500
     */
    var delayMillis = 500L
}
