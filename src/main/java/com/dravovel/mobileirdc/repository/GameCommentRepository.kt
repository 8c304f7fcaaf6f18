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

    suspend fun getGameEvaluateDetail(pid: Int): BaseResult<GameEvaluateBean> {
        // The fetch and the JSON parsing both run on the IO dispatcher, so callers may suspend
        // from the main thread.
        return withContext(Dispatchers.IO) {
            val str =
                remoteDataSource.getGameEvaluateDetailData(pid,1)
            // The second argument 1 asks for a single evaluation, so the raw JSON string is parsed
            // with an explicit parameterized type, because a bare class would lose the generic
            // argument.
            GsonUtils.fromJson<BaseResult<GameEvaluateBean>> (str, GsonUtils.getType(BaseResult::class.java,
                GameEvaluateBean::class.java))
        }
    }

    suspend fun getGameEvaluateDetailList(pid: Int): BaseResult<MutableList<GameEvaluateBean>> {
        return withContext(Dispatchers.IO) {
            val str =
                remoteDataSource.getGameEvaluateDetailData(pid,0)
            // The same call with 0 returns a list, so the type is built from getListType nested
            // inside BaseResult.
            GsonUtils.fromJson<BaseResult<MutableList<GameEvaluateBean>>> (str, GsonUtils.getType(BaseResult::class.java,
                GsonUtils.getListType(GameEvaluateBean::class.java)))
        }
    }


    suspend fun publishGameEvaluate(pid: Int, game_id: String, description: String, title: String, tag_id: Int, type: String,
                                    score: Int, picture: String): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.publishGameEvaluate(pid,game_id, description, title, tag_id,type,score, picture)

        }
    }

    suspend fun gameEvaluateReply(
        pid: Int,
        type: String,
        title: String,
        content: String,
        image: String,
        level_id: Int
    ): BaseResult<String> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.gameEvaluateReply(pid, type, title, content, image, level_id)
        }
    }

    
    suspend fun getGameEvaluateList(
        pid: Int,
        gameId: Int,
        type: Int,
        offset: Int
    ): BaseResult<GameEvaluateBeanList> {
        return withContext(Dispatchers.IO) {
            remoteDataSource.getGameEvaluateList(pid, gameId, type, offset)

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
            // The toggled type is sent, not the current state, and the bean's isPraise is left
            // unchanged here.
            remoteDataSource.setPraiseState(type, content_id)

        }
    }


    companion object {
        /**
         * Builds the repository on the shared HttpRequestManger instance.
         */
        fun create3(): GameCommentRepository {
            return GameCommentRepository(
                GameCommentRemoteDataSource(
                    HttpRequestManger.instance
                )
            )
        }

    }
}
