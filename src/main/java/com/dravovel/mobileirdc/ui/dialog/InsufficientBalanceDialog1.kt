/*
 * Centered popup whose two buttons both lead to the web payment page for buying duration. The
 * companion show builds it through XPopup with outside touches and back presses disabled, so the
 * user closes it through the buttons. onCreate gives the root, both buttons and a price label
 * GradientDrawable backgrounds, with dp sizes converted by AutoSizeUtils. It then wires each
 * button to dismiss first and afterwards open BannerWebViewActivity with the URL from
 * ApiConstants.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.network.ApiConstants
import com.dravovel.mobileirdc.ui.activity.web.BannerWebViewActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.timmy.customlayout.gradient_left_right
import com.timmy.customlayout.rectangleShape
import me.jessyan.autosize.utils.AutoSizeUtils

class InsufficientBalanceDialog1(context: Context) : CenterPopupView(context) {
    companion object {
        /**
         * Each call creates a new dialog instance.
         */
        fun show(context: Context) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(
                    InsufficientBalanceDialog1(context)
                ).show()
        }
    }

    override fun onCreate() {
        val dialogLayout = findViewById<View>(R.id.dialog_root_layout)
        val drawable = GradientDrawable().also {
            it.shape = rectangleShape()
            // A 12dp radius converted to pixels for the current screen.
            it.cornerRadius = AutoSizeUtils.dp2px(context, 12f).toFloat()
            it.setColor(ContextCompat.getColor(context, R.color.white))
        }
        dialogLayout.background = drawable

        val btnCancel = findViewById<View>(R.id.btn_cancel)
        val btnCancelDrawable = GradientDrawable().apply {
            shape = rectangleShape()
            setColor(ContextCompat.getColor(btnCancel.context, R.color.color_f6))
            cornerRadius = AutoSizeUtils.dp2px(btnCancel.context, 20f).toFloat()
        }
        btnCancel.background = btnCancelDrawable
        // dismissWith runs the lambda after dismissal finishes, so the web page opens only once
        // the popup is gone.
        btnCancel.setOnClickListener {
            dismissWith {
                // Cancel does not simply close the popup; it opens the same payment page as the
                // sure button.
                openWebPayPage(btnCancel)
            }
        }

        val btnSure = findViewById<View>(R.id.btn_sure)
        val btnSureDrawable = GradientDrawable().apply {
            shape = rectangleShape()
            setColor(ContextCompat.getColor(btnSure.context, R.color.color_ffdd0e))
            cornerRadius = AutoSizeUtils.dp2px(btnSure.context, 20f).toFloat()
        }
        btnSure.background = btnSureDrawable
        btnSure.setOnClickListener {
            dismissWith {
                openWebPayPage(btnSure)
            }
        }


        // Background for the price label: a left-to-right gradient between two colors.
        val myDrawable = GradientDrawable().apply {
            shape = rectangleShape()
            val cor = dpToPx(7f)
            // cornerRadii takes an x,y pair per corner, so 7dp rounds three corners and the final
            // zero pair leaves bottom-left square.
            cornerRadii = floatArrayOf(
                cor, cor,  // top-left
                cor, cor,  // top-right
                cor, cor,  // bottom-right
                0f, 0f   // bottom-left
            )
            orientation = gradient_left_right
            colors = listOf(
                "#ED6E37", "#EB44CB"
            ).map { Color.parseColor(it) }.toIntArray()
        }

        findViewById<TextView>(R.id.tv_play_game_preferential_price).background = myDrawable
    }

    /**
     * AutoSizeUtils returns whole pixels, so any rounding happens before the conversion to float.
     */
    private fun dpToPx(dp: Float): Float {
        return AutoSizeUtils.dp2px(context, dp).toFloat()
    }

    private fun openWebPayPage(view: View) {
        val url = ApiConstants.webPayUrlForDuration()
        BannerWebViewActivity.start(view.context, url)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_insufficient_balance
    /**
     * Caps the popup width at 293dp, expressed in pixels.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.dp2px(context, 293f)
    }
}
