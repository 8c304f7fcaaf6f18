/*
 * Shows a list of common feedback problems for a game and reports which one the user picks.
 * initData asks the GameDetailViewModel to load the list, and the adapter wraps that view model's
 * feedbackList directly. createObserver then refreshes the whole adapter whenever
 * feedbackListEvent fires. Picking an item reports it, opens FeedbackCompleteDialog for the same
 * game, stores a GameFeedbackData row for the game, and closes this dialog. The cancel button only
 * closes it, without a report.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Bundle
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData
import com.dravovel.mobileirdc.databinding.DialogFeedbackListBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.adapter.FeedbackListAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import bean.EquipmentOperationModeBean
import android.view.View

/**
 * 游戏反馈（常见问题）
 */
class FeedbackListDialog(
    gameId: String = "",
    gameName: String = "",
) : BaseVmDialog<GameDetailViewModel, DialogFeedbackListBinding>() {
    // Kept in the arguments, which the system hands back when it re-creates the dialog
    private val gameId get() = requireArguments().getString("gameId")!!
    private val gameName get() = requireArguments().getString("gameName")!!

    init {
        arguments = Bundle().apply { putString("gameId", gameId); putString("gameName", gameName) }
    }

    /**
     * Null until initView runs; the observer uses a safe call, so an event arriving while it is
     * still null does nothing.
     */
    private var adapter: FeedbackListAdapter? = null
    val logViewModel: LogViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider().get(LogViewModel::class.java)
    }

    override fun backgroundColorRes(): Int {
        return R.color.transparent
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_feedback_list
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }

    override fun initView() {
        mDatabind.setClick(CancelClickListener())
        adapter =
            FeedbackListAdapter(requireContext(), mViewModel.feedbackList)
        mDatabind.recyclerView.adapter = adapter
        adapter!!.setOnItemClickListener { item, position ->
            val bean = item as EquipmentOperationModeBean
            logViewModel.reportFeedbackPopClick(bean.name, gameId, gameName)
            // The follow-up dialog is shown only while this one is still attached, because
            // requireActivity throws once it is detached.
            if (isAdded) {
                FeedbackCompleteDialog(gameId, gameName).show(
                    requireActivity().supportFragmentManager,
                    "FeedbackCompleteDialog"
                )
            }
            //存一条反馈提交过的数据
            val gameFeedbackData = GameFeedbackData()
            // The saved row carries only the game id, not which problem was picked.
            gameFeedbackData.gameId = gameId
            AppDatabase.getInstance().gameFeedbackDao()
                .insert(gameFeedbackData)
            dismiss()
        }
        logViewModel.reportFeedbackPopShow(gameId, gameName)
    }

    override fun initData() {
        mViewModel.requestFeedbackList()
    }

    override fun createObserver() {
        mViewModel.feedbackListEvent.observe(this) {
            adapter?.notifyDataSetChanged()
        }
    }
    inner class CancelClickListener {
        @SensorsDataInstrumented
        fun onCancelClick(view: View) {
            if (view.id == R.id.feedback_cancelled) {
                dismiss()
            }
        }
    }
}
