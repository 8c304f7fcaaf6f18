package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The view model of screens that keep no state of their own. */
class EmptyViewModel : BaseViewModel()
