package com.dravovel.mobileirdc.event

import android.text.TextUtils
import androidx.lifecycle.rxLifeScope
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.model.bean.ApkUpdateBean
import com.dravovel.mobileirdc.data.model.bean.MachineDataBean
import com.dravovel.mobileirdc.data.model.bean.MainNavConfig
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UpdateDataInfo
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel
import app.state.StatusInfo
import java.util.HashMap
import kotlinx.coroutines.launch

class LogViewModel : BaseViewModel() {

    companion object {
        const val TENCENT_STATS = "tencent_stats"
    }

    /**
     * 发送进入游戏类型log
     */
    fun sendEnterGameType(gameType: Int, extra: Int) {
        rxLifeScope.launch {
            val map = hashMapOf<String, Any?>()
            // Falls back to false when there is no cloud game info or its reconnect value is null,
            // so is_reconnect is always present.
            map["is_reconnect"] = getCloudGameInfo()?.getReconnect() ?: false
            HttpRequestManger.instance.postLog("enter_game_type", gameType, map)
        }
    }

    /**
     * 发送banner点击log
     */
    fun sendBannerLog(position: Int) {
        rxLifeScope.launch {
            sendBannerLogWork(position)
        }
    }

    /**
     * 发送重连游戏或电脑事件
     */
    fun sendReconnectGameOrComputer() {
        rxLifeScope.launch {
            val map = HashMap<String, Any?>()
            val game: SpareadGame? = getSpareadGame()
            // Without a game, irdc_type is 0 and only that key is sent. With a game, irdc_type is
            // 1 and gamePlatformType and gameId are added.
            if (game == null) {
                map["irdc_type"] = 0
            } else {
                map["irdc_type"] = 1
                map["gamePlatformType"] = game.gamePlatformType
                map["gameId"] = game.id
            }
            // The type argument is fixed at 0, so all detail goes in the map.
            HttpRequestManger.instance.postLog("reconnect_game_or_computer", 0, map)
        }
    }

    /**
     * 上报快速绑定点击事件
     * 元素值
     * 游戏ID
     * 游戏名称
     */
    fun sendQuickBindingClick(element: String, gameId: String, gameName: String) {
        // Unlike most senders here, this runs directly on the caller without launching a
        // coroutine, and it always enables Sensors reporting.
        val map = hashMapOf<String, Any?>()
        map["element"] = element
        map["game_id"] = gameId
        map["gameName"] = gameName
        sendActLog("quickbinding_click", 0, map, true)
    }

    /**
     * 上报快速绑定展示事件
     * 游戏ID
     * 游戏名称
     */
    fun sendQuickBindingShow(gameId: String, gameName: String) {
        val map = hashMapOf<String, Any?>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        sendActLog("quickbinding_show", 0, map, true)
    }

    /**
     * 上报release点击事件
     * 游戏ID
     * 游戏名称
     * 标签
     */
    fun sendReleaseClick(gameId: String, gameName: String, label: String) {
        val map = hashMapOf<String, Any?>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["label"] = label
        sendActLog("release_click", 0, map, true)
    }

    /**
     * 注册弹窗展示事件
     */
    fun sendRegisterPopShow() {
        // The event carries no fields, so an empty map is sent.
        sendActLog("register_pop_show", 0, HashMap(), true)
    }

    /**
     * 回复成功展示上报
     */
    fun sendReplySuccessfullyShow(gameId: String, gameName: String, label: String, source: String) {
        val map = hashMapOf<String, Any?>()
        map["game_id"] = gameId
        map["gameName"] = gameName
        map["label"] = label
        map["source"] = source
        sendActLog("reply_successfully_show", 0, map, true)
    }

    /**
     *  上报广告
     */
    fun sendAdLog(positionId: Int, adId: String, errorCode: Int, errorMessage: String, isUseSensors: Boolean) {
        // This and sendHomeTabSwitchLog use viewModelScope, so the post is cancelled once the
        // ViewModel is cleared. The other senders use rxLifeScope.
        viewModelScope.launch {
            // sendAdLogWork takes the same values in a different order from this method's
            // parameters. Keep them matched by name when editing either signature.
            sendAdLogWork(adId, errorMessage, errorCode, isUseSensors, positionId)
        }
    }

    /**
     * 检测更新接口上报数据
     */
    fun sendUpdateCheckBean(apkUpdateBean: ApkUpdateBean?) {
        // A null bean means no update_check event is sent at all.
        if (apkUpdateBean == null) return
        val map = hashMapOf<String, Any?>()
        // TextUtils.isEmpty is true for both null and "", so either case reports get_link false
        // and leaves out download_link.
        val getLink: Boolean = !TextUtils.isEmpty(apkUpdateBean.apkUrl)
        map["get_link"] = getLink
        if (getLink) {
            map["download_link"] = apkUpdateBean.apkUrl
        }
        // 与当前版本号 43352 比较
        val newVersion = apkUpdateBean.versionCode?.toInt()!! > 43352

        // update_version is true only when the server's versionCode is above 43352. A null
        // versionCode makes `?.toInt()` yield null and `!!` then throws a NullPointerException, so
        // nothing is logged.
        map["update_version"] = newVersion
        sendUpdateLog("update_check", map)
    }

