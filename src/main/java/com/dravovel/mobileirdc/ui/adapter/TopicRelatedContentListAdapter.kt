/*
 * Binds topic posts into rows and routes taps two ways. Like, replies, comment, text and the play
 * button go through the library's child-click mechanism. Picture preview and opening a post from
 * its first reply go through OnContentClickListener. A full bind draws everything; a bind with
 * payloads goes through bindLike and redraws only the like count and state, so a like can change
 * without reloading the picture.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.ImageViewInfo

/**
 * The posts of a topic: author, text, like count and state, replies, and the first picture of
 * source_url (a video shows its play button instead), the first reply (a tap opens the post).
 * A payload redraws the like only.
 */
class TopicRelatedContentListAdapter :
    BaseQuickAdapter<GameEvaluateBean, BaseViewHolder>(R.layout.item_topic_related_content) {

    /**
     * Implemented by the host screen. If it is never set, these taps do nothing.
     */
    interface OnContentClickListener {
        fun openEvaluateDetail(gameEvaluateBean: GameEvaluateBean)
        fun showImagePreview(list: ObservableArrayList<ImageViewInfo>, position: Int)
    }

    private var contentClickListener: OnContentClickListener? = null

    init {
        // Taps on these ids come back through the library's child-click listener, not through this
        // class.
        addChildClickViewIds(R.id.iv_like, R.id.tv_child_more_evaluate, R.id.iv_comment, R.id.tv_game_evaluate, R.id.start)
    }

    fun setOnContentClickListener(listener: OnContentClickListener) {
        contentClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: GameEvaluateBean) {
        holder.setText(R.id.tv_user_name, item.username)
        holder.setText(R.id.tv_game_evaluate, item.content)
        holder.setText(R.id.tv_child_more_evaluate, "${item.reply_num}")
        bindLike(holder, item)
        // source_url is a comma-separated list with blanks dropped, so "a.jpg, ,b.jpg" gives two
        // sources and an empty string gives none.
        val sources = item.source_url.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val image = holder.getView<ImageView>(R.id.iv_image)
        // Only the first source decides whether the post is a video. A name ending in mp4 shows
        // the play button and loads cover_url in place of the video.
        val isVideo = sources.firstOrNull()?.endsWith("mp4") == true
        holder.setGone(R.id.start, !isVideo)
        // With no sources the picture is hidden and nothing is loaded.
        holder.setGone(R.id.iv_image, sources.isEmpty())
        if (sources.isNotEmpty()) {
            Glide.with(image).load(if (isVideo) item.cover_url else sources[0]).into(image)
        }
        image.setOnClickListener {
            // A video opens no preview. Pictures open at the first one, with all sources in order.
            if (isVideo) return@setOnClickListener
            val infos = ObservableArrayList<ImageViewInfo>()
            sources.forEach { infos.add(ImageViewInfo(it)) }
            contentClickListener?.showImagePreview(infos, 0)
        }
        val reply = item.child?.firstOrNull()
        holder.setGone(R.id.tv_child_reply, reply == null)
        // Joins the first reply's name and text with a full-width colon; when there is no reply
        // the text is empty and the view is hidden.
        holder.setText(R.id.tv_child_reply, reply?.let { "${it.username}：${it.content}" } ?: "")
        holder.getView<android.view.View>(R.id.tv_child_reply).setOnClickListener {
            contentClickListener?.openEvaluateDetail(item)
        }
    }

    /**
     * Used when a change carries a payload. It draws only the like and leaves the picture and
     * replies as last bound.
     */
    override fun convert(holder: BaseViewHolder, item: GameEvaluateBean, payloads: List<Any>) {
        bindLike(holder, item)
    }

    private fun bindLike(holder: BaseViewHolder, item: GameEvaluateBean) {
        holder.setText(R.id.tv_like_num, "${item.praiseNum}")
        // isPraise equal to 1 marks the post as liked; any other value shows it as not liked.
        holder.getView<ImageView>(R.id.iv_like).isSelected = item.isPraise == 1
    }
}
