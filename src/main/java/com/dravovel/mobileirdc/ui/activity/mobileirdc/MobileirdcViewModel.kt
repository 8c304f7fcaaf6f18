package com.dravovel.mobileirdc.ui.activity.mobileirdc

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The app-wide view model of the play screens. */
class MobileirdcViewModel : BaseViewModel()
