/*
 * Shows a centered popup announcing a daily sign-in reward described by an EveryDaySignData, then
 * closes itself. show() builds it through XPopup with back presses and outside taps disabled.
 * onCreate fills the card image, name and amount from the data's kind and detail and schedules the
 * self-dismiss.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.EveryDaySignData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * @Description  类描述:签到奖励
 */
class SignAwardDialog(context: Context, val everyDaySignData: EveryDaySignData) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_award
    }

    /**
     * Caps the popup width at 239 dp, converted to pixels for this context by AutoSizeUtils.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 239f)
    }

    override fun onCreate() {
        val imageAward = findViewById<ImageView>(R.id.iv_award)
        val tvName = findViewById<TextView>(R.id.tv_award_card_name)
        val tvDuration = findViewById<TextView>(R.id.tv_award_card_info)
        // Only kinds 3 and 1 are styled; any other value keeps the layout's own image and texts,
        // with just the two typefaces applied.
        val type: Int = everyDaySignData.kind

        val typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        tvName.typeface = typeface
        tvDuration.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        when (type) {
            3 -> {
                imageAward.setImageResource(R.mipmap.img_sign_award_card_1)
                tvName.text = "秒进卡"
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.color_05fbb5))
                // setTextSize(float) uses sp, so the name is 16 sp and the amount 29 sp.
                tvName.setTextSize(16f)
                // detail is shown after a plus sign, so a detail of 30 reads "+30".
                tvDuration.text = "+${everyDaySignData.detail}"
                tvDuration.setTextColor(ContextCompat.getColor(tvDuration.context, R.color.color_05fbb5))
                tvDuration.setTextSize(29f)
            }

            1 -> {
                imageAward.setImageResource(R.mipmap.img_sign_award_card_2)
                tvName.text = "时长卡"
                tvName.setTextColor(ContextCompat.getColor(tvName.context, R.color.color_fbe205))
                tvName.setTextSize(16f)
                tvDuration.text = "+${everyDaySignData.detail}"
                tvDuration.setTextColor(ContextCompat.getColor(tvDuration.context, R.color.color_fbe205))
                tvDuration.setTextSize(29f)
            }
        }
        // Close the dialog automatically after three seconds
        postDelayed({ dismiss() }, 3000)
    }

    companion object {
        fun show(context: Context, everyDaySignData: EveryDaySignData): SignAwardDialog {
            // The cast relies on show() returning the SignAwardDialog passed to asCustom; with
            // back and outside-touch dismissal off, the timer in onCreate is the only close path
            // the shown code uses.
            return XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .animationDuration(600)
                .asCustom(SignAwardDialog(context, everyDaySignData))
                .show() as SignAwardDialog
        }

    }
}
