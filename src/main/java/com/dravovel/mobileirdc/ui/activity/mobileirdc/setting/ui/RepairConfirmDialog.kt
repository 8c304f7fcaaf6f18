/*
 * Shows a repair confirmation dialog in one of two modes. The mode is the process value, kept in
 * the fragment arguments so that it survives re-creation. In MODE_DEFAULT the layout's own texts
 * and both buttons stay; in MODE_REPAIRING initData swaps the texts, hides cancel and relabels the
 * confirm button. Each click dismisses the dialog first and only then notifies the optional
 * OnConfirmListener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.os.Bundle
import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogRepairHorizontalBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class RepairConfirmDialog(
        process: Int = MODE_DEFAULT,
        private val onConfirmListener: OnConfirmListener? = null
) : BaseVmDialog<LogViewModel, DialogRepairHorizontalBinding>() {

    // Kept in the arguments, which the system hands back when it re-creates the dialog
    private val process get() = requireArguments().getInt("process")

    init {
        // The constructor parameter shadows the getter here, so the caller's mode is stored;
        // without an argument it is MODE_DEFAULT.
        arguments = Bundle().apply { putInt("process", process) }
    }

    companion object {

        const val MODE_DEFAULT = 0
        const val MODE_REPAIRING = 1
    }

    override fun getBackgroundColor() = R.color.transparent

    override fun initView() {
        mDatabind.setClick(ButtonClickListener())
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_repair_horizontal
    }

    override fun initData() {
        // Any value other than MODE_REPAIRING, including MODE_DEFAULT, leaves the layout's texts
        // and buttons unchanged.
        if (process == MODE_REPAIRING) {
            mDatabind.tvTitle.setText(R.string.repairing_msg)
            mDatabind.tvDesc.setText(R.string.repairing_msg_desc)
            mDatabind.btnCancel.visibility = View.GONE
            mDatabind.btnConfirm.setText(R.string.repairing_btn_ok)
        }
    }

    inner class ButtonClickListener {
        fun onClick(view: View) {
            when (view.id) {
                R.id.reconnect -> {
                    this@RepairConfirmDialog.dismiss()
                    // In MODE_REPAIRING the confirm button only closes the dialog, and onConfirm
                    // is not called.
                    if (process == MODE_DEFAULT){
                        onConfirmListener?.onConfirm()
                    }
                }
                R.id.cancel -> {
                    this@RepairConfirmDialog.dismiss()
                    onConfirmListener?.cancel()
                }
            }
        }
    }

    interface OnConfirmListener {

        fun onConfirm()

        fun cancel()
    }

}
