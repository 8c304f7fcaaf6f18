/*
 * Provides a bottom-anchored dialog with a transparent background and no dimming, used to type a
 * reply. The dialog watches its own text field, enabling the send button and switching it to the
 * active background only while the trimmed text is non-empty. An input filter drops single typed
 * spaces. Tapping send passes the trimmed text to the optional SendMsgListener and dismisses the
 * dialog. After show, the soft keyboard is requested 200 ms later.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.KeyboardUtils
import com.dravovel.mobileirdc.databinding.DialogReplyEvaluationBinding
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReplyEvaluationDialog(private val onSendMsgListener: SendMsgListener? = null) :
    BaseVmDialog<GameDetailViewModel, DialogReplyEvaluationBinding>(), TextWatcher {


    override fun initData() {
    }

    /**
     * For example, a pasted "\n\t" trims to empty, so the button stays disabled, while " a" trims
     * to "a" and enables it.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s?.trim()?.isEmpty() == true) {
            mDatabind.sendMsg.setBackgroundResource(R.drawable.shape_send_msg_button_default_bg)
            mDatabind.sendMsg.isEnabled = false
        } else {
            mDatabind.sendMsg.setBackgroundResource(R.drawable.shape_send_msg_button_bg)
            mDatabind.sendMsg.isEnabled = true
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun getLayoutId(): Int = R.layout.dialog_reply_evaluation

    /**
     * The handler is handed to the data binding, and only the send_msg id acts; any other bound
     * view is just reported to the tracker.
     */
    inner class ClickHandler {
        @SensorsDataInstrumented
        fun onClick(v: View) {
            when (v.id) {
                R.id.send_msg -> {
                    // With no listener, send still dismisses, and the typed text is discarded.
                    onSendMsgListener?.onSend(mDatabind.editContent.text.toString().trim())
                    dismiss()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    }


    override fun initView() {
        mDatabind.setClick(ClickHandler())


        // Assigning the array replaces any filters declared on the field in the layout, such as a
        // length limit.
        mDatabind.editContent.filters = arrayOf<InputFilter>(SpaceInputFilter())
        mDatabind.editContent.addTextChangedListener(this)


    }

    private fun showKeyboard() {
        KeyboardUtils.showSoftInput(mDatabind.editContent)
    }

    class SpaceInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Only an insertion that is exactly one space is rejected. Returning "" discards it,
            // while null keeps the source as typed, so pasting "a b" keeps its space.
            if (source == " ") {
                return ""
            }
            return null
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The no-argument Handler binds to the calling thread's Looper, so show must be called
        // from a thread that has one, normally the main thread.
        super.show(manager, tag)
        //延迟弹出键盘
        Handler().postDelayed(Runnable { showKeyboard() }, 200)
    }


    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    interface SendMsgListener {
        fun onSend(msg: String)
    }

}
