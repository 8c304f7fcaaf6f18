package com.dravovel.mobileirdc.data.model.bean

import android.graphics.Rect
import com.previewlibrary.enitity.IThumbViewInfo

/**
 * An image of a post, as the preview shows it: its address and where its thumbnail lies on screen.
 */
class ImageViewInfo(private val url: String, private val bounds: Rect? = null) : IThumbViewInfo {
    override fun getUrl() = url

    override fun getBounds() = bounds
}
