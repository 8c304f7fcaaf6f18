/*
 * Base class for data-bound MVVM fragments. Loading calls go to the host BaseActivity, shared view
 * models are fetched lazily through BaseApp's provider, and lifecycle callbacks are passed to an
 * ImmersionProxy. The soft keyboard is hidden on every pause. getSignData sends a sign-data
 * request each time it is called, but only its first call attaches an observer, which builds a
 * SignDialog when data arrives and no dialog is showing.
 */
package com.dravovel.mobileirdc.app.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.app.utils.observeLiveData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.event.EventViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.factory.CloudTencentFactory
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.mvvm.base.fragment.BaseVmDbFragment
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.CloudTencentRepository
import com.dravovel.mobileirdc.ui.activity.mobileirdc.MobileirdcViewModel
import com.dravovel.mobileirdc.ui.dialog.SignDialog
import com.lxj.xpopup.core.BasePopupView
import immersion.ImmersionProxy
import immersion.SimpleImmersion

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>(),
  SimpleImmersion {
  /**
   * The host activity must be a BaseActivity, or this cast throws ClassCastException;
   * dismissLoading below has the same requirement.
   */
  override fun showLoading(message: String) {
    (mActivity as BaseActivity<*, *>).showLoadingDialog(message)
  }

  override fun dismissLoading() {
    (mActivity as BaseActivity<*, *>).dismissLoadingPopup()
  }

  /**
   * Resolved once, on first access. It throws if the Application is not a BaseApp, or if it is
   * read before the fragment is attached, because requireActivity fails then.
   */
  val shareViewModel: AppViewModel by lazy {
    //通过 by lazy 延迟加载 后面模块使用 shareViewModel 的时候才创建出来
    (requireActivity().application as? BaseApp)?.getAppViewModelProvider()
      ?.get(AppViewModel::class.java)
      ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
  }

  /**
   * Same lookup and failure rules as shareViewModel; eventViewModel and mobileirdcViewModel below
   * follow them too.
   */
  val logViewModel: LogViewModel by lazy {
    //通过 by lazy 延迟加载 后面模块使用 logViewModel 的时候才创建出来
    (requireActivity().application as? BaseApp)?.getAppViewModelProvider()
      ?.get(LogViewModel::class.java)
      ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
  }

  val eventViewModel: EventViewModel by lazy {
    //通过 by lazy 延迟加载 后面模块使用 eventViewModel 的时候才创建出来
    (requireActivity().application as? BaseApp)?.getAppViewModelProvider()
      ?.get(EventViewModel::class.java)
      ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
  }

  val mobileirdcViewModel: MobileirdcViewModel by lazy {
    //通过 by lazy 延迟加载 后面模块使用 mobileirdcViewModel 的时候才创建出来
    (requireActivity().application as? BaseApp)?.getAppViewModelProvider()
      ?.get(MobileirdcViewModel::class.java)
      ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
  }

  /**
   * The Application serves as the ViewModelProvider owner, so this instance is not tied to this
   * fragment or its activity. The cast throws if the application is not an App.
   */
  val cloudTencentViewModel: CloudTencentViewModel by lazy {
    val app = requireActivity().application as App
    val modelFactory =
      CloudTencentFactory(app, CloudTencentRepository.getInstance())
    ViewModelProvider(app, modelFactory).get(CloudTencentViewModel::class.java)
  }

  override fun initImmersionBar() {
  }

  override fun immersionBarEnabled(): Boolean {
    return false
  }

  /**
   * Built with the fragment itself, so it exists before the lifecycle overrides below forward
   * their calls to it.
   */
  private val mSimpleImmersionProxy: ImmersionProxy = ImmersionProxy(this)

  /**
   * Does nothing when there is no activity or no focused view. Otherwise it hides the keyboard
   * using the focused view's window token.
   */
  private fun hideSoftKeyboard(activity: Activity?) {
    activity?.let {
      val currentFocus: View? = it.currentFocus
      currentFocus?.let {
        val inputMethodManager =
          activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
          currentFocus.windowToken,
          InputMethodManager.HIDE_NOT_ALWAYS
        )
      }
    }
  }

  /**
   * Can be called repeatedly. Every call triggers signDataLivedata and starts a new request, while
   * signDataObserved keeps the observer from being added twice.
   */
  fun getSignData() {
    shareViewModel.signDataLivedata.call()
    shareViewModel.requestSignData()
    // The first call registers one observer on the same LiveData, bound to this fragment's
    // lifecycle.
    if (signDataObserved) return
    signDataObserved = true
    shareViewModel.signDataLivedata.observeLiveData(this) { signDataBean ->
      signDataBean?.let {
        // A new dialog is built only when no dialog exists or it is not showing.
        if (signDialog?.isShow() != true) {
          // If stringLiveData has no value yet, signDialog is set to null and no dialog is shown
          // for this data.
          signDialog = shareViewModel.stringLiveData.value?.let { user ->
            SignDialog.getInstance(requireContext(), signDataBean, shareViewModel, this)
          }
        }
      }
    }
  }

  private var loadingDialog: BasePopupView? = null

  private var signDialog: SignDialog? = null

  /**
   * Set by the first getSignData call and never reset, so it lasts for this fragment instance,
   * just like the observer bound to its lifecycle.
   */
  private var signDataObserved = false

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    mSimpleImmersionProxy.onActivityCreated(savedInstanceState)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    mSimpleImmersionProxy.onHiddenChanged(hidden)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    mSimpleImmersionProxy.onConfigurationChanged(newConfig)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser)
  }

  override fun onDestroy() {
    super.onDestroy()
    mSimpleImmersionProxy.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    // Runs on every pause, so an open keyboard does not stay up after this fragment leaves the
    // foreground.
    hideSoftKeyboard(activity)
  }

  abstract override fun layoutId(): Int

  /**
   * Empty defaults let subclasses override only the hooks they need, while layoutId and initView
   * must be supplied.
   */
  override fun createObserver() {}

  override fun initData() {}

  abstract override fun initView(savedInstanceState: Bundle?)

  override fun lazyLoadData() {}
}
