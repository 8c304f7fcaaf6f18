/*
 * Fetches the category list on each loadGameTypes call, using rxLifeScope. It publishes the
 * server's data field, which may be null, to gameTypes.
 */
package com.dravovel.mobileirdc.ui.activity.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The game categories of the category screen. */
class GameTypeViewModel : BaseViewModel() {

    private val _gameTypes = MutableLiveData<List<GameTypeData>?>()
    val gameTypes: LiveData<List<GameTypeData>?> get() = _gameTypes

    fun loadGameTypes() {
        // Each call replaces the previous list wholesale instead of merging with it.
        rxLifeScope.launch {
            _gameTypes.value = HttpRequestManger.getInstance().getGameTypeList().data
        }
    }
}
