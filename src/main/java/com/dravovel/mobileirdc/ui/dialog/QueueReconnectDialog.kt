/*
 * Shows a centred reconnect prompt with no animation, which may appear even while the app is in
 * the background. Opening it first dismisses the floating view. The reconnect button dismisses the
 * prompt and then notifies the optional listener, while the cancel button only dismisses.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.cardview.widget.CardView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation

@SuppressLint("ViewConstructor")
class QueueReconnectDialog(context: Context, private val queueReconnectDialogListener: ReconnectListener? = null) :
    CenterPopupView(context) {

    companion object {
        /**
         * The popup is cast before show() is applied, so the typed instance is returned; it is
         * destroyed on dismiss.
         */
        fun show(context: Context, queueReconnectDialogListener: ReconnectListener? = null): QueueReconnectDialog {
            return (XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .isDestroyOnDismiss(true)
                .enableShowWhenAppBackground(true)
                .asCustom(QueueReconnectDialog(context, queueReconnectDialogListener)) as QueueReconnectDialog)
                .apply { show() }
        }
    }

    interface ReconnectListener {
        fun onReconnect()
    }

    override fun onCreate() {
        super.onCreate()
        FloatViewUtils.dismissFloatView()

        findViewById<CardView>(R.id.btn_reconnect).setOnClickListener {
            dismiss()
            // With a null listener, reconnect only closes the prompt.
            queueReconnectDialogListener?.onReconnect()
        }
        findViewById<CardView>(R.id.btn_cancel_connect).setOnClickListener {
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_queue_reconnect
    }

}
