package com.dravovel.mobileirdc.ui.view.exposure

/**
 * 曝光统计相关的常量。
 */
object ExposureConfig {

    /** 曝光次数的 Key。*/
    const val EXPOSURE_COUNT_KEY = "exposure_count"

    /** 每次的增量值。*/
    const val INCREMENT: Int = 1

    /** 一天的总毫秒数。*/
    const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000
}
