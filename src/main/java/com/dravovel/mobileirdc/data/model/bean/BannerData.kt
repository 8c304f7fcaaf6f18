package com.dravovel.mobileirdc.data.model.bean

import java.io.Serializable

/** A banner of the home page and of the web page it opens (extra "banner_data"). */
data class BannerData(
    var createTime: String = "",
    var id: Int = 0,
    var linkUrl: String? = null,
    var name: String? = null,
    var picUrl: String = "",
    var type: Int = 0,
    var linkType: Int = 0
) : Serializable
