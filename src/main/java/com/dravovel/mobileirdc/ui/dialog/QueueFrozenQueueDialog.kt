/*
 * Centered dialog with fixed title and message text and two buttons: one that only closes it and
 * one that closes it and then runs backToQueue. initPopupContent styles all four text views in
 * code, setting text, size, typeface, colour and, for both buttons, a rounded filled background,
 * before attaching debounced taps. show() turns off back-press and outside-tap dismissal, and it
 * passes the caller's onDismiss through QueueFrozenDismissCallback so it runs on every close.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class QueueFrozenQueueDialog(
    context: Context,
    private val backToQueue: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_queue_frozen
    }


    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<TextView>(R.id.iv_dialog_title).apply {
            text = "已冻结排队名次"
            textSize = 18f
            // When no installed font matches this family name, Typeface.create falls back to the
            // default family and still applies BOLD.
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
        }

        findViewById<TextView>(R.id.iv_dialog_message).apply {
            text = "点击“回到队列”可恢复排队名次！"
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_87))
        }

        findViewById<TextView>(R.id.btn_no_cancel_queue).apply {
            text = "退出"
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_35))
            // Each button builds its own GradientDrawable, so changing one background never
            // affects the other.
            val background = GradientDrawable()
            background.shape = shape_rectangle
            background.setColor(ContextCompat.getColor(context, R.color.color_f6))
            // Converts 20 dp to pixels for the current display, for example 60 px at density 3.
            background.cornerRadius = AutoSizeUtils.dp2px(context, 20f).toFloat()
            this.background = background
        }

        // Exit only runs dismiss(); backToQueue is never called on this path.
        ClickUtils.applyGlobalDebouncing(findViewById<TextView>(R.id.btn_no_cancel_queue)) {
            dismiss()
        }

        findViewById<TextView>(R.id.btn_cancel_queue).apply {
            text = "回到队列"
            textSize = 13f
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.color_3c))
            val background = GradientDrawable()
            background.shape = shape_rectangle
            background.setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            background.cornerRadius = AutoSizeUtils.dp2px(context, 20f).toFloat()
            this.background = background
        }

        // dismiss() runs before backToQueue, so the callback starts after this dialog's teardown
        // has begun.
        ClickUtils.applyGlobalDebouncing(findViewById<TextView>(R.id.btn_cancel_queue)) {
            dismiss()
            backToQueue()
        }

    }

    companion object {
        /**
         * The cast assumes show() returns the same instance that was passed to asCustom.
         */
        fun show(
            context: Context,
            onDismiss: () -> Unit,
            backToQueue: () -> Unit
        ): QueueFrozenQueueDialog {
            return (XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(QueueFrozenDismissCallback(onDismiss))
                .asCustom(QueueFrozenQueueDialog(context, backToQueue))
                .show() as QueueFrozenQueueDialog)
        }
    }

}
