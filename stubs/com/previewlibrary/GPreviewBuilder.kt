// Stands in for the gallery preview library's GPreviewBuilder (not served): start() shows the chosen image full screen in a dialog; a tap closes it.
package com.previewlibrary

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.previewlibrary.enitity.IThumbViewInfo

class GPreviewBuilder private constructor(private val activity: Activity) {
    enum class IndicatorType { Dot, Number }

    private var data: List<IThumbViewInfo> = emptyList()
    private var index = 0

    fun <T : IThumbViewInfo> setData(list: List<T>) = apply { data = list }

    fun setCurrentIndex(position: Int) = apply { index = position }

    fun setSingleFling(singleFling: Boolean) = this

    fun setDrag(drag: Boolean) = this

    fun setDuration(duration: Int) = this

    fun setType(type: IndicatorType) = this

    fun start() {
        val info = data.getOrNull(index) ?: return
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(activity).apply { setOnClickListener { dialog.dismiss() } }
        dialog.setContentView(image)
        Glide.with(image).load(info.getUrl()).into(image)
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity) = GPreviewBuilder(activity)
    }
}
