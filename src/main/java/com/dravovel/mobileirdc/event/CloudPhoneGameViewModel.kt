/*
 * Fetches usage details for the current cloud phone session and asks the server to end that
 * session, publishing each result through LiveData. Both calls read the stored session and user
 * info from the local database inside rxLifeScope, take the device id from the stored address, and
 * call HttpRequestManger.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import session.GameSession.CloudGameInfo

class CloudPhoneGameViewModel : ViewModel() {
    private val messageLiveData = MutableLiveData<String>()
    private var useDetailLiveData = MutableLiveData<UseDetailData>()
    private val offLiveEvent = SingleLiveEvent<Boolean>()

    private fun queryConnectInfo(): CloudGameInfo? {
        return AppDatabase.getDatabase().gameSessionDao().getCloudGameInfo()
    }

    fun getUseDetail() {
        rxLifeScope.launch {
            // Starts from the cached id and refreshes it from the server when a session is stored
            var connectId: String? = messageLiveData.value
            val userInfo = AppDatabase.getDatabase().userInfoDao().getUserInfo()
            val cloudGameInfo = queryConnectInfo()
            if (cloudGameInfo != null) {
                // For an address like "host:port", datas[0] is "host"; an address without a colon
                // yields the whole string.
                val datas = cloudGameInfo.address.split(":")
                val sessionInfo = HttpRequestManger.getInstance()
                    .getSessionInfo(datas[0], userInfo.userId, true)
                connectId = sessionInfo.message
                messageLiveData.value = connectId
            }

            // Stops without a request when neither the server nor the cache gave an id, so
            // useDetailResult keeps its previous value.
            if (connectId.isNullOrEmpty()) return@launch

            val serverUseTime = HttpRequestManger.getInstance().getUseDetail(connectId!!)
            // A response with null data leaves the current value untouched.
            serverUseTime.data?.apply {
                useDetailLiveData.value = this
            }
        }
    }

    val useDetailResult: LiveData<UseDetailData>
        get() = useDetailLiveData

    val offResult: LiveData<Boolean>
        get() = offLiveEvent

    fun getOff() {
        rxLifeScope.launch({
            val cloudGameInfo = queryConnectInfo()
            // A missing session or address makes this null, so no exit request is sent and
            // offResult gets no value.
            val connectDeviceId = cloudGameInfo?.address?.split(":")?.first()
            val userInfo = AppDatabase.getDatabase().userInfoDao().getUserInfo()
            if (!connectDeviceId.isNullOrEmpty()) {
                HttpRequestManger.getInstance()
                    .exitCloudPhone(connectDeviceId, userInfo.userId, true)
                    .apply {
                        // Only response code 1 counts as success; any other code posts false.
                        offLiveEvent.value = this.code == 1
                    }
            }
        }, {
            // Any exception thrown in the block posts false, so observers still get an answer.
            offLiveEvent.value = false
        })
    }
}