    /**
     * 检测更新接口上报数据
     */
    fun sendUpdateCheck(info: UpdateDataInfo?) {
        if (info == null) return
        val map = hashMapOf<String, Any?>()
        val getLink: Boolean = !TextUtils.isEmpty(info.apkUrl)
        map["get_link"] = getLink
        map["get_link"] = getLink
        if (getLink) {
            map["download_link"] = info.apkUrl
        }
        // 与当前版本号 43352 比较
        val newVersion = info.versionCode.toInt() > 43352
        // Same rule as sendUpdateCheckBean: a versionCode of 43353 or more gives true, and 43352
        // itself gives false.
        map["update_version"] = newVersion
        sendUpdateLog("update_check", map)
    }

    /**
     * 云游戏首页进入游戏详情上报
     */
    fun sendCloudGameHomeToGameDetail(spareadGame: SpareadGame) {
        rxLifeScope.launch {
            sendCloudGameHomeToGameDetailWork(spareadGame)
        }
    }

    /**
     * 礼包页面
     */
    fun sendCardPackagePageLog(pageType: Int) {
        rxLifeScope.launch {
            sendCardPackagePageLogWork(pageType)
        }
    }

    /**
     * 云游戏首页游戏卡片点击上报
     */
    fun sendCloudGameHomeToGameDetailRecord(gameSpareadRecord: SpareadRecordListData.SpareadRecord) {
        rxLifeScope.launch {
            sendCloudGameHomeToGameDetailRecordWork(gameSpareadRecord)
        }
    }

    /**
     *  首页专题模块上报
     */
    fun sendCloudGameSpecialModuleLog(type: Int, id: Int, position: Int, index: Int) {
        rxLifeScope.launch {
            sendCloudGameSpecialModuleLogWork(type, id, position, index)
        }
    }

    /**
     * 重连游戏
     */
    fun sendCloudGameReconnectLog(type: Int, status: Int) {
        rxLifeScope.launch {
            // The work function takes status before type, the reverse of this method's parameters.
            sendCloudGameReconnectLogWork(status, type)
        }
    }

    /**
     *  配置切换统计-cloudpc
     */
    fun sendCloudPcConfigSwitchLog(name: String) {
        rxLifeScope.launch {
            sendCloudPcConfigSwitchLogWork(name)
        }
    }

    /**
     * 云电脑连接上报
     */
    fun sendCloudPcConnectLog(type: Int, machineData: MachineDataBean?, serverListBean: ServerListBean?) {
        rxLifeScope.launch {
            // The machine and server data come first here and type comes last, unlike this
            // method's parameter order.
            sendCloudPcConnectLogWork(machineData, serverListBean, type)
        }
    }

    /**
     * 进入游戏
     */
    fun sendCloudPcPlayLog(type: Int, machineData: MachineDataBean?, serverListBean: ServerListBean?) {
        rxLifeScope.launch {
            sendCloudPcPlayLogWork(machineData, serverListBean, type)
        }
    }

    /**
     * 查看广告上报
     * position_id	int	广告位
     * ad_id	int	广告ID
     */
    fun sendAdShow(positionId: Int, adId: Int) {
        val map = hashMapOf<String, Any?>()
        map["position_id"] = positionId
        map["ad_id"] = adId
        // This goes through sendPayWebLog rather than sendActLog, and its type is fixed at 0.
        sendPayWebLog("ad_show", 0, map)
    }

    /**
     * 上报首帧状态
     * @param mobileirdcUUId 房间ID
     * @param isSuccess 结果
     * @param timeMillis 耗时
     */
    fun sendControlFirstFrameStatus(
        type: Int,
        mobileirdcUUId: String,
        isSuccess: Boolean,
        isFirstFrame: Boolean,
        errorCode: Int,
        timeMillis: Long
    ) {
        rxLifeScope.launch {
            // Parameters are reordered for the work call: timeMillis comes before errorCode, and
            // type moves to the end.
            sendControlFirstFrameStatusWork(mobileirdcUUId, isSuccess, isFirstFrame, timeMillis, errorCode, type)
        }
    }

    /**
     * 云电脑重连上报
     */
    fun sendCloudPcReConnectLog(type: Int, machineData: MachineDataBean?, serverListBean: ServerListBean?) {
        rxLifeScope.launch {
            sendCloudPcReConnectLogWork(machineData, serverListBean, type)
        }
    }
    /**
     * 连接房间结果发送
     */
    fun sendConnectedRoomSuccess(isSuccess: Boolean, isFirstConnect: Boolean, mobileirdcUUId: String) {
        rxLifeScope.launch {
            sendConnectedRoomSuccessWork(isSuccess, isFirstConnect, mobileirdcUUId)
        }
    }

