/*
 * Base fragment that inflates its subclass's layout through data binding and fetches a
 * fragment-scoped view model of the VM class GenericUtils resolves. mDatabind is set in
 * onCreateView and mViewModel in onViewCreated, so reading either sooner throws
 * UninitializedPropertyAccessException; isFirst limits lazyLoadData to one call per created view.
 */
package com.dravovel.mobileirdc.mvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import util.GenericUtils

/**
 * A fragment with a view model of the type its subclass names and a binding of its layout. After
 * the view is made: initView, createObserver, initData; lazyLoadData runs on the first resume.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mActivity: AppCompatActivity

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initData()

    abstract fun lazyLoadData()

    abstract fun showLoading(message: String)

    abstract fun dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host is an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so a view recreated after returning from the back stack
        // triggers lazyLoadData again on its next resume.
        isFirst = true
        // ViewModelProvider(this) scopes the view model to the fragment, so a recreated view gets
        // the same instance while the fragment lives.
        mViewModel = ViewModelProvider(this).get(GenericUtils.getClass<VM>(this))
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
