/*
 * Shows a reconnect prompt built from a type, a tip text, an fps value and a game start state
 * passed in at construction. The init block copies those values into the fragment arguments, and
 * the getters read them back, so initView and initData see the same values after the system
 * re-creates the dialog. initData puts the tip text on screen and logs the dialog through
 * LogViewModel. The button listener then reports the choice to the optional OnConfirmListener and
 * dismisses the dialog.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.os.Bundle
import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.DialogReconnectTipsHorizontalBinding
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog

class ReconnectTipsHorizontalDialog(
    type: Int = 0,
    tips: String = "",
    fps: Int = 0,
    gameStartState: Int = 0,
    private val onConfirmListener: OnConfirmListener? = null
) : BaseVmDialog<LogViewModel, DialogReconnectTipsHorizontalBinding>() {

    // Kept in the arguments, which the system hands back when it re-creates the dialog
    private val type get() = requireArguments().getInt("type")
    private val tips get() = requireArguments().getString("tips")
    private val fps get() = requireArguments().getInt("fps")
    private val gameStartState get() = requireArguments().getInt("gameStartState")

    /**
     * Inside init these names resolve to the constructor parameters, not the getters below, so the
     * Bundle receives the caller's values; the getters could not be used yet, since
     * requireArguments throws while arguments are unset.
     */
    init {
        arguments = Bundle().apply {
            putInt("type", type); putString("tips", tips); putInt("fps", fps); putInt("gameStartState", gameStartState)
        }
    }

    override fun getBackgroundColor() = R.color.color_cc000000

    override fun initView() {
        // The binding's click variable sends the layout's button clicks to onClick in the inner
        // listener class below.
        mDatabind.setClick(ReconnectTipsButtonListener())
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reconnect_tips_horizontal
    }

    override fun initData() {
        mDatabind.tvTips.text = tips
        mViewModel.logReconnectDialog(type, fps = fps, gameStartState = gameStartState)
    }

    inner class ReconnectTipsButtonListener {
        fun onClick(view: View) {
            when (view.id) {
                R.id.reconnect -> {
                    // Both flags are set before onConfirm, so the listener already sees a
                    // reconnect requested and the last connection info cleared.
                    App.setNeedReconnect(true)
                    App.setLastConnectInfo(null)
                    onConfirmListener?.onConfirm()
                    this@ReconnectTipsHorizontalDialog.dismiss()
                }
                R.id.cancel -> {
                    onConfirmListener?.cancel()
                    this@ReconnectTipsHorizontalDialog.dismiss()
                }
            }
        }
    }

    interface OnConfirmListener {

        fun onConfirm()

        fun cancel()
    }

}