    /**
     * 预约游戏点击上报
     */
    fun sendCloudGameHomeToGameDetailBooking(spareadGame: NewGameBooking) {
        rxLifeScope.launch {
            sendCloudGameHomeToGameDetailBookingWork(spareadGame)
        }
    }

    /**
     *    创建会话成功上报
     */
    fun sendCreateSessionSuccess(statusInfo: StatusInfo?) {
        rxLifeScope.launch {
            sendCreateSessionSuccessWork(statusInfo)
        }
    }

    /**
     * 数据通道打开上报
     * @param mobileirdcUUId 房间ID
     * @param isSuccess 结果
     */
    fun sendDataChannelOpen(isSuccess: Boolean, isFirstOpen: Boolean, mobileirdcUUId: String) {
        rxLifeScope.launch {
            sendDataChannelOpenWork(isSuccess, isFirstOpen, mobileirdcUUId)
        }
    }

    /**
     * 收藏游戏点击上报
     */
    fun sendCloudGameHomeToCollectionGame(gameSpareadRecord: SpareadRecordListData.SpareadRecord.SpareadModule) {
        rxLifeScope.launch {
            sendCloudGameHomeToCollectionGameWork(gameSpareadRecord)
        }
    }

    /**
     * 发现页切换tab
     */
    fun sendDiscoveryTabSwitch(text: String) {
        rxLifeScope.launch {
            sendDiscoveryTabSwitchWork(text)
        }
    }

    /**
     * 调度机器错误上报
     */
    fun sendDispatchMachineError(isError: Boolean) {
        rxLifeScope.launch {
            sendDispatchMachineErrorWork(isError)
        }
    }

    /**
     * 点击进入游戏卡顿加载
     */
    fun sendLoadingToStartGameHindrance(act: String, step: Int, logHashMap: HashMap<String, Any?>) {
        rxLifeScope.launch {
            sendLoadingToStartGameHindranceWork(logHashMap, act, step)
        }
    }

    /**
     * 游戏详情页广告点击事件
     */
    fun sendGameDetailAdClick(gameId: Int, gameName: String, positionName: String) {
        val map = hashMapOf<String, Any?>()
        // toShort keeps only the low 16 bits, so IDs above 32767 wrap. For example, 40000 is
        // logged as -25536.
        map["game_id"] = gameId.toShort()
        map["gameName"] = gameName
        map["positionName"] = positionName
        sendActLog("gamedetail_ad_click", 0, map, true)
    }

    /**
     * 支付请求记录
     */
    fun sendFcGameMobileirdcGetOffPay(code: Int, payType: Int?, payCode: Int?, errorCode: Int?) {
        rxLifeScope.launch {
            // The nullable pay fields are passed first and the required code last.
            sendFcGameMobileirdcGetOffPayWork(payType, payCode, errorCode, code)
        }
    }

    /**
     * FxCg日志
     */
    fun sendFxCg(type: Int) {
        rxLifeScope.launch {
            sendFxCgWork(type)
        }
    }

    /**
     * 首帧渲染成功耗时
     */
    fun sendFirstFrameRenderedShowTime(time: Long, isShown: Boolean) {
        rxLifeScope.launch {
            sendFirstFrameRenderedShowTimeWork(time, isShown)
        }
    }

    /**
     * irdc start_game_loading上报
     * @param act 上报事件
     * @param  type 事件类型
     * @param step 已执行的步骤
     * @param total 总共多少步
     * @param isSuccess 是否成功
     */
    fun sendGameLoadingLog(act: String, type: Int, step: Int, total: Int, isSuccess: Boolean) {
        rxLifeScope.launch {
            // step, total and isSuccess come before act and type, the reverse of this method's
            // parameter order.
            sendGameLoadingLogWork(step, total, isSuccess, act, type)
        }
    }

    /**
     * 发送埋点
     */
    fun sendLog(tag: String, map: HashMap<String, Any?>, isUseSensors: Boolean) {
        // The type is always 0, and the caller's map is passed through unchanged.
        sendActLog(tag, 0, map, isUseSensors)
    }


    /**
     * 挂起埋点
     */
    fun sendHangUpLog(type: Int, time: Long) {
        rxLifeScope.launch {
            sendHangUpLogWork(time, type)
        }
    }

    /**
     * 首页tabbar切换
     */
    fun sendHomeTabSwitchLog(type: Int, mainNavConfig: MainNavConfig) {
        viewModelScope.launch {
            sendHomeTabSwitchLogWork(mainNavConfig, type)
        }
    }
    /**
     *  云游戏模块上报
     */
    fun sendCloudGameModuleLog(type: Int, id: Int, position: Int, h5Url: String) {
        rxLifeScope.launch {
            sendCloudGameModuleLogWork(type, id, position, h5Url)
        }
    }

}
