/*
 * Loads and edits the user's collection through HttpRequestManger on rxLifeScope. The list request
 * is keyed by the userId read from the local user table, and results reach the screen only through
 * collectList and cancelResult.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The user's collected games: refresh() loads them, cancelCollect(id) removes one (cancelResult 0 when done). */
class CollectViewNewModel : BaseViewModel() {

    /** The favourites tab shown: 0 games, 1 rooms. */
    val tabSelected = MutableLiveData<Int>()

    private val _collectList = MutableLiveData<List<MyCollectBean>>()
    val collectList: LiveData<List<MyCollectBean>> get() = _collectList

    private val _cancelResult = MutableLiveData<Int>()
    val cancelResult: LiveData<Int> get() = _cancelResult

    fun refresh() {
        rxLifeScope.launch({
            val userId = AppDatabase.getInstance().userDao().getUser().userId
            // A null data field becomes an empty list, so observers always receive a list.
            _collectList.value = HttpRequestManger.getInstance().requestCollectList(userId).data ?: emptyList()
        }, {
            // On failure the last list is posted again, or an empty one if there was none, so the
            // screen stops waiting without losing what it showed.
            _collectList.value = _collectList.value ?: emptyList()
        })
    }

    fun cancelCollect(id: Int) {
        rxLifeScope.launch({
            _cancelResult.value = HttpRequestManger.getInstance().cancelCollect(id).code
        }, {
            // 999 marks a request that threw before any server code came back.
            _cancelResult.value = 999
        })
    }
}
