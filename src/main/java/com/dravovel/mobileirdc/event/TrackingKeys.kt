/*
 * String key names for tracking parameters, grouped by their comments: dwell time and button
 * clicks, version update and download steps with error details, game information, and online or
 * offline connection state. Two plain integer values follow the keys.
 */
package com.dravovel.mobileirdc.event

object TrackingKeys {

    // 停留时长
    const val residenceTimeKey = "residence_time"
    // 点击按键ID
    const val btnIdKey = "btn_id"
    const val getNumberKey = "get_number "
    // 从哪入口进入
    const val sourceIdKey = "source_id"
    // 点击按钮id
    const val buttonIdKey = "btn_id"
    // 点击后状态
    const val stateIdKey = "state_id"


    // 更新版本
    const val updateVersionKey = "update_version"
    // 点击获取连接时间
    const val getLinkKey = "get_link"
    // 资源包下载请求时间
    const val downloadLinkKey = "download_link"
    // 按键id
    const val clickBtnKey = "click_btn"
    const val appearPopupKey = "appear_popup"
    const val startDownloadingKey = "start_downloading"

    //下载结果 状态
    const val downStateKey = "down_state"
    // 失败码
    const val errorCodeKey = "error_code"
    const val deadLineKey = "dead_line"
    const val errorMsgKey = "error_msg"

    // 是否为 云游戏
    const val isCloudGameKey = "is_cloud_game"
    const val gameIdKey = "game_id"
    // 是否安装 true false
    const val isInstallKey = "is_install"
    //游戏名称
    const val gameNameKey = "game_name"

    // 上下线在线
    const val hostnameKey = "hostname"
    const val desktopScreenStateKey = "desktop_screen_state"
    const val isReconnectKey = "is_reconnect"
    /**
     * Has the same "error_code" value as errorCodeKey, so either can be used as the key.
     */
    const val errorCodeAltKey = "error_code"
    const val eventCodeKey = "event_code"
    const val errorMessageKey = "error_message"
    const val eventMessageKey = "event_message"

    /**
     * Integer values 1 and 2, kept next to the string keys.
     */
    const val valueOne = 1
    const val valueTwo = 2
}
