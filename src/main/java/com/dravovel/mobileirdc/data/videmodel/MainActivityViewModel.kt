package com.dravovel.mobileirdc.data.videmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.ApkUpdateBean
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.QueueHistoryInfo
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

/** The main screen's state, shared with its tab pages. */
class MainActivityViewModel : BaseViewModel() {

    /** The title of a tab to switch to. */
    val tabTitle = MutableLiveData<String>()

    private val connectQueueHistoryInfo = MutableLiveData<QueueHistoryInfo>()

    /** The update the backend offers, null when there is none (or the check failed). */
    val apkUpdate = MutableLiveData<ApkUpdateBean?>()

    /** The signed-in user's game session to reconnect to, null when there is none. */
    val reconnectState = MutableLiveData<CloudGameReconnectState?>()

    /** The user's answer to the archive conversion: true to convert. */
    val archiveConvert = MutableLiveData<Boolean>()

    private val cdKeyResult = SingleLiveEvent<BaseResult<Any?>?>()

    /** The answer to the new-user CD key exchange, null when the request failed. */
    fun cdKeyResultEvent(): LiveData<BaseResult<Any?>?> = cdKeyResult

    fun exchangeCdKey() {
        viewModelScope.launch {
            cdKeyResult.value = runCatching { HttpRequestManger.getInstance().exchangeCdKey() }.getOrNull()
        }
    }

    /** The queue the user was in when the app last stopped. */
    fun getConnectQueueHistoryInfo() = connectQueueHistoryInfo

    fun checkApkUpdate() {
        viewModelScope.launch {
            apkUpdate.value = runCatching { HttpRequestManger.getInstance().getApkUpdate().data }.getOrNull()
                // A skippable update of the version the user chose to skip is not offered again.
                ?.takeUnless { it.getUpgradeType() == 2 && it.getSkipVersion() != null && it.getSkipVersion() == SPStaticUtils.getString("skip_version") }
        }
    }

    fun checkCloudGameReconnect(userId: String) {
        viewModelScope.launch {
            reconnectState.value = runCatching { HttpRequestManger.getInstance().getCloudGameReconnectState(userId).data }.getOrNull()
        }
    }

    fun onArchiveConvertResult(convert: Boolean) {
        archiveConvert.value = convert
    }

    /** Tells the backend that the user gave up the session to reconnect to. */
    fun cancelCloudGameReconnect(state: CloudGameReconnectState) {
        viewModelScope.launch { runCatching { HttpRequestManger.getInstance().cancelCloudGameReconnect(state.gameId) } }
    }
}
