/*
 * Wraps a remote data source for in-game evaluations and their comment threads. Each suspend
 * method moves to Dispatchers.IO, calls the data source, and returns a BaseResult. The two detail
 * methods make the same remote call, passing 1 or 0 as its second argument, and parse the returned
 * JSON string into one bean or a list. A lazily built shared instance connects the data source to
 * HttpRequestManger.instance.
 */
package com.dravovel.mobileirdc.repository

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBeanList
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.datasource.GameCommentRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 功    能：游戏内的评测评论，游戏内的评论区
 */
class GameCommentRepository(
    private val remoteDataSource: GameCommentRemoteDataSource
) {

    suspend fun getGameEvaluateDetail(gameEvaluateId: Int): BaseResult<GameEvaluateBean> {
        return withContext(Dispatchers.IO) {
            val str =
                remoteDataSource.getGameEvaluateDetailData(gameEvaluateId,1)
            // GsonUtils.getType builds the parameterized type BaseResult<GameEvaluateBean>, so
            // Gson knows the generic argument. With a raw BaseResult class, erasure would leave
            // the data field as a generic map.
            GsonUtils.fromJson<BaseResult<GameEvaluateBean>> (str, GsonUtils.getType(BaseResult::class.java,
                GameEvaluateBean::class.java))
        }
    }

    /**
     * Passes pid where the single-detail call passes an evaluation id, with flag 0 instead of 1,
     * and parses the reply as a list.
     */
    suspend fun getGameEvaluateDetailList(pid: Int): BaseResult<MutableList<GameEvaluateBean>> {
        return withContext(Dispatchers.IO) {
            val str =
                remoteDataSource.getGameEvaluateDetailData(pid,0)
            // The list type nested inside BaseResult yields BaseResult<List<GameEvaluateBean>> for
            // Gson.
            GsonUtils.fromJson<BaseResult<MutableList<GameEvaluateBean>>> (str, GsonUtils.getType(BaseResult::class.java,
                GsonUtils.getListType(GameEvaluateBean::class.java)))
        }
    }


    suspend fun publishGameEvaluate(gameId: Int, evaluate: String, gameName: String, gameLogo: String, type: Int, url: String,
                                    coverType: Int, coverUrl: String): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            // No parsing here, because the data source already returns a typed BaseResult.
            remoteDataSource.publishGameEvaluate(gameId,evaluate, gameName, gameLogo, type,url,coverType, coverUrl)

        }
    }

    suspend fun gameEvaluateReply(
        gameId: Int,
        evaluate: String,
        gameName: String,
        gameLogo: String,
        username: String,
        targetId: Int
    ): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.gameEvaluateReply(gameId, evaluate, gameName, gameLogo, username, targetId)
        }
    }

    
    suspend fun getGameEvaluateList(
        gameId: Int,
        pageIndex: Int,
        pageSize: Int,
        sortType: Int
    ): BaseResult<GameEvaluateBeanList> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.getGameEvaluateList(gameId, pageIndex, pageSize, sortType)

        }

    }

    suspend fun setPraiseState(gameEvaluateBean: GameEvaluateBean): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            val content_id = gameEvaluateBean.id
            // toggles the praise state: 2 becomes 1, anything else becomes 2
            val type= when(gameEvaluateBean.isPraise){
                2->{
                    1
                }
                else->{
                    2
                }
            }
            // The bean's isPraise is not changed here, so the caller must update it after a
            // successful result.
            remoteDataSource.setPraiseState(type, content_id)

        }
    }


    companion object {
        /**
         * Renames the JVM getter to instance() so it does not clash with the explicit
         * getInstance() function below.
         */
        @get:JvmName("instance")
        val instance: GameCommentRepository by lazy { create() }

        fun getInstance() = instance

        /**
         * Each call builds a new repository, separate from the lazy shared instance.
         */
        fun create(): GameCommentRepository {
            return GameCommentRepository(
                GameCommentRemoteDataSource(
                    HttpRequestManger.instance
                )
            )
        }

    }
}
