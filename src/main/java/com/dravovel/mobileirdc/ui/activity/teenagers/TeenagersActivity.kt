/*
 * Shows whether teenager mode is on, based on the "teenagers_state" boolean preference. Turning
 * the mode on or off goes through TeenagersPasswordActivity: the switch opens it for a result, and
 * RESULT_PASSWORD_OK flips the preference, updates eventViewModelLazy.teenagersState and redraws
 * the status views. The change-password entry opens ChangeTeenagersPasswordActivity, and a
 * successful return only shows a toast. The forgetPasswordView follows whether the "teenagers_key"
 * preference is empty, and it is refreshed on init and after every returned result.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityTeenagersBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

// 青少年模式界面
class TeenagersActivity : BaseActivity<EmptyViewModel, ActivityTeenagersBinding>() {

    /**
     * bindHandlers binds this as click, and the layout calls its methods.
     */
    inner class ClickHandler {
        fun goBack() {
            finish()
        }

        fun openChangePassword() {
            ChangeTeenagersPasswordActivity.LAUNCHER.start(this@TeenagersActivity)
        }

        // 开关被点击
        fun onSwitchClick() {
            //连接游戏过程中不允许操作
            if (eventViewModelLazy.gameConnectState.value == true) {
                // Only an explicit true blocks the switch. A null or false value lets the password
                // page open.
                ToastUtils.showShort(R.string.currently_connecting)
                return
            }
            // The same page is used both to turn the mode on and to turn it off. onActivityResult
            // picks the direction from the stored state.
            TeenagersPasswordActivity.LAUNCHER.startActivityForResult(this@TeenagersActivity)
        }
    }

    /**
     * showDisabledState and showEnabledState set the same three views, so whichever runs last
     * fully decides what is shown.
     */
    private fun showDisabledState() {
        binding.statusText.text = "青少年模式未开启"
        binding.actionText.text = "开启青少年模式"
        binding.statusImage.setImageResource(R.mipmap.img_teenagers_close)
    }

    private fun updatePasswordVisibility() {
        // SPStaticUtils.getString returns an empty string for a missing key, so the view is hidden
        // both when no value is stored and when the stored value is empty.
        if (SPStaticUtils.getString("teenagers_key").isEmpty()) {
            binding.forgetPasswordView.visibility = View.GONE
        } else {
            binding.forgetPasswordView.visibility = View.VISIBLE
        }
    }

    private fun showEnabledState() {
        binding.statusText.text = "青少年模式已开启"
        binding.actionText.text = "关闭青少年模式"
        binding.statusImage.setImageResource(R.mipmap.img_teenagers_open)
    }

    override fun bindHandlers() {
        super.bindHandlers()
        binding.click = ClickHandler()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.titleBar)
        immersionBar.statusBarDarkFont(true, 0.2F)
        immersionBar.init()

        title = "青少年模式"

        // getBoolean defaults to false, so a missing value shows the disabled state.
        if (SPStaticUtils.getBoolean("teenagers_state")) {
            showEnabledState()
        } else {
            showDisabledState()
        }

        // 是否有设置密码，如果当前没有设置运行时密码，隐藏修改密码
        if (SPStaticUtils.getString("teenagers_key").isEmpty()) {
            binding.forgetPasswordView.visibility = View.GONE
        }

        // This also covers the non-empty case, making the view visible. The check above only hides
        // it.
        updatePasswordVisibility()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teenagers
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs for every request and result code, including cancels, so the view follows the
        // current teenagers_key value.
        updatePasswordVisibility()

        when (requestCode) {
            TeenagersPasswordActivity.REQUEST_CODE_PASSWORD -> { // 密码输入的回调
                // Only a successful password entry toggles the mode; a cancel leaves it unchanged.
                // The new value is the opposite of the stored one. For example, a stored true
                // becomes false, then the view model, preference and views are updated in that
                // order.
                if (resultCode == TeenagersPasswordActivity.RESULT_PASSWORD_OK) {
                    // 输入密码成功
                    if (SPStaticUtils.getBoolean("teenagers_state")) {
                        // 关闭了
                        eventViewModelLazy.teenagersState.value = false
                        ToastUtils.showShort("已关闭青少年模式")
                        // Writing the preference makes the next onInitView show the same state.
                        SPStaticUtils.put("teenagers_state", false)
                        showDisabledState()
                    } else {
                        // 开启了
                        eventViewModelLazy.teenagersState.value = true
                        ToastUtils.showShort("已开启青少年模式")
                        SPStaticUtils.put("teenagers_state", true)
                        showEnabledState()
                    }
                }
            }

            ChangeTeenagersPasswordActivity.REQUEST_CODE_CHANGE_PASSWORD -> { // 修改密码回调
                // Only a toast is shown here; no mode state changes.
                if (resultCode == ChangeTeenagersPasswordActivity.RESULT_PASSWORD_CHANGED) {
                    // 修改密码成功
                    ToastUtils.showShort("密码修改成功")
                }
            }
        }
    }

    class Launcher {
        /**
         * A plain start with no result. TeenagersPasswordActivity uses it after saving a password
         * entered in state 1.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TeenagersActivity::class.java))
        }
    }

    companion object {
        val LAUNCHER: Launcher = Launcher()
    }
}
