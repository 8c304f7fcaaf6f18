package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The screen keeps no state of its own. */
class AboutAppViewModel : BaseViewModel()
