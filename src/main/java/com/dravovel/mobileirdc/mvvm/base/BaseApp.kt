package com.dravovel.mobileirdc.mvvm.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * An Application that keeps the app-wide view models: one store for the whole process, so every
 * screen that asks the provider gets the same instance.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val mAppViewModelStore = ViewModelStore()

    private var mFactory: ViewModelProvider.Factory? = null

    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    /**
     * The app-scoped provider; its factory builds view models with the (Application) constructor
     * where they are AndroidViewModels and with none otherwise.
     */
    fun getAppViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this, getAppFactory())
    }

    private fun getAppFactory(): ViewModelProvider.Factory {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory as ViewModelProvider.Factory
    }
}
