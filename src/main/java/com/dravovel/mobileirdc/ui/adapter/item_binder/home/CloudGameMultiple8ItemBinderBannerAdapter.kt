/*
 * Feeds the banner one page per item, each a full-size, centre-cropped picture. The items are of
 * mixed types, and the picture URL is chosen by type.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.youth.banner.adapter.BannerAdapter

/**
 * Pages of the Multiple8 banner: the section's game records and pay entrances, each as its picture.
 */
class CloudGameMultiple8ItemBinderBannerAdapter(datas: List<Any>) :
    BannerAdapter<Any, CloudGameMultiple8ItemBinderBannerAdapter.ImageHolder>(datas) {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * Cropping to fill makes pictures of other proportions cover the whole page.
         */
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: Any, position: Int, size: Int) {
        // Game records give gamePic and pay entrances give url. Any other type gives null, and no
        // picture is shown.
        val url = when (data) {
            is SpareadRecord -> data.gamePic
            is PayEntranceAppBean -> data.url
            else -> null
        }
        // Glide is bound to the image view, so a new request for a recycled page replaces the
        // earlier one.
        Glide.with(holder.imageView).load(url).into(holder.imageView)
    }
}
