/*
 * Loads a game evaluation and a system message list in coroutines tied to the view model's
 * lifecycle, and publishes each result into its own LiveData for observers.
 */
package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.data.model.bean.MessageNotifyBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import com.dravovel.mobileirdc.repository.GameCommentRepository

class MessageNotifyViewModel:BaseViewModel() {

    private val gameCommentRepository by lazy {
        GameCommentRepository.getInstance()
    }

    // 游戏评价
    private val gameEvaluateDetail = MutableLiveData<GameEvaluateBean?>()

    /**
     * Read-only view of gameEvaluateDetail, so only this class can set its value.
     */
    val gameEvaluate:LiveData<GameEvaluateBean?>
        get() = gameEvaluateDetail

    fun fetchGameEvaluateDetail(id:Int){
        rxLifeScope.launch{
            // runCatching turns any exception from the repository call into null, so observers
            // receive null instead of the launch failing.
            gameEvaluateDetail.value = kotlin.runCatching {
                gameCommentRepository.getGameEvaluateDetail(id).data
            }.getOrNull()
        }
    }

    //系统消息
    val messageNotifyList = MutableLiveData<List<MessageNotifyBean>>()

    fun fetchMessageNotifyList(){
        rxLifeScope.launch{
            // There is no runCatching here: if the request throws, the assignment is skipped and
            // the list keeps its previous value.
            messageNotifyList.value = HttpRequestManger.getInstance().getMessageNotifyList().data
        }
    }
    

}
