/*
 * Centered popup telling the user their game time is too short to start a game, with cancel and
 * pay buttons. When the content is initialized, it looks up the views, takes the app-wide
 * AppViewModel and sets its countLive to 4. It then fills the views from the getter methods and
 * reports a queue_show event built from the latest game record. Each button reports a dialog
 * action and dismisses the popup. The pay button also sets cancelResult to RESULT_TO_PAY, which
 * can be read after dismissal. show reports action 0 once the base popup is shown.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class InsufficientBalanceDialog(context: Context) : CenterPopupView(context) {

    /**
     * Stays -1 unless the pay button is tapped; only this class can change it.
     */
    var cancelResult: Int = -1
        private set
    private lateinit var appViewModel: AppViewModel
    private val logViewModel: LogViewModel by viewModels()

    private lateinit var btnCancel: View
    private lateinit var btnToPay: View
    private lateinit var ivDialogImg: ImageView
    private lateinit var tvDialogTitle: TextView
    private lateinit var tvDialogMsg: TextView
    private lateinit var tvPositiveBtn: TextView
    private lateinit var container: View

    companion object {
        const val RESULT_TO_PAY: Int = 1
    }

    /**
     * Views must be found before bindContent writes to them, and appViewModel must be assigned
     * before the event map reads countLive.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        btnCancel = findViewById(R.id.btn_cancel)
        btnToPay = findViewById(R.id.btn_to_pay)
        ivDialogImg = findViewById(R.id.iv_dialog_img)
        tvDialogTitle = findViewById(R.id.tv_dialog_title)
        tvDialogMsg = findViewById(R.id.tv_dialog_msg)
        tvPositiveBtn = findViewById(R.id.tv_positive_btn)
        container = findViewById(R.id.container)
        (context.applicationContext as App).getAppViewModelProvider().get(AppViewModel::class.java).apply {
            this@InsufficientBalanceDialog.appViewModel = this
            // The source field below is built from this value, so it is reported as "4".
            countLive.value = 4
        }
        bindContent()
        val mIsCloudGame =
            AppDatabase.getInstance().over().getLatestGame()
        val map = HashMap<String, Any?>()
        map["element"] = "余额不足弹窗"
        // toString on a null value would give the text "null" rather than omitting the field.
        map["source"] = appViewModel.countLive.value.toString()
        // game_id and gametype are added only when a latest game record exists; gametype is "1"
        // for a non-cloud game and "2" for a cloud game.
        if (null != mIsCloudGame) {
            map["game_id"] = mIsCloudGame.getGameId()
        }
        map["gameName"] = ""

        if (null != mIsCloudGame) {
            if (!mIsCloudGame.isCloudGame()) {
                map["gametype"] = "1"
            } else {
                map["gametype"] = "2"
            }
        }
        // Gives "true" when there is no game record or it has no session info, and "false"
        // otherwise.
        map["is_reconnection"] = (null == mIsCloudGame?.getSessionInfo()).toString()
        logViewModel.reportEvent("queue_show", map)
        // Cancel reports action 3 and leaves cancelResult at -1.
        btnCancel.setOnClickListener {
            (context.applicationContext as? App)?.getLogViewModel()?.reportDialogAction("insufficient_balance", 3)
            dismiss()
        }
        btnToPay.setOnClickListener {
            // Set before dismiss, so anything reading cancelResult during or after dismissal sees
            // RESULT_TO_PAY; action 2 is reported after dismissing.
            cancelResult = RESULT_TO_PAY
            dismiss()
            (context.applicationContext as? App)?.getLogViewModel()?.reportDialogAction("insufficient_balance", 2)
        }
    }

    /**
     * The result of the base show is returned unchanged, so callers can still chain on it.
     */
    override fun show(): BasePopupView {
        val res = super.show()
        (context.applicationContext as? App)?.getLogViewModel()?.reportDialogAction("insufficient_balance", 0)
        return res
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_insufficient_balance_normal
    }

    /**
     * These getters supply the icon, title, message, background and button text that bindContent
     * writes into the views.
     */
    fun getMainIcon(): Int {
        return R.mipmap.img_dialog_insufficient_balance
    }

    fun getMsgTitle(): String {
        return "游戏时长不足"
    }

    /**
     * i is the same string that was appended, so its indices match s. The first line has 12
     * characters and the newline is at index 12. The span therefore runs from 13 to the end, 19,
     * covering the six-character second line.
     */
    fun getMsg(): SpannableStringBuilder {
        val s = SpannableStringBuilder()
        val i = "因你的游戏时长不足1分钟\n无法启动游戏".apply {
            s.append(this)
        }
        // Highlight the text after the line break
        s.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.color_d19626)
            ),
            i.indexOf("\n") + 1,
            s.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return s
    }

    fun getBg(): Int {
        return R.mipmap.img_dialog_insufficient_balance_bg_normal
    }

    fun getPositiveBtnTxt(): String {
        return "立即充值"
    }

    /**
     * Must run after the findViewById calls in initPopupContent, because it writes to those views.
     */
    private fun bindContent() {
        ivDialogImg.setImageResource(getMainIcon())
        tvDialogTitle.text = getMsgTitle()
        tvDialogMsg.text = getMsg()
        tvPositiveBtn.text = getPositiveBtnTxt()
        container.setBackgroundResource(getBg())
    }


    /**
     * A missing user record counts as 0, so this is true only when stored freeTime is above zero.
     */
    private fun hasFreeTime(): Boolean {
        val userInfo: UserInfoData? = AppDatabase.getInstance().userInfoDao().getUserInfo()
        return (userInfo?.freeTime ?: 0) > 0
    }

    /**
     * Same rule as hasFreeTime, applied to vipTime.
     */
    private fun hasVipTime(): Boolean {
        val userInfo: UserInfoData? = AppDatabase.getInstance().userInfoDao().getUserInfo()
        return (userInfo?.vipTime ?: 0) > 0
    }
}
