/*
 * Passes each request to the HttpRequestManger it was given, which is the shared instance by
 * default, and returns the server's result unchanged. getUserInfo is the one member that unwraps a
 * value.
 */
package com.dravovel.mobileirdc.repository

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.DialogCommonBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.CoroutineScope

/** The app view model's requests that go beyond one HttpRequestManger call. */
class AppRepository(private val requestManager: HttpRequestManger = HttpRequestManger.getInstance()) {

    /** The signed-in user; throws when the server answers none. */
    suspend fun getUserInfo(): UserInfoData = requestManager.getUserInfo()!!

    /**
     * Forwards mealType, isCloud and connectId as they are; both the result code and the
     * DialogCommonBean data come from the server.
     */
    suspend fun dialogCommonSetMealRequest(
        mealType: Int,
        isCloud: Boolean,
        connectId: String,
        scope: CoroutineScope
    ): BaseResult<DialogCommonBean> = requestManager.dialogCommonSetMeal(mealType, isCloud, connectId)

    /**
     * Sends taskId and videoType; the BaseResult carries no typed data, so callers can only read
     * its code and message.
     */
    suspend fun requestSubmitTask(taskId: Int, videoType: Int, scope: CoroutineScope): BaseResult<Any?> =
        requestManager.submitTask(taskId, videoType)

    suspend fun requestSaveVideoExchangeLogBean(buyId: Int): BaseResult<Any?> = requestManager.saveVideoExchangeLog(buyId)
}
