/*
 * Shows a full-screen popup where the user picks a duration in hours and minutes on two cyclic
 * wheels, then reports it to a view model, a listener, or both. Wheel selections write into the
 * hour and minute fields, and the confirm click turns them into seconds. Opening, cancelling and
 * confirming each send one status code to the view model and a different one to the listener.
 * Confirm first looks up the current game's machine config in the database and refuses when either
 * cost is zero or the chosen time is zero.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileDialogMenuViewModel
import com.lxj.xpopup.impl.FullScreenPopupView
import com.zyyoona7.wheel.WheelView

class TimingOffDialog : FullScreenPopupView {

    /**
     * Each secondary constructor sets only one of viewModel or listener, so the other stays null;
     * every call on them is null-safe.
     */
    private var viewModel: MobileDialogMenuViewModel? = null
    private var listener: TimingOffListener? = null

    interface TimingOffListener {
        fun onTimerSet(seconds: Int)
        fun onStatusChanged(status: Int)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, viewModel: MobileDialogMenuViewModel?) : this(context) {
        this.viewModel = viewModel
    }

    constructor(context: Context, listener: TimingOffListener?) : this(context) {
        this.listener = listener
    }

    /**
     * Bound in onCreate; using them before that throws because they are lateinit.
     */
    lateinit var tv_cancel: TextView
    lateinit var hour_wheel_view: WheelView<String>
    lateinit var minute_wheel_view: WheelView<String>

    /**
     * Both start at 0 and change only in the wheel selection callbacks set up in setupWheels.
     */
    private var hour: Int = 0
    private var minute: Int = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_timing_off

    override fun onCreate() {
        super.onCreate()
        tv_cancel = findViewById(R.id.tv_cancel)
        hour_wheel_view = findViewById(R.id.hour_wheel_view)
        minute_wheel_view = findViewById(R.id.minute_wheel_view)

        // Opening status codes are sent before the wheels are configured.
        viewModel?.setTimingOffStatus(1)
        listener?.onStatusChanged(2)

        setupWheels()

        tv_cancel.setOnClickListener {

            dismiss()
            // The popup is dismissed before the cancel status codes go out.
            viewModel?.setTimingOffStatus(3)
            listener?.onStatusChanged(4)
        }

        findViewById<View>(R.id.tv_define).setOnClickListener {
            // With no current game the id falls back to 0, and with no config row for that id the
            // click does nothing.
            val gameId = AppDatabase.getInstance().gameDao().queryCurrent()?.gameId ?: 0
            val supportTimer = AppDatabase.getInstance().machineListConfigDao().queryByGameId(gameId)
                ?: return@setOnClickListener
            if (supportTimer.normalCost == 0 || supportTimer.vipCost == 0 ){
                ToastUtils.showShort("当前分区不可使用挂机功能")
                return@setOnClickListener
            }
            // Example: hour 1, minute 30 gives (60 + 30) * 60 = 5400 seconds.
            val totalSeconds = (hour * 60 + minute) * 60
            if (totalSeconds == 0){
                ToastUtils.showShort("请先选择挂机时间")
                return@setOnClickListener
            }
            // The seconds are delivered before the status codes, and the popup closes last.
            viewModel?.setTimingOffSeconds(totalSeconds)
            listener?.onTimerSet(totalSeconds)
            viewModel?.setTimingOffStatus(5)
            listener?.onStatusChanged(6)
            dismiss()

        }
    }

    // 初始化小时和分钟滚轮
    private fun setupWheels() {
        val hourList = ArrayList<String>()
        val minuteList = ArrayList<String>()
        for (i in 0..23) {
            // Values are zero-padded to two digits, e.g. 5 becomes "05", so data.toInt() in the
            // callbacks reads it back as 5.
            hourList.add(if (i < 10) "0$i" else i.toString())
        }
        for (i in 0..59) {
            minuteList.add(if (i < 10) "0$i" else i.toString())
        }

        configureWheel(hourList, hour_wheel_view) { _, data, _ -> hour = data.toInt() }
        configureWheel(minuteList, minute_wheel_view) { _, data, _ -> minute = data.toInt() }
    }

    // 配置滚轮视图
    private fun configureWheel(data: ArrayList<String>, wheelView: WheelView<String>, listener: WheelView.OnItemSelectedListener<String>) {
        wheelView.data = data

        wheelView.isSoundEffect = false
        // Cyclic wheels let scrolling past 23 or 59 wrap back to 00.
        wheelView.isCyclic = true
        wheelView.textAlign = 1
        wheelView.setTextSize(20f, true)
        wheelView.visibleItems = 3
        wheelView.lineSpacing = SizeUtils.dp2px(15f).toFloat()
        wheelView.isCurved = false
        wheelView.curvedArcDirection = 1
        wheelView.isShowDivider = true
        wheelView.dividerType = 0
        wheelView.dividerColor = ContextCompat.getColor(context, R.color.white)
        wheelView.dividerHeight = SizeUtils.dp2px(1f).toFloat()

        wheelView.selectedItemTextColor = ContextCompat.getColor(context, R.color.white)
        wheelView.normalItemTextColor = ContextCompat.getColor(context, R.color.color_50_white)
        wheelView.textSize = SizeUtils.sp2px(20f).toFloat()
        wheelView.refractRatio = 0.5f
        wheelView.setOnItemSelectedListener(listener)
    }

}
