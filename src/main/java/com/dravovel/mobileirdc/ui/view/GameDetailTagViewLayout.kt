/*
 * Builds a horizontal row of small tag labels in code, one TextView per entry, with a trailing "・"
 * on every label except the last. addTags turns GameTag objects into clickable labels that report
 * their index and tag to a single listener, while addStringTags shows plain strings with no click
 * handling. The listener is looked up only when a label is clicked, so it can be set before or
 * after tags are added, but it is cleared on detach.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.GameTag
import com.timmy.customlayout.layout_height
import com.timmy.customlayout.layout_width
import com.timmy.customlayout.wrap_content

class GameDetailTagViewLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        layout_width = wrap_content
        layout_height = wrap_content
        orientation = HORIZONTAL
    }


    interface ItemTagClickListener {
        fun onItemClick(position: Int, item: GameTag)
    }

    private var onItemTagClickListener: ItemTagClickListener? = null
    /**
     * Appends to any labels already present, and indices restart at 0 on each call. For [A, B, C]
     * the labels read "A・", "B・", "C".
     */
    fun addTags(tagList: List<GameTag>) {
        tagList.forEachIndexed { index, item ->
            val textView = TextView(context).apply {
                layout_width = wrap_content
                layout_height = wrap_content
                setTextColor(ContextCompat.getColor(context, R.color.color_65_white))
                textSize = 10F
                typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
                if (index != tagList.size - 1) {
                    text = item.name + "・"
                } else {
                    text = item.name
                }
                // Reads the field at click time instead of capturing it, so a listener set later
                // still receives clicks; while the field is null a click does nothing.
                setOnClickListener {
                    onItemTagClickListener?.onItemClick(index, item)
                }
            }
            addView(textView)
        }
    }

    fun addStringTags(tagList: List<String>) {
        tagList.forEachIndexed { index, item ->
            val textView = TextView(context).apply {
                layout_width = wrap_content
                layout_height = wrap_content
                setTextColor(ContextCompat.getColor(context, R.color.color_525252))
                textSize = 10F
                typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
                if (index != tagList.size - 1) {
                    text = "$item・"
                } else {
                    text = item
                }
            }
            addView(textView)
        }
    }

    /**
     * After detach no listener is held, so it must be set again if the view is reattached and
     * clicks are still wanted.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onItemTagClickListener = null
    }

    fun setOnItemTagClickListener(onItemTagClickListener: ItemTagClickListener) {
        this@GameDetailTagViewLayout.onItemTagClickListener = onItemTagClickListener
    }
}
