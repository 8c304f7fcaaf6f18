/*
 * Forwards each game-evaluation call to HttpRequestManger with its arguments unchanged and returns
 * the manager's result as is; nothing is checked, caught or retried here, so failures reach the
 * caller exactly as the manager reports them.
 */
package com.dravovel.mobileirdc.datasource

import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.request.HttpRequestManger

/** The evaluation requests of GameCommentRepository; the detail comes back as raw JSON. */
class GameCommentRemoteDataSource(private val requestManager: HttpRequestManger) {

    suspend fun getGameEvaluateDetailData(id: Int, type: Int): String = requestManager.getGameEvaluateDetail(id, type)

    /**
     * The cover is described by coverType together with coverUrl; empty strings are sent as they
     * are.
     */
    suspend fun publishGameEvaluate(
        gameId: Int, evaluate: String, gameName: String, gameLogo: String, type: Int, url: String, coverType: Int, coverUrl: String
    ): BaseResult<String> = requestManager.publishGameEvaluate(gameId, evaluate, gameName, gameLogo, type, url, coverType, coverUrl)

    suspend fun gameEvaluateReply(
        gameId: Int, evaluate: String, gameName: String, gameLogo: String, username: String, targetId: Int
    ): BaseResult<String> = requestManager.gameEvaluateReply(gameId, evaluate, gameName, gameLogo, username, targetId)

    suspend fun setPraiseState(type: Int, contentId: Int): BaseResult<String> = requestManager.setPraiseState(type, contentId)

    /**
     * Paging and sort values pass through unchanged, so their base and range are set by the
     * manager.
     */
    suspend fun getGameEvaluateList(gameId: Int, pageIndex: Int, pageSize: Int, sortType: Int): BaseResult<GameEvaluateBeanList> =
        requestManager.getGameEvaluateList(gameId, pageIndex, pageSize, sortType)
}
