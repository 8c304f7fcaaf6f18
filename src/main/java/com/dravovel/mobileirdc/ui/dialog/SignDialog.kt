package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.NewSignData
import com.dravovel.mobileirdc.event.AppViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The daily sign-in dialog over the sign data: the seven days and their rewards, the days signed so
 * far marked. Signing today closes it; once today is signed its button just closes it.
 */
class SignDialog(
    context: Context,
    private val signData: NewSignData,
    private val appViewModel: AppViewModel,
    private val owner: LifecycleOwner
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_sign1

    override fun initPopupContent() {
        super.initPopupContent()
        val rewards = appViewModel.getSignRewardList()
        if (rewards.isEmpty()) appViewModel.intRewards()
        findViewById<TextView>(R.id.tv_sign_days).text = rewards.joinToString("\n") { day ->
            "第${day.day}天${if (day.day <= signData.signDays) "（已签）" else ""}：" +
                day.signReward.joinToString("、") { it.title + " " + it.description }
        }
        val sign = findViewById<TextView>(R.id.btn_sign)
        sign.text = if (signData.signed == 1) "明天再来" else "立即签到"
        appViewModel.getSignResultEvent().observe(owner) { result ->
            if (!isShow) return@observe
            if (result.code != 0) return@observe ToastUtils.showShort(result.message)
            // Today is the day after the days signed so far: its rewards are reported as taken.
            rewards.getOrNull(signData.signDays)?.signReward?.forEach { appViewModel.sendSignRewardLog(1, it.type, it.title) }
            dismiss()
        }
        sign.setOnClickListener { if (signData.signed == 1) dismiss() else appViewModel.signToday() }
    }

    companion object {
        /** Shows a sign-in dialog and gives it back. */
        fun getInstance(context: Context, signData: NewSignData, appViewModel: AppViewModel, owner: LifecycleOwner): SignDialog? =
            XPopup.Builder(context).asCustom(SignDialog(context, signData, appViewModel, owner)).show() as SignDialog
    }
}
