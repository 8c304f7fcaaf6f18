package com.dravovel.mobileirdc.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.app.utils.UserCenterRedPointCombinedLiveData
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.data.model.bean.PayDto
import com.dravovel.mobileirdc.data.model.bean.PayEntranceAppBean
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.data.model.bean.TaskCenterData
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ext.fillCloudGameInfo
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import session.GameSession.CloudGameInfo
import kotlinx.coroutines.launch

/**
 * 状态事件管理
 */
class AppViewModel : BaseViewModel() {
    private val appRepository by lazy { AppRepository() }
    private val taskCenterData =
        MutableLiveData<TaskCenterData>()
    private var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    private var integerState: MutableLiveData<Int> = MutableLiveData()
    private var longLiveData: MutableLiveData<Long> = MutableLiveData()
    private lateinit var boolLiveDataReadonly: LiveData<Boolean>
    private lateinit var userRedPointLiveData:
            UserCenterRedPointCombinedLiveData<Boolean, UserInfoData, Boolean>
    private lateinit var booleanEvent: SingleLiveEvent<Boolean>
    private lateinit var bindFlag: MutableLiveData<Boolean>
    private lateinit var boolLiveDataD: MutableLiveData<Boolean>
    private lateinit var collectList: MutableLiveData<List<MyCollectBean>>
    private lateinit var backupSetMealList: SingleLiveEvent<List<PaySetMealBean>>

    private lateinit var payDtoEvent: SingleLiveEvent<BaseResult<PayDto>>

    private var currentPage = 0

    private lateinit var integerEvent: SingleLiveEvent<Int>

    private lateinit var payEntranceAppBean: MutableLiveData<PayEntranceAppBean>

    private lateinit var extraLongLiveData: MutableLiveData<Long>

    private lateinit var stringLiveData: MutableLiveData<String>

    fun queryAppSetMealDialog(gameId:Int,setMealType:Int) {
        rxLifeScope.launch {
            // With no stored user, userType defaults to 0.
            val userType = AppDatabase.getInstance().userDao().getUserInfo()?.userType ?:0
            val setMealList = getBackupSetMealList()
            val result = HttpRequestManger.get().getAppSetMealDialog(gameId, setMealType,userType)
            setMealList.value = result.data
        }
    }

    fun queryDialogCommonSetMeal(mealType:Int,isCloud:Boolean,connectId:String) {
        rxLifeScope.launch({
            appRepository.dialogCommonSetMealRequest(mealType,isCloud,connectId,this)
        }, { //failure
            // On failure the dialog event gets null, so observers still receive a result.
            getDialogEvent().value = null
        })
    }

    fun reconnectServerGame() {
        viewModelScope.launch {
            val appDatabase = AppDatabase.getInstance()
            val currentInfo = appDatabase.cloudGameDao().getCurrent()
            val platformType = currentInfo?.platformType ?: PlatformType.UN_KNOW
            // A null current row maps to UN_KNOW, so reaching this branch means currentInfo was
            // non-null.
            if (platformType == PlatformType.DIS_PATCH_CENTER) {
                // Dispatch data already present: report success without requesting the dispatch
                // list again.
                if (currentInfo!!.dispatchData != null){
                    boolLiveDataD.value = true
                    return@launch
                }
                val dispatchList =
                    HttpRequestManger.get().getDispatchList()
                // Only the first dispatch entry is kept; a null or empty list leaves dispatchData
                // null.
                currentInfo.dispatchData = dispatchList.data.list?.firstOrNull()
                boolLiveDataD.value = true
                return@launch
            }
            val httpRequestManger = HttpRequestManger.get()
            val user = appDatabase.userDao().getLoginUser()
            // Any failure of the reconnect-state request becomes null and is reported as false
            // instead of ending the coroutine with an error.
            val reconnectDTO = kotlin.runCatching {
                httpRequestManger.getCloudGameReconnectState(user.userId).data
            }.getOrNull()
            if (reconnectDTO == null) {
                boolLiveDataD.value = false
                return@launch
            }
            // A hung-up session is signalled once through booleanEvent and skips the server lookup
            // and all database writes.
            if (reconnectDTO.isHangUp) { //挂起状态的情况
                booleanEvent.value = true
                return@launch
            }

            val roomId = reconnectDTO.roomId
            val configId = reconnectDTO.configId
            val isCloudGame = reconnectDTO.isCloudGame
            val gameId = reconnectDTO.gameId

            val machineData = loadMachineDataOf(roomId)
            // Takes the first room of the machine whose configId matches; no match or no rooms
            // means reconnect fails.
            val serverItem = machineData.find { it.configId == configId }?.roomList?.firstOrNull()
            if (serverItem == null) {
                boolLiveDataD.value = false
                return@launch
            }
            // The reconnect configId is written onto the room entry before it is used to fill
            // CloudGameInfo.
            serverItem.configId = configId
            // isCloudGame 0 fills the record from the room entry alone; other values also use
            // reconnectDTO and the related spread game.
            if (isCloudGame == 0) {
                val cloudGameInfo = CloudGameInfo().apply {
                    this.fillCloudGameInfo(serverItem)
                }
                appDatabase.cloudGameDao().insert(cloudGameInfo)
                boolLiveDataD.value = true
                return@launch
            }
            // A failed spread-game request is ignored, and the cloud game record is still
            // inserted.
            val spreadGame = kotlin.runCatching {
                httpRequestManger.getSpareadGame(gameId).data
            }.getOrNull()
            if (spreadGame != null) {
                appDatabase.spareadDao().insert(spreadGame)
            }
            //插入关联的加速游戏
            val cloudGameInfo = CloudGameInfo().apply {
                this.fillCloudGameInfo(reconnectDTO, serverItem)
            }
            appDatabase.cloudGameDao().insert(cloudGameInfo)
            boolLiveDataD.value = true
        }
    }

    fun getPayResultEvent(): SingleLiveEvent<BaseResult<PayDto>> {
        return payDtoEvent
    }
}
