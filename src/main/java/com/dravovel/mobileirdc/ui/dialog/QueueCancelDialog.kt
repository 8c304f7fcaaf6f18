/*
 * Centered dialog that shows the user's cached queue position and estimated wait, with one button
 * to keep the place and one to cancel it. initPopupContent reads the QueueInfoEvent from the disk
 * cache, writes a styled two-line message into tvQueueInfo, then routes both buttons to the
 * QueueCancelListener. A button tap yields two listener calls: onKeepQueue or onCancelQueue first,
 * then onDismiss from the dismiss hook.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.model.event.QueueInfoEvent
import com.dravovel.mobileirdc.databinding.DialogQueueCancelBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class QueueCancelDialog(
    context: Context,
    private val queueCancelDialogListener: QueueCancelListener
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_queue_cancel
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val binding = DataBindingUtil.bind<DialogQueueCancelBinding>(contentView)
        // Read from the shared disk cache under the key queue_info; when nothing is stored,
        // tvQueueInfo keeps the layout's default text.
        val queueInfoEvent: QueueInfoEvent? =
            CacheDiskStaticUtils.getParcelable("queue_info", PreferenceStore.Instance.getCache())

        queueInfoEvent?.let {
            // Allows 30 seconds per queue index: index 3 gives 90 s, while 0 or any negative index
            // falls back to 30, so indexes 0 and 1 both show 30 s.
            val estimateSecond = if (it.queueIndex > 0) 30 * it.queueIndex else 30
            // Both times share a fixed base, so the span text shows only the estimated wait
            val estimateDate =
                TimeUtils.getFitTimeSpan(estimateSecond * 1000 + 1493887049000L, 1493887049000L, 4)
            // The position shown is queueIndex + 1, so index 0 reads as 1; create() applies the
            // built text to the TextView passed to with().
            SpanUtils.with(binding?.tvQueueInfo)
                .append("当前排在")
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_3c))
                .appendSpace(5)
                .append((it.queueIndex + 1).toString())
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_fa8f00))
                .appendSpace(5)
                .appendLine("位")
                .setFontSize(18, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_3c))
                .append("排队预计等$estimateDate")
                .setFontSize(13, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_64))
                .create()
        }

        // Each branch notifies the listener before dismiss(); taps on other views do nothing.
        ClickUtils.applySingleDebouncing(arrayOf(binding?.btnCancelQueue, binding?.btnNoCancelQueue)) {
            if (it?.id == R.id.btn_no_cancel_queue) {
                queueCancelDialogListener.onKeepQueue()
                dismiss()
            } else if (it?.id == R.id.btn_cancel_queue) {
                queueCancelDialogListener.onCancelQueue()
                dismiss()
            }
        }
    }

    /**
     * Runs after the base class's own dismissal work on every close, including closes that either
     * button starts.
     */
    override fun onDismiss() {
        super.onDismiss()
        queueCancelDialogListener.onDismiss()
    }

    /**
     * Callbacks for the two button choices, plus a final notice once the dialog has closed.
     */
    interface QueueCancelListener {
        fun onKeepQueue()
        fun onCancelQueue()
        fun onDismiss()
    }

    companion object {
        /**
         * Outside taps are ignored and no show animation plays; the returned view lets the caller
         * dismiss the dialog.
         */
        fun show(context: Context, queueCancelDialogListener: QueueCancelListener): BasePopupView {
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .asCustom(QueueCancelDialog(context, queueCancelDialogListener))
                .show()
        }
    }
}
