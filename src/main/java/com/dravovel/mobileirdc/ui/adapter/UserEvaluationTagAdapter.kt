/*
 * Shows evaluation tags as centred TextViews with a selector background and lets one tag be
 * selected. A tap sets selectPosition, which rebinds every chip, and then reports the tag and its
 * position. setTagList swaps the whole list but keeps the old selection index.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean

/** Evaluation tag chips; a tap selects one tag and reports it. */
class UserEvaluationTagAdapter(
    private val context: Context,
    private var tagList: ObservableArrayList<GameFeedBackBean>
) : RecyclerView.Adapter<UserEvaluationTagAdapter.TagHolder>() {

    /**
     * -1 selects no tag, and any assignment redraws the whole list.
     */
    var selectPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onItemClick: ((Any, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Any, Int) -> Unit) {
        onItemClick = listener
    }

    fun setTagList(list: ObservableArrayList<GameFeedBackBean>) {
        tagList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagHolder(TextView(context).apply {
        gravity = Gravity.CENTER
        // This selector draws the selected state that onBindViewHolder sets.
        setBackgroundResource(R.drawable.selector_evaluation_tag)
    })

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val item = tagList[position]
        holder.text.text = item.label
        holder.text.isSelected = position == selectPosition
        holder.text.setOnClickListener {
            // The position is read fresh at tap time, but the tag reported is the item captured at
            // bind time.
            selectPosition = holder.bindingAdapterPosition
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = tagList.size

    class TagHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
