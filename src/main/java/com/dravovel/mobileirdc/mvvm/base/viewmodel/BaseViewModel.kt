package com.dravovel.mobileirdc.mvvm.base.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel

/**
 * ViewModel of the app's screens; the Application form serves the app-scoped view models.
 */
open class BaseViewModel() : ViewModel() {
    constructor(application: Application) : this()
}
