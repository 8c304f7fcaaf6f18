/*
 * Fetches the game feedback questions on viewModelScope and keeps them in feedbackList, which the
 * dialogs read directly. feedbackListEvent then tells observers that the list has changed.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bean.EquipmentOperationModeBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/** The game detail's feedback choices: loaded into the one list the dialogs show, then announced. */
class GameDetailViewModel : BaseViewModel() {

    val feedbackList = mutableListOf<EquipmentOperationModeBean>()

    val feedbackListEvent = MutableLiveData<List<EquipmentOperationModeBean>>()

    fun requestFeedbackList() {
        viewModelScope.launch {
            // A thrown request or null data leaves both the list and the event untouched. The
            // event posts this same mutable list, so anyone holding it also sees later refills.
            runCatching { HttpRequestManger.getInstance().getGameFeedbackQuestions().data }.getOrNull()?.let {
                feedbackList.clear()
                feedbackList.addAll(it)
                feedbackListEvent.value = feedbackList
            }
        }
    }
}
