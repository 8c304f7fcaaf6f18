package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.ViewDataBinding
import app.eventbus.EventBusManager
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseControlActivity
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SelectKeyboardDialog1
import com.dravovel.mobileirdc.ui.dialog.QueueDialog
import com.dravovel.mobileirdc.ui.view.MobileFloatFpsView
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils
import com.dravovel.mobileirdc.ui.view.jview.HandleView
import com.dravovel.mobileirdc.ui.view.jview.MouseOperationListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView
import org.json.JSONObject
import org.json.JSONTokener
import popup.PopupViewListener

/** The play screen of a cloud machine: the stream's session, the queue, and the input sent to it. */
class MobileirdcActivity : BaseControlActivity<MobileirdcViewModel, ViewDataBinding>() {

    private val webSocketManage = MobileirdcWebSocketManage.getInstance()

    lateinit var handleView: HandleView

    val keyboardViewModel by lazy { ViewModelProvider(this).get(KeyboardViewModel::class.java) }
    /** The queue popup, shown by the first queue message; closed, it stays closed. */
    private var queueDialog: QueueDialog? = null

    override fun layoutId() = R.layout.activity_mobileirdc

    override fun initView(savedInstanceState: Bundle?) {
        val root = mDatabind.root as FrameLayout
        initControl(root)
        // Under the gamepad, touch as mouse: the gamepad hands it the fingers on no control.
        val control = MobileirdcFragment()
        supportFragmentManager.beginTransaction().add(R.id.fl_control, control).commitNow()
        // The gamepad over the stream: its keys post their state on VirtualHandleKeyMessage.
        handleView = HandleView(this)
        showKeys(CacheDiskStaticUtils.getString("keyboard_config") ?: CacheDiskStaticUtils.getString("hand_key_config"))
        handleView.mouseOperationListener = object : MouseOperationListener {
            override fun onMouseEvent(event: MotionEvent) { control.view?.dispatchTouchEvent(event) }
            override fun onMouseDelta(deltaX: Float, deltaY: Float) = control.cursorMovePosition(deltaX, deltaY)
        }
        root.addView(handleView)
        root.addView(TextView(this).apply {
            setText(R.string.play_keyboard)
            setTextColor(Color.WHITE)
            setBackgroundColor(0x99000000.toInt())
            setPadding(24, 12, 24, 12)
            setOnClickListener { showSelectKeyboard() }
        }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        root.addView(MobileFloatFpsView(this))
        setupFloatViewUtils(root, object : MobileirdcFloatViewUtils.Listener {
            override fun onCloseFloatView() = finishRemoteActivity(RESULT_OK)
        })
        showModFloatView()
        webSocketManage.setApplication(application)
        webSocketManage.connectWebSocket()
    }

    override fun createObserver() {
        val state = findViewById<TextView>(R.id.tv_state)
        webSocketManage.queueInfoLiveData.observe(this) { it.getContentIfNotHandled()?.let { queue -> state.text = queue.toString() } }
        (application as App).getAppViewModel().getQueueInfoEvent().observe(this) {
            it.getContentIfNotHandled()?.let { info -> (queueDialog ?: QueueDialog.show(this, null).also { queueDialog = it }).update(info) }
        }
        // The machine's session ends the wait: the queue dialog goes.
        webSocketManage.sessionLiveData.observe(this) {
            it.getContentIfNotHandled()?.let { session ->
                state.text = session.name
                queueDialog?.dismiss()
                queueDialog = null
            }
        }
        // A layout picked for use replaces the gamepad's keys (edit and create need the key editor, not in this program).
        keyboardViewModel.keyboardTypeEvent.observe(this) {
            if (it.result == 3) showKeys(CacheDiskStaticUtils.getString(if (it.keyType == 2) "hand_key_config" else "keyboard_config"))
        }
        EventBusManager.observe<String>(this, "VirtualHandleKeyMessage") { sendRemoteMessage("VirtualHandle", it) }
        // A lost connection asks whether to connect again, or to leave the screen.
        webSocketManage.errorCodeLiveData.observe(this) {
            it.getContentIfNotHandled()?.let { code ->
                ReconnectTipsHorizontalDialog(code, getString(R.string.reconnect_tips), onConfirmListener = object : ReconnectTipsHorizontalDialog.OnConfirmListener {
                    override fun onConfirm() = webSocketManage.connectWebSocket(true)
                    override fun cancel() = finishRemoteActivity(RESULT_CANCELED)
                }).show(supportFragmentManager, "reconnect_tips")
            }
        }
    }

    /** The gamepad's keys: those of the stored layout [config], or the A key when none is stored. */
    private fun showKeys(config: String?) {
        val keys: List<JVkeyBean> = config?.let { GsonUtils.fromJson(it, GsonUtils.getListType(JVkeyBean::class.java)) }
            ?: listOf(JVkeyBean(keyCode = 25, mViewWidth = 200, mViewHeight = 200))
        handleView.removeAllViews()
        handleView.setContentView(FrameLayout(this).apply { keys.forEach { key ->
            val view = if (key.keyType == 2) HandleStickView(context).apply {
                directionMode = if (key.rockType == 1) HandleStickView.DirectionMode.R else HandleStickView.DirectionMode.L
                rockerRadius = ConvertUtils.px2dp(key.mViewWidth / 4f)
                setBackgroundBitmaps(ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default), ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default))
                rockerBitmap = ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
            } else HandleButtonView(context).apply {
                keyDefaultDrawable = getDrawable(R.drawable.handle_key_default)
                setKeyPressDrawable(getDrawable(R.drawable.handle_key_press))
            }
            addView(view.apply {
                keyCode = key.keyCode
                keyType = key.keyType
                size = key.size
                rockType = key.rockType
                isContinuous = key.isContinuous
                keyboardDescription = key.keyboardDescription
                setTextColor(0xFF1B5E20.toInt())
            }, FrameLayout.LayoutParams(key.mViewWidth, key.mViewHeight).apply { leftMargin = key.leftMargin; topMargin = key.topMargin })
        } })
    }

    /** The key editor's save: the layout goes to the config folder under the name the user gives. */
    fun showSaveKeyboardConfig(keyboardConfigJson: String, keyboardType: Int) = SaveKeyboardConfigDialog.create(
        this, keyboardConfigJson, keyboardViewModel, App.instance.getAppViewModel(), this, object : PopupViewListener {}, keyboardType
    )

    /** The key editor's list of layouts: the one picked is stored as the current config and posted on keyboardTypeEvent. */
    fun showSelectKeyboard() = SelectKeyboardDialog1.show(this, keyboardViewModel, this)

    override fun sendRemoteMessage(msgType: String, msgData: String) {
        webSocketManage.sendMessage(2, JSONObject().put("cmd", msgType).put("body", JSONTokener(msgData).nextValue()).toString())
    }
}
