/*
 * Shows a notice that a top-up was blocked by a minor-protection rule, picking its text by an
 * integer type given at construction. init writes the type into the fragment arguments and the
 * getter reads it back from them. initData renders the chosen text as HTML so the limit part
 * appears in color, and the tips link opens MinorConsumptionProtectionDialog on top.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogMinorConsumptionProtectionNoticeBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel

class MinorConsumptionProtectionNoticeDialog(type: Int = 0) : BaseVmDialog<MyWalletViewModel, DialogMinorConsumptionProtectionNoticeBinding>() {

    // Kept in the arguments, which the system hands back when it re-creates the dialog
    private val type get() = requireArguments().getInt("type")

    init {
        // Here type is the constructor parameter, which shadows the property inside init.
        arguments = Bundle().apply { putInt("type", type) }
    }

    override fun getBackgroundColor(): Int {
        return R.color.transparent
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_minor_consumption_protection_notice
    }

    override fun initView() {
        mDatabind?.let {
            it.setClick(ClickListener())
        }
    }

    override fun initData() {
        // Types 1 and 3 name a single top-up limit, 2 and 4 a monthly one, 5 refuses top-up for
        // users under 8, and any other value shows no text.
        val desc = when (type) {
            1 -> {
                "本次充值超过<font color=\"#F7B500\">单次限额50元</font>，请合理安排，适度消费。"
            }
            2 -> {
                "本次充值超过<font color=\"#F7B500\">每月限额200元</font>，请合理安排，适度消费。"
            }
            3 -> {
                "本次充值超过<font color=\"#F7B500\">单次限额100元</font>，请合理安排，适度消费。"
            }
            4 -> {
                "本次充值超过<font color=\"#F7B500\">每月限额400元</font>，请合理安排，适度消费。"
            }
            5 -> {
                "你还未满8周岁，无法进行充值。"
            }
            else -> {
                ""
            }
        }
        mDatabind.contentText.text = Html.fromHtml(desc)
    }

    inner class ClickListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.anti_addiction_confirm -> {
                    dismiss()
                }
                R.id.minor_consumption_protection_tips -> {
                    MinorConsumptionProtectionDialog(id).show(requireActivity().supportFragmentManager, "MinorConsumptionProtectionDialog")
                }
            }
        }
    }

}
