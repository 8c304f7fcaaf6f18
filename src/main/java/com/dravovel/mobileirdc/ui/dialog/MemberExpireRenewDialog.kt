package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.CompareUtils
import com.dravovel.mobileirdc.app.utils.DateUtil
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import java.text.SimpleDateFormat

/**
 * Popup for a member whose free time is ending or has ended. It reports status 1 (expiry still
 * ahead) or 2 (expired) to the listener.
 */
@SuppressLint("ViewConstructor")
class MemberExpireRenewDialog(
    context: Context,
    private val userInfo: UserInfoData,
    private val listener: MemberExpireRenewListener? = null
) : CenterPopupView(context) {

    /**
     * 1 means the expiry is still in the future and 2 means it has passed. It stays 1 until the
     * expiry check runs.
     */
    private var status = 1

    private lateinit var layout_content: ImageView

    private lateinit var rl_member_close_dialog: View

    private lateinit var cl_renew: View

    companion object {
        /**
         * True only when the stored date string equals today's date as yyyy-MM-dd, so the dialog
         * can be limited to once per calendar day.
         */
        fun isShownToday(): Boolean {
            return SPStaticUtils.contains("last_show_vip_expire_time") && SPStaticUtils.getString(
                "last_show_vip_expire_time", null
            ) == TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        }

        fun show(
            context: Context,
            userInfo: UserInfoData,
            listener: MemberExpireRenewListener? = null
        ): MemberExpireRenewDialog {
            val popupView =
                XPopup
                    .Builder(context)
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .Oooo0o(false)
                    .Oooo0oO(false)
                    .asCustom(
                        MemberExpireRenewDialog(
                            context, userInfo, listener
                        )
                    )
            popupView.show()
            return popupView as MemberExpireRenewDialog
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_member_expire
    }

    override fun initPopupContent() {
        super.initPopupContent()
        layout_content = findViewById(R.id.layout_content)
        rl_member_close_dialog = findViewById(R.id.rl_member_close_dialog)
        cl_renew = findViewById(R.id.cl_renew)
        // Today's date is stored as soon as the view is set up, so isShownToday is true for the
        // rest of the day even if the user never taps.
        SPStaticUtils.put(
            "last_show_vip_expire_time",
            TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        )
        val day = DateUtil.formatDate(userInfo.freeInDate)
        val diffDay = DateUtil.getDaysBetween(day, TimeUtils.getNowString()).toInt()

        //判断当前时间和已到期时间
        val milliseconds = TimeUtils.string2Millis(day)
        val millisecondsToday = TimeUtils.string2Millis(TimeUtils.getNowString())
        val diffSeconds =
            CompareUtils.compare(milliseconds.toString(), millisecondsToday.toString())
        // Status is 1 only when diffDay is non-negative and the expiry compares greater than now;
        // every other case becomes 2.
        if (diffDay >= 0) {
            if (diffSeconds > 0) {
                status = 1
                layout_content.setBackgroundResource(R.mipmap.icon_due_member_bg)
                //未来到期
            } else {
                //已过期
                status = 2
                layout_content.setBackgroundResource(R.mipmap.icon_expired_bg)
            }
        } else {
            //已过期
            status = 2
            layout_content.setBackgroundResource(R.mipmap.icon_expired_bg)
        }
        // Action 0 reports the display itself, before any tap. Action 1 is close and 2 is renew,
        // each sent with the same status.
        listener?.onResult(0, status)
        rl_member_close_dialog.setOnClickListener {
            listener?.onResult(1, status)
            // onResult fires before the dialog goes away and close fires after.
            dismiss()
            listener?.close()
        }
        // A 500 ms debounce means rapid taps on renew call onRenew only once.
        ClickUtils.applySingleDebouncing(arrayOf<View>(cl_renew), 500L) {
            if (it.id == R.id.cl_renew) {
                listener?.onResult(2, status)
                listener?.onRenew()
            }
        }
    }

    interface MemberExpireRenewListener {
        fun onResult(action: Int, status: Int)
        fun onRenew()
        fun close()
    }
}
