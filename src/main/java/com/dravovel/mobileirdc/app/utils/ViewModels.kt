package com.dravovel.mobileirdc.app.utils

import android.view.View
import androidx.lifecycle.ViewModel
import com.dravovel.mobileirdc.app.base.App

/** A view model of the app-wide store, for views outside a screen's own store; made on first use. */
inline fun <reified VM : ViewModel> View.viewModels(): Lazy<VM> =
    lazy { (context.applicationContext as App).getAppViewModelProvider().get(VM::class.java) }
