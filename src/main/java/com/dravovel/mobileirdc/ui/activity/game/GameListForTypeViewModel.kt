/*
 * Requests one page through HttpRequestManger on rxLifeScope and publishes the server's data field
 * to games. Each call replaces the previous page rather than appending to it.
 */
package com.dravovel.mobileirdc.ui.activity.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** One page of the games of a category (or of a name search); clearState() forgets the last page. */
class GameListForTypeViewModel : BaseViewModel() {

    private val _games = MutableLiveData<List<SpareadGame>?>()
    val games: LiveData<List<SpareadGame>?> get() = _games

    /**
     * All arguments go to the server unchanged; pageNum and pageSize pick the page.
     */
    fun loadGames(ssoId: Int, selectedCategoryId: Int, reserved: Int, pageSize: Int, pageNum: Int, name: String) {
        rxLifeScope.launch {
            // A null data field is published as null, the same value clearState() sets.
            _games.value = HttpRequestManger.getInstance()
                .getGameListForType(ssoId, selectedCategoryId, reserved, pageSize, pageNum, name).data
        }
    }

    fun clearState() {
        _games.value = null
    }
}
