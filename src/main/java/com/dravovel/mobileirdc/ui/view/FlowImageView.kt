package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide

/** A row of avatars: loadFlow shows up to max images from the given URLs. */
class FlowImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var flag = false

    /** Shows the row (true) or hides it. */
    fun setFlag(flag: Boolean) {
        this.flag = flag
        visibility = if (flag) VISIBLE else GONE
    }

    fun loadFlow(urls: List<String>, max: Int, circle: Boolean) {
        removeAllViews()
        val size = SizeUtils.dp2px(24f)
        urls.take(max).forEach { url ->
            val image = ImageView(context)
            addView(image, LayoutParams(size, size))
            val request = Glide.with(image).load(url)
            (if (circle) request.circleCrop() else request).into(image)
        }
    }
}
