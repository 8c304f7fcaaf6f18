/*
 * Shows a centered popup that lets a new user redeem a cd key and reports its progress through
 * NewUserCdKeyDialogListener. The four-argument constructor supplies the view model, the observing
 * activity and the listener, and it must be used for anything beyond display. When the popup
 * builds its content, it reports STATE_SHOWN, connects the button to exchangeCdKey, and observes
 * the redemption result using the activity as lifecycle owner. Either outcome reports a state,
 * shows a toast, calls onFinished and dismisses the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.widget.ImageView

import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.videmodel.MainActivityViewModel
import com.dravovel.mobileirdc.ui.activity.main.MainActivity
import com.lxj.xpopup.core.CenterPopupView

class NewUserCdKeyDialog(context: Context) :
    CenterPopupView(context) {

    private lateinit var backgroundImage: ImageView
    /**
     * Stays null with the one-argument constructor, so a click then only reports STATE_CLICKED and
     * no result is observed.
     */
    private var viewModel: MainActivityViewModel? = null
    private var activity: MainActivity? = null
    private var listener: NewUserCdKeyDialogListener? = null

    override fun initPopupContent() {
        super.initPopupContent()
        backgroundImage = findViewById(R.id.iv_new_user_cdkey_bg)
        listener?.onStateChanged(STATE_SHOWN)
        findViewById<ImageView>(R.id.iv_new_user_cdkey_button).setOnClickListener {
            listener?.onStateChanged(STATE_CLICKED)
            viewModel?.exchangeCdKey()
        }

        backgroundImage.setBackgroundResource(R.mipmap.img_new_user_cd_key_bg_3)

        // 观察兑换结果
        val model = viewModel
        val owner = activity
        if (model != null && owner != null) {
            // A null result or any non-zero code goes to the failure branch. Both branches call
            // onFinished and then dismiss.
            model.cdKeyResultEvent()?.observe(owner) { result ->
                if (result != null && result.code == 0) {
                    // 兑换成功
                    listener?.onStateChanged(STATE_SUCCESS)
                    ToastUtils.showShort(R.string.new_cd_key_get_success)
                    (context.applicationContext as App).getAppViewModel().refreshUserInfo()
                    listener?.onFinished()
                    dismiss()
                } else {
                    // 兑换失败
                    listener?.onStateChanged(STATE_FAILED)
                    ToastUtils.showShort(R.string.new_cd_key_get_failed)
                    listener?.onFinished()
                    dismiss()
                }
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_cdkey
    }

    constructor(
        context: Context,
        requestHomeViewModel: MainActivityViewModel,
        viewLifecycleOwner: MainActivity,
        newUserCdKeyDialogListener: NewUserCdKeyDialogListener
    ) : this(context) {
        this.viewModel = requestHomeViewModel
        this.activity = viewLifecycleOwner
        this.listener = newUserCdKeyDialogListener
    }

    companion object {
        @JvmField
        val STATE_SHOWN = 1
        @JvmField
        val STATE_CLICKED = 2
        @JvmField
        val STATE_SUCCESS = 3
        @JvmField
        val STATE_FAILED = 4
    }

    /**
     * The listener receives STATE_SHOWN, then STATE_CLICKED on each press, then STATE_SUCCESS or
     * STATE_FAILED followed by onFinished.
     */
    interface NewUserCdKeyDialogListener {
        fun onStateChanged(state: Int)
        fun onFinished()
    }

}
