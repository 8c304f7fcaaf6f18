/*
 * Shows the closing popup after game feedback was sent, with a hint whose tappable part opens the
 * help center. The game id and name travel in the fragment arguments and are read back on each
 * use. They feed the analytics reports made through the application-wide LogViewModel: one when
 * the view is set up, and one on either the hint tap or the cancel button. Touches outside do not
 * close it.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Bundle
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogFeedbackCompleteBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.activity.assistant.viewmodel.AssistantViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 游戏反馈完成弹窗
 */
class FeedbackCompleteDialog(
    gameId: String = "",
    gameName: String = "",
) : BaseVmDialog<AssistantViewModel, DialogFeedbackCompleteBinding>() {
    // Kept in the arguments, which the system hands back when it re-creates the dialog
    private val gameId get() = requireArguments().getString("gameId")!!
    private val gameName get() = requireArguments().getString("gameName")!!

    init {
        arguments = Bundle().apply { putString("gameId", gameId); putString("gameName", gameName) }
    }

    /**
     * Taken from the application's view model provider rather than this dialog's, so reports go to
     * one shared instance; an Application that does not extend BaseApp throws on first use.
     */
    val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }
    override fun backgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_feedback_complete
    }

    override fun initView() {
        mDatabind?.setClick(CancelClickListener())
        // SpanUtils builds the three-part text into feedbackTips; only the middle part gets the
        // blue, underlined click span.
        SpanUtils.with(mDatabind.feedbackTips)
            .append("如长时间未处理，可以去")
            .append("客服中心")
            .setClickSpan(Color.parseColor("#479DF7"), true) {
                logViewModel.reportFeedbackOverClick(gameId, gameName)
                HelpCenterActivity1.start(requireContext())
                dismiss()
            }
            .append("\n找我们反馈哦！")
            .create()
        logViewModel.reportFeedbackOverShow(gameId, gameName)
    }

    inner class CancelClickListener {
        @SensorsDataInstrumented
        fun onCancelClick(view: View) {
            if (view.id == R.id.feedback_cancelled) {
                logViewModel.reportFeedbackOverClick(gameId, gameName)
                dismiss()
            }
        }
    }
}
