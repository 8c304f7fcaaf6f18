/*
 * Shows a centered offer popup for a new-user product, with a styled price, a live countdown to a
 * deadline and buttons to pay or close. A java.util.Timer ticks every second on its own thread and
 * sends a message to a Handler, which rewrites the countdown text on the Handler's thread. The
 * deadline is computed once, and both the countdown and the pay check read it. Dismissing the
 * popup cancels the timer and drops queued ticks. The layout is chosen from cached user info and
 * the product id.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.common.PreferenceStore
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.ui.activity.web.NewUserProductActivity
import com.lxj.xpopup.core.CenterPopupView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class NewUserProductDialog(context: Context): CenterPopupView(context) {
    /**
     * Stays null with the one-argument constructor. In that case no price text is built and the id
     * check in getImplLayoutId fails, so the default layout is used.
     */
    private var productData: ProductData? = null
    /**
     * Lazy so the deadline is computed once, on first read, and stays fixed while the popup is
     * open. Hour, minute and second of the time from TimeUtils.getDate are zeroed in the default time
     * zone. Milliseconds are left as they are.
     */
    private val dayZeroMillisLazy = lazy {
        val calendar = Calendar.getInstance()
        // The date is shifted one day ahead and then cut to midnight. For example, at 15:20:00.250
        // the deadline becomes next day 00:00:00.250, because the milliseconds are kept.
        calendar.time = TimeUtils.getDate(System.currentTimeMillis(), 1, 1000 * 60 * 60 * 24)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return@lazy calendar.timeInMillis
    }
    private val afterDayZeroMillis: Long
        get() = dayZeroMillisLazy.value
    /**
     * Formatting in UTC makes a millisecond duration print as plain hours, minutes and seconds
     * with no zone offset. This works because the deadline is at most about one day away.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * This Handler has no explicit Looper, so it binds to the thread that constructs the dialog,
     * and the view update happens there instead of on the Timer thread. The message content is
     * ignored.
     */
    private val handler = Handler { message ->
        countdownView.text = context.getString(
            R.string.new_user_product_countdown,
            formatCountdown(System.currentTimeMillis())
        )
        false
    }
    private lateinit var countdownView: TextView
    private var timer: Timer? = null

    constructor(context: Context, productData: ProductData) : this(context) {
        this.productData = productData
    }

    private fun formatCountdown(currentTimeMillis: Long): String {
        // With the example deadline, a call at 15:20:00.250 leaves 8h40m and prints 08:40:00.
        return if (currentTimeMillis < afterDayZeroMillis) {
            val remainingMillis = afterDayZeroMillis - System.currentTimeMillis()
            timeFormat.format(remainingMillis)
        } else {
            // Once the deadline has passed, the countdown shows 00:00:00.
            timeFormat.format(afterDayZeroMillis - afterDayZeroMillis)
        }
    }

    private fun startCountdown() {
        // Any earlier timer is cancelled so repeated starts never stack. The new one fires with no
        // delay and then every second.
        timer?.cancel()
        timer = Timer()
        // TimerTask runs on the Timer's background thread, so it only posts a message and never
        // touches the view.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(1)
            }
        }, 0, 1000)
    }

    private fun stopCountdown() {
        // A cancelled Timer cannot be scheduled again, so the reference is dropped and
        // startCountdown creates a fresh one.
        timer?.cancel()
        timer = null
    }

    override fun onDismiss() {
        super.onDismiss()
        stopCountdown()
        // A tick that was already queued before cancel would still update the view, so pending
        // messages are removed here.
        handler.removeCallbacksAndMessages(null)
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val textChargeUnit = findViewById<TextView>(R.id.tv_product_price)
        countdownView = findViewById(R.id.tv_activity_countdown)
        val buttonProductPay = findViewById<View>(R.id.to_product_pay)
        val ivCloseDialog = findViewById<View>(R.id.iv_close_dialog)
        // This builds three lines: the charge amount, the bonus coins with an enlarged number, and
        // a struck-through original price. The original price is product_price times 100, rounded;
        // for example, 6.0 becomes 原600.
        productData?.let {
            SpanUtils.with(textChargeUnit)
                .appendLine(context.getString(R.string.recharge) + ":" + it.product_price + context.getString(R.string.rmb_unit))
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_0d))
                .setFontSize(13, true)
                .setBold()
                .append("送")
                .setFontSize(16, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_fa8f00))
                .append(it.coin_count.toString())
                .setFontSize(25, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_fa8f00))
                .appendLine(context.getString(R.string.my_money))
                .setFontSize(16, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_fa8f00))
                .append("原${Math.round(it.product_price * 100)}")
                .setFontSize(15, true)
                .setStrikethrough()
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_0d))
                .create()
        }

        textChargeUnit.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD))

        buttonProductPay.setOnClickListener {
            // The button compares against the same cached deadline as the countdown. After the
            // deadline, it shows only a toast.
            if (System.currentTimeMillis() < dayZeroMillisLazy.value) {
                dismiss()
                // The cast requires the popup's context to be a BaseActivity.
                val baseActivity = context as BaseActivity<*, *>
                // Log code 4 has the same value as STATE_PAY_CLICKED, and code 3 on close matches
                // STATE_CLOSED.
                baseActivity.logViewModel.sendNewUserProductLog(4)
                val intent = Intent(baseActivity, NewUserProductActivity::class.java)
                intent.putExtra("product_data", productData)
                // Request code 678 lets the hosting activity identify this purchase when the
                // result comes back.
                baseActivity.startActivityForResult(intent, 678)
                dismiss()
            } else {
                ToastUtils.showShort(R.string.new_user_product_has_ended)
            }
        }
        ivCloseDialog.setOnClickListener {
            val baseActivity = context as BaseActivity<*, *>
            baseActivity.logViewModel?.sendNewUserProductLog(3)
            dismiss()
        }

        countdownView.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        countdownView.textSize = 14f
        countdownView.setTextColor(ContextCompat.getColor(context, android.R.color.black))

        // Started only after countdownView is assigned, because the first tick fires with no delay
        // and writes to the lateinit view.
        startCountdown()

        // This view is present in only one layout, hence the safe call. This path sends App's
        // product data, skips the deadline check and does not request a result.
        findViewById<View>(R.id.to_product_pay_1)?.setOnClickListener {
            dismiss()
            val baseActivity = context as BaseActivity<*, *>
            baseActivity.logViewModel.sendNewUserProductLog(4)
            val intent = Intent(baseActivity, NewUserProductActivity::class.java)
            intent.putExtra("product_data", App.instance.getProductDataValue())
            baseActivity.startActivity(intent)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        // Reads user info from the disk cache. If the cache is missing, the check below fails and
        // the default layout is used.
        val userInfoData: UserInfoData? =
            CacheDiskStaticUtils.getParcelable("user_info_data", PreferenceStore.Instance.cacheStore())
        // Product 96 shown to non-VIP users gets the alternate layout
        if (productData?.id == 96 &&
            userInfoData != null && userInfoData.vipLevel == 0
        ) {
            return R.layout.dialog_new_user_product_1
        }
        return R.layout.dialog_new_user_product
    }

    companion object {
        const val STATE_SHOWN = 1
        const val STATE_PENDING = 2
        const val STATE_CLOSED = 3
        const val STATE_PAY_CLICKED = 4
    }
}
