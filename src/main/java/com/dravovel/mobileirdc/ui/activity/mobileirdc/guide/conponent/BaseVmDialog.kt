/*
 * Base dialog that inflates a data-binding layout chosen by getLayoutId, then, once the view
 * exists, gets its view model and runs the subclass hooks in a fixed order: initView,
 * createObserver, initListener, initData. mDatabind is set in onCreateView and mViewModel in
 * onViewCreated, so neither may be read before those callbacks.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import util.GenericUtils

abstract class BaseVmDialog<VM : BaseViewModel, DB : ViewDataBinding> : BaseDialog() {
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    open fun initListener() {}
    open fun createObserver() {}
    open fun initData() {}
    open fun initView() {}

    // Resolves the view model class from the subclass's generic arguments
    private fun createViewModel(): VM {
        val viewModelClass = GenericUtils.getClass<VM>(this)
        return ViewModelProvider(this).get(viewModelClass)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData used in the layout's binding expressions refresh with this dialog's
        // lifecycle.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDatabind.unbind()
    }

    abstract fun getLayoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the hooks, since any of them may read mViewModel.
        mViewModel = createViewModel()
        initView()
        createObserver()
        initListener()
        initData()
    }
}
