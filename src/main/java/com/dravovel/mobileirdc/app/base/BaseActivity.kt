package com.dravovel.mobileirdc.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.event.EventViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.activity.BaseVmDbActivity
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * The base of the app's screens. After the binding and the view model are made, the set-up hooks
 * run once each in this order: initView, createObserver, onInitView, onCreate5, setupToolbar,
 * initToolbar, createObservers, observeEvents, observeData, initListener, bindActions, bindEvents,
 * bindHandlers, bindClickProxy, initTextWatcher. The screens name the binding and the view model
 * in several ways; each name gives the same object.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    val binding: DB get() = mDatabind

    val mBinding: DB get() = mDatabind

    @JvmName("dataBinding")
    fun getBinding(): DB = mDatabind

    val viewModel: VM get() = mViewModel

    fun viewModel(): VM = mViewModel

    @JvmName("screenViewModel")
    fun getViewModel(): VM = mViewModel

    /** The app-wide event view model. */
    val eventViewModel: EventViewModel by lazy {
        (application as BaseApp).getAppViewModelProvider().get(EventViewModel::class.java)
    }

    val eventViewModelLazy: EventViewModel get() = eventViewModel

    fun eventViewModelLazy(): EventViewModel = eventViewModel

    /** The app-wide log view model. */
    val logViewModel: LogViewModel by lazy {
        (application as BaseApp).getAppViewModelProvider().get(LogViewModel::class.java)
    }

    /** Reports the games the user taps in a list. */
    val clickReporter = ClickReporter()

    inner class ClickReporter {
        fun reportGameClick(gameId: Int) = logViewModel.sendActLog("game_click", 0, hashMapOf("gameId" to gameId), true)
    }

    private var loadingPopup: BasePopupView? = null

    abstract fun getLayoutId(): Int

    override fun layoutId(): Int = getLayoutId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitView(savedInstanceState)
        onCreate5(savedInstanceState)
        setupToolbar()
        initToolbar()
        createObservers()
        observeEvents()
        observeData()
        initListener()
        bindActions()
        bindEvents()
        bindHandlers()
        bindClickProxy()
        initTextWatcher()
        // The token watchdog's invalid token signs the user out and offers the login sheet.
        (application as? App)?.getAppViewModel()?.getBooleanResult()?.observe(this) {
            if (it.getContentIfNotHandled() == true) { Config.saveToken(""); showLoginDialog() }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {}

    open fun onInitView(savedInstanceState: Bundle?) {}

    open fun onCreate5(savedInstanceState: Bundle?) {}

    open fun setupToolbar() {}

    open fun initToolbar() {}

    override fun createObserver() {}

    open fun createObservers() {}

    open fun observeEvents() {}

    open fun observeData() {}

    open fun initListener() {}

    open fun bindActions() {}

    open fun bindEvents() {}

    open fun bindHandlers() {}

    open fun bindClickProxy() {}

    open fun initTextWatcher() {}


    /** Whether the screen lists cloud games. */
    open fun isCloudGameMode(): Boolean = false

    /** Called when the app comes to the foreground with this screen on top. */
    open fun onAppForeground() {}

    /** Called when the app goes to the background with this screen on top. */
    open fun onAppBackground() {}

    /** Called on the screen on top when the app has an operation tip to show. */
    open fun showOperationTip() {}

    /** Shows a loading popup with message, in place of any shown before. */
    fun showLoadingDialog(message: String) {
        loadingPopup?.dismiss()
        loadingPopup = XPopup.Builder(this).dismissOnTouchOutside(false).asLoading(message).show()
    }

    fun dismissLoadingPopup() {
        loadingPopup?.dismiss()
        loadingPopup = null
    }

    /** Opens the login popup on its first page. */
    fun showLoginDialog() {
        LoginDialog.create(this) {}
    }

    override fun showLoading(message: String) = showLoadingDialog(message)

    override fun dismissLoading() = dismissLoadingPopup()
}
