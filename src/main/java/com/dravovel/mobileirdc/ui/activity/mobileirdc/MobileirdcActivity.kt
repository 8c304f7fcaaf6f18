package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.ViewDataBinding
import app.eventbus.EventBusManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.BaseControlActivity
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.ReconnectTipsHorizontalDialog
import com.dravovel.mobileirdc.ui.dialog.SaveKeyboardConfigDialog
import com.dravovel.mobileirdc.ui.dialog.SelectKeyboardDialog1
import com.dravovel.mobileirdc.ui.dialog.QueueDialog
import com.dravovel.mobileirdc.ui.view.MobileFloatFpsView
import com.dravovel.mobileirdc.ui.view.MobileirdcFloatViewUtils
import com.dravovel.mobileirdc.ui.view.jview.HandleView
import com.dravovel.mobileirdc.ui.view.jview.MouseOperationListener
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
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
        // The gamepad over the stream: its keys (A here) post their state on VirtualHandleKeyMessage.
        handleView = HandleView(this).apply {
            setContentView(FrameLayout(context).apply { addView(HandleButtonView(context).apply {
                keyCode = 25
                text = "A"
                setTextColor(0xFF1B5E20.toInt())
                gravity = Gravity.CENTER
                keyDefaultDrawable = getDrawable(R.drawable.handle_key_default)
                setKeyPressDrawable(getDrawable(R.drawable.handle_key_press))
            }, 200, 200) })
        }
        handleView.mouseOperationListener = object : MouseOperationListener {
            override fun onMouseEvent(event: MotionEvent) { control.view?.dispatchTouchEvent(event) }
            override fun onMouseDelta(deltaX: Float, deltaY: Float) = control.cursorMovePosition(deltaX, deltaY)
        }
        root.addView(handleView)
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
        webSocketManage.sessionLiveData.observe(this) { it.getContentIfNotHandled()?.let { session -> state.text = session.name } }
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
