package com.dravovel.mobileirdc.ui.activity.assistant.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** View model of the dialogs that name it; they call none of its members. */
class AssistantViewModel : BaseViewModel()
