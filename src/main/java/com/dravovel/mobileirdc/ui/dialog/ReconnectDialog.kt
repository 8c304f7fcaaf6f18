/*
 * Shows a centred disconnection prompt whose layout follows the screen orientation when it is
 * created, with one button that calls the caller's logout handler and then dismisses.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 断线重连Dialog
 */
class ReconnectDialog(context: Context, private val reconnectListener: LogoutListener) :
    CenterPopupView(context) {
    private lateinit var cancelSeeButton: View

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface LogoutListener {
        fun logout()
    }

    override fun onCreate() {
        super.onCreate()
        cancelSeeButton = findViewById(R.id.btn_cancel_see)
        // logout runs before dismiss, the reverse of the order the queue dialogs use.
        cancelSeeButton.setOnClickListener {
            reconnectListener.logout()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        // When ScreenUtils.isPortrait() is true the portrait layout is used, otherwise the _land one.
        return if (ScreenUtils.isPortrait()) R.layout.dialog_breakage_reunion
        else R.layout.dialog_breakage_reunion_land
    }

}
