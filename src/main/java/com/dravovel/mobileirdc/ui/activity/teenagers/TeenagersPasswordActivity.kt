/*
 * Collects one complete password entry and handles it in one of three ways. If the "state" extra
 * is 1, it saves the entry and opens TeenagersActivity. Otherwise, a non-empty "teenagers_key"
 * preference means the entry is checked, and RESULT_PASSWORD_OK is returned on a match. An empty
 * preference means the entry is saved as the first password and OK is returned. TeenagersActivity
 * opens the page with startActivityForResult and toggles the mode on OK.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.AppDebugSettings
import com.dravovel.mobileirdc.databinding.ActivityTeenagersPasswordBinding
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel

/**
 * 青少年模式密码页面
 */
class TeenagersPasswordActivity : BaseActivity<EmptyViewModel, ActivityTeenagersPasswordBinding>() {
    /**
     * bindHandlers binds this as click for the layout.
     */
    inner class ActionHandler {
        fun goBack() {
            finish()
        }

        fun openVerification() {
            TeenagersVerificationCodeActivity.LAUNCHER.start(this@TeenagersPasswordActivity)
        }
    }

    override fun bindHandlers() {
        super.bindHandlers()
        binding.click = ActionHandler()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.titleBar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        // Same cell sizing as the change page: 20dp gaps and 55×55dp cells.
        binding.passwordView.setDivideWidth(ConvertUtils.dp2px(20f))
        binding.passwordView.setWidth(ConvertUtils.dp2px(55f))
        binding.passwordView.setHeight(ConvertUtils.dp2px(55f))
        binding.passwordView.setShowMode(0)

        binding.passwordView.setOnInputCompleteListener { string ->
            handleInputComplete(this, string)
        }

        // 当前是修改运行时密码时，隐藏忘记密码
        if (intent?.getIntExtra(EXTRA_STATE, 0) == 1) {
            binding.forgetPasswordView.visibility = View.GONE
            binding.tipText.text = "请输入新的的青少年模式密码"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teenagers_password
    }

    class Launcher {
        /**
         * Marks the page with state 1 and expects no result back.
         */
        fun startActivity(context: Activity) {
            val intent = Intent(context, TeenagersPasswordActivity::class.java)
            intent.putExtra(EXTRA_STATE, 1)
            context.startActivity(intent)
        }

        /**
         * Adds no extra, so the page runs in check or first-time-set mode.
         */
        fun startActivityForResult(context: Activity) {
            val intent = Intent(context, TeenagersPasswordActivity::class.java)
            context.startActivityForResult(intent, REQUEST_CODE_PASSWORD)
        }
    }

    companion object {
        val LAUNCHER: Launcher = Launcher()
        private const val EXTRA_STATE: String = "state"

        // 打开密码页面的请求code，处理打开/关闭青少年模式
        const val REQUEST_CODE_PASSWORD: Int = 710

        // 返回密码输入成功
        const val RESULT_PASSWORD_OK: Int = 711

        /**
         * The order of the checks matters. State 1 is tested first, so in that mode the entry is
         * saved without checking the old password.
         */
        private fun handleInputComplete(activity: TeenagersPasswordActivity, number: String) {
            // 如果有带state=1，表示现在是修改运行时密码
            if (activity.intent?.getIntExtra(EXTRA_STATE, 0) == 1) {
                AppDebugSettings.savePassword(number)
                // This branch sets no result and does not finish the page.
                TeenagersActivity.LAUNCHER.startActivity(activity)
                return
            }

            // 开关运行时密码，如果运行时密码是空的，也要在这里处理了，那么就是第一次给用户设置密码
            val oldPassword = SPStaticUtils.getString("teenagers_key")
            if (oldPassword.isNotEmpty()) {
                // 不是第一次输入密码
                if (AppDebugSettings.checkPassword(number)) {
                    // 密码输入正确
                    activity.setResult(RESULT_PASSWORD_OK)
                    activity.finish()
                } else {
                    // 密码错误
                    ToastUtils.showShort("密码错误")
                }
                return
            }

            // A first password is saved without a confirming second entry and counts as success,
            // so TeenagersActivity toggles the mode.
            AppDebugSettings.savePassword(number)

            // 通知上一个页面，密码成功了
            activity.setResult(RESULT_PASSWORD_OK)
            activity.finish()
        }
    }
}
