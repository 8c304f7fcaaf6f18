package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.UseDetailData
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/** The Tencent cloud-game view model's requests. */
class CloudTencentRepository(private val requestManager: HttpRequestManger) {

    /** The usage of the user's current connection (the server knows it by the token). */
    suspend fun getUseDetail(): BaseResult<UseDetailData?> = requestManager.getUseDetail("")

    companion object {
        private val instance = lazy { CloudTencentRepository(HttpRequestManger.getInstance()) }

        fun getInstance() = instance.value
    }
}
