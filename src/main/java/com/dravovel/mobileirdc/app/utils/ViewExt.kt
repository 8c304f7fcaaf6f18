package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp

/** The screen (or other lifecycle owner) this context belongs to, unwrapping its wrappers; null when none. */
fun Context.getLifecycleOwner(): LifecycleOwner? = when (this) {
    is LifecycleOwner -> this
    is ContextWrapper -> baseContext.getLifecycleOwner()
    else -> null
}

/** An app-scoped view model for a view, from the app's view-model store. */
inline fun <reified VM : ViewModel> View.viewModels(): Lazy<VM> =
    lazy { (context.applicationContext as BaseApp).getAppViewModelProvider().get(VM::class.java) }
