/*
 * Shows the given text in a bubble popup attached to an anchor view, with its height and width
 * each capped at 300 dp, converted to pixels through AutoSizeUtils.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.BubbleAttachPopupView
import me.jessyan.autosize.utils.AutoSizeUtils

class DlcBubbleAttachPopup(context: Context,private val data: String) : BubbleAttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // The text is set in onCreate, once the layout holding the tv view exists.
        findViewById<TextView>(R.id.tv).text = data
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dlc_bubble_attach_popup
    }

    override fun getMaxHeight(): Int {
        return AutoSizeUtils.dp2px(this@DlcBubbleAttachPopup.context, 300f)
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(this@DlcBubbleAttachPopup.context, 300f)
    }
}
