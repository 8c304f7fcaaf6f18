/*
 * Turns each outgoing command into a JSON string that is serialized at once with toString. Most
 * builders put a command name under "cmd", sometimes a top-level "cmd_id", and their arguments in
 * a nested "body" object. The gamepad builders instead use a flat object whose "type" names the
 * action, with x, y, key and down beside it. The object holds no state of its own, but a few
 * builders read shared app state when the message is built: login reads cached user info and the
 * token from Config, the report builders read the channel from AppConfig, and two others read the
 * token. The closing helpers Base64-encode text as UTF-8 bytes.
 */
package com.dravovel.mobileirdc.app.manage

import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.dravovel.mobileirdc.data.common.AppCache
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import org.json.JSONObject

/**
 * 指令JSON构建器
 * 统一管理所有云电脑指令的JSON格式生成
 */
object CommandJsonBuilder {

    // ==================== JSON Keys ====================
    const val KEY_CMD = "cmd"
    const val KEY_BODY = "body"
    const val KEY_TOKEN = "token"
    const val KEY_USER_ID = "user_id"
    const val KEY_CMD_ID = "cmd_id"
    const val KEY_TYPE = "type"
    const val KEY_PHONE = "phone"
    const val KEY_WIDTH = "width"
    const val KEY_HEIGHT = "height"
    const val KEY_FPS = "fps"
    const val KEY_UID = "uid"
    const val KEY_GAME_ID = "game_id"
    const val KEY_TX_GAME_ID = "tx_game_id"
    const val KEY_CLIENT_SESSION = "client_session"
    const val KEY_GAME_USER = "game_user"
    const val KEY_GAME_PWD = "game_pwd"

    // Command payload fields
    const val KEY_GAME_PLATFORM = "game_platform"
    const val KEY_TX_GROUP_ID = "tx_group_id"
    const val KEY_DC_ID = "dc_id"
    const val KEY_ADDRESS = "address"
    const val KEY_LEVEL = "level"
    const val KEY_BPS = "bps"
    const val KEY_LEFT_TRIGGER = "left_trigger"
    const val KEY_RIGHT_TRIGGER = "right_trigger"
    /**
     * These four keys mix upper and lower case, so anything matching on them must use this exact
     * spelling.
     */
    const val KEY_THUMB_LX = "thumb_LX"
    const val KEY_THUMB_LY = "thumb_LY"
    const val KEY_THUMB_RX = "thumb_RX"
    const val KEY_THUMB_RY = "thumb_RY"

    // Keyboard encode fields
    const val KEY_KEYBOARD = "keyboard"

    const val KEY_CHANNEL = "channel"
    const val KEY_HOSTNAME = "hostname"
    const val KEY_NEW_WEBRTC = "new_webrtc"

    // Cloud game / account fields
    const val KEY_USERNAME = "username"
    const val KEY_PASSWORD = "password"
    const val KEY_MODE_PATH = "mode_path"

    // Mouse/keyboard event fields
    const val KEY_POS_X = "pos_x"
    const val KEY_POS_Y = "pos_y"
    const val KEY_IS_LEFT = "is_left"
    const val KEY_IS_LEFT_KEYDOWN = "is_left_keydown"
    const val KEY_IS_RIGHT_KEYDOWN = "is_right_keydown"
    const val KEY_IS_MIDDLE_KEYDOWN = "is_middle_keydown"
    const val KEY_WHEEL_VALUE = "wheel_value"
    const val KEY_IS_KEY_DOWN = "is_key_down"
    const val KEY_IS_FROZEN_QUEUE = "is_frozen_queue"
    const val KEY_CODE = "code"
    const val KEY_COMMAND = "command"
    const val KEY_DC_LIST = "dc_list"
    const val KEY_RUN_OUT_OF_TIME = "run_out_of_time"
    const val KEY_DYNAMIC_RATE = "dynamic_rate"
    const val KEY_FROM_CHANNEL = "from_channel"

    // ==================== 命令类型常量 ====================
    // 认证相关
    const val CMD_LOGIN = "login"
    const val CMD_LOGOUT = "logout"
    const val CMD_GET_THIRD_PARTY_TOKEN = "get_third_party_token"

    // 心跳
    const val CMD_HEARTBEAT = "heartbeat"

    // 队列/连接相关
    const val CMD_REQUEST_DEV = "request_dev"
    const val CMD_REQUEST_LAST_DEV = "request_last_dev"
    const val CMD_CREATE_DESKTOP = "create_desktop"
    const val CMD_RELEASE_SESSION = "release_session"
    const val CMD_CREATE_SESSION = "create_session"

    // 游戏控制
    const val CMD_START_CLOUD_GAME = "start_cloud_game"
    const val CMD_RESTART_CLOUD_GAME = "restart_cloud_game"
    const val CMD_START_FC_GAME = "start_fc_game"

    const val CMD_DEV_SUCCESS = "dev_success"
    const val CMD_GET_SESSION_INFO = "get_session_info"
    const val CMD_ONTRIAL = "ontrial"
    const val CMD_HANDSHAKE = "handshake"
    const val CMD_TX_GET_HISTORY_SESSION = "tx_get_history_session"
    const val CMD_UNEXPECT = "unexpect"
    const val CMD_ON_QUEUE = "on_queue"
    const val CMD_HANGUP = "hangup"
    const val CMD_GAMEPAD_CONNECT = "gamepadconnect"
    const val CMD_GAMEPAD_DISCONNECT = "gamepaddisconnect"
    const val CMD_GAMEPAD_KEY = "gamepadkey"
    const val CMD_AXIS_LEFT = "axisleft"
    const val CMD_AXIS_RIGHT = "axisright"
    const val CMD_LT = "lt"
    const val CMD_RT = "rt"
    const val CMD_COMMAND_LINE = "command_line"
    const val CMD_OSS_BEGIN_UPLOAD = "oss_begin_upload"
    const val CMD_OSS_UPLOAD_FILE = "oss_upload_file"
    const val CMD_KEY_EVENT = "key_event"
    const val CMD_JOYPAD_KEYBOARD = "JOYPAD_keyboard"
    /**
     * KEY_GAMEPAD_TYPE has the same value "type" as KEY_TYPE; the gamepad builders use it as their
     * top-level action key in place of "cmd".
     */
    const val KEY_GAMEPAD_TYPE = "type"
    const val KEY_KEY = "key"
    const val KEY_X = "x"
    const val KEY_Y = "y"
    const val KEY_DOWN = "down"
    const val CMD_CHECK_DC_LIST = "check_dc_list"
    const val CMD_MOUSE_ABS_EVENT = "mouse_abs_event"
    const val CMD_MOUSE_ABS_EVENT_2 = "mouse_abs_event_2"
    const val CMD_MOUSE_WHEEL = "mouse_wheel"
    const val CMD_MOUSE_STATUS = "mouse_status"
    const val CMD_REPORT_DEV_TYPE = "report_dev_type"
    const val CMD_REPORT_USER_INFO = "report_user_info"
    const val CMD_DESKTOP_LOST = "desktop_lost"
    const val CMD_OSS_CHECK_CHANGE_FILE = "oss_check_change_file"
    const val CMD_USE_FAST_QUEUE_PROP = "use_fast_queue_prop"
    const val CMD_TELL_ME = "tell_me"
    const val CMD_CHANGE_RESOLUTION = "change_resolution"
    const val CMD_REBOOT_AND_RELEASE = "reboot_and_release"
    const val CMD_TOO_LONG_NOT_CONTROL = "too_long_not_control"
    const val CMD_SPEED_SWITCH = "speed_switch"
    const val CMD_FROZEN_QUEUE_STATUS = "frozen_queue_status"
    const val CMD_GAME_NOTIFICATION = "game_notification"
    const val CMD_CHANGE_BITRATE = "change_bitrate"
    const val CMD_CLOUDPC_LOADING = "cloudpc_loading"
    const val CMD_SET_DEV_FREE_TIMEOUT = "set_dev_free_timeout"
    const val CMD_CHANGE_OSS_ARCHIVE_STATUS = "change_oss_archive_status"
    const val CMD_GAME_PAD_CONTROL = "game_pad_control"
    const val KEY_BUTTONS = "buttons"
    const val CMD_GOODBYE = "goodbye"

    // 手柄按键位标志
    const val BUTTON_FLAG_UP = 0x0001
    /**
     * Each flag in this group is a distinct single bit, so several can be OR-ed into one buttons
     * value; bits 0x0400 and 0x0800 have no constant.
     */
    const val BUTTON_FLAG_DOWN = 0x0002
    const val BUTTON_FLAG_LEFT = 0x0004
    const val BUTTON_FLAG_RIGHT = 0x0008
    const val BUTTON_FLAG_START = 0x0010
    const val BUTTON_FLAG_BACK = 0x0020
    const val BUTTON_FLAG_LEFT_THUMB = 0x0040
    const val BUTTON_FLAG_RIGHT_THUMB = 0x0080
    const val BUTTON_FLAG_LB = 0x0100
    const val BUTTON_FLAG_RB = 0x0200
    const val BUTTON_FLAG_A = 0x1000
    const val BUTTON_FLAG_B = 0x2000
    const val BUTTON_FLAG_X = 0x4000
    const val BUTTON_FLAG_Y = 0x8000

    // 手柄按键位标志（第二组，取值同上）
    const val GAMEPAD_UP = 0x0001
    const val GAMEPAD_DOWN = 0x0002
    const val GAMEPAD_LEFT = 0x0004
    const val GAMEPAD_RIGHT = 0x0008
    const val GAMEPAD_START = 0x0010
    const val GAMEPAD_BACK = 0x0020
    const val GAMEPAD_LEFT_THUMB = 0x0040
    const val GAMEPAD_RIGHT_THUMB = 0x0080
    const val GAMEPAD_LB = 0x0100
    const val GAMEPAD_RB = 0x0200
    const val GAMEPAD_A = 0x1000
    const val GAMEPAD_B = 0x2000
    const val GAMEPAD_X = 0x4000
    const val GAMEPAD_Y = 0x8000

    /**
     * Builds the login message from stored state rather than from arguments. The user info is read
     * from the disk cache under "user_info_data", and if nothing is cached, user_id is sent as an
     * empty string. buildLoginWithToken instead takes both values from the caller.
     */
    fun buildLogin(): String = JSONObject().apply {
        put(KEY_CMD, CMD_LOGIN)
        val userInfo: UserInfoData? = CacheDiskStaticUtils.getParcelable("user_info_data", AppCache.getCache())
        val userId = userInfo?.userId ?: ""
        put(KEY_BODY, JSONObject().apply {
            // The token is read when the message is built, not when it is sent.
            put(KEY_TOKEN, Config.getToken())
            put(KEY_USER_ID, userId)
        })
    }.toString()

    fun buildLoginWithToken(token: String, userId: String): String = JSONObject().apply {
        put(KEY_CMD, CMD_LOGIN)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TOKEN, token)
            put(KEY_USER_ID, userId)
        })
    }.toString()

    /**
     * Logout carries only the command name, with no body and no token.
     */
    fun buildLogout(): String = JSONObject().apply {
        put(KEY_CMD, CMD_LOGOUT)
    }.toString()

    /**
     * The phone string is written to the body as given, with no format check.
     */
    fun buildTellMe(phone: String): String = JSONObject().apply {
        put(KEY_CMD, CMD_TELL_ME)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_PHONE, phone)
        })
    }.toString()

    /**
     * Width and height go into the body as plain integers with no range check, so zero or negative
     * values pass through unchanged.
     */
    fun buildChangeResolution(width: Int, height: Int): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHANGE_RESOLUTION)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_WIDTH, width)
            put(KEY_HEIGHT, height)
        })
    }.toString()

    /**
     * bps is multiplied by 1000 before it is stored, so a bps of 2500 goes out as 2500000. Inputs
     * above 2147483 overflow Int and wrap to a negative number.
     */
    fun buildChangeBitrate(fps: Int, bps: Int): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHANGE_BITRATE)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_FPS, fps)
            put(KEY_BPS, bps * 1000)
        })
    }.toString()

    /**
     * Applies the same bps scaling as buildChangeBitrate and adds resolution and dynamic_rate to
     * the same change_bitrate body; all five fields are always present.
     */
    fun buildChangeBitrateFull(width: Int, height: Int, fps: Int, bps: Int, dynamicRate: Int): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHANGE_BITRATE)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_WIDTH, width)
            put(KEY_HEIGHT, height)
            put(KEY_FPS, fps)
            put(KEY_BPS, bps * 1000)
            put(KEY_DYNAMIC_RATE, dynamicRate)
        })
    }.toString()

    /**
     * Also a change_bitrate command, but its body holds only level, so this command name carries
     * several different body shapes across these builders.
     */
    fun buildChangeBitrateLevel(level: Int): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHANGE_BITRATE)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_LEVEL, level)
        })
    }.toString()

    /**
     * The caller's object becomes the body. Because the result is serialized before return, later
     * changes to jsonObject do not alter the returned string.
     */
    fun buildChangeBitrateRaw(jsonObject: JSONObject): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHANGE_BITRATE)
        put(KEY_BODY, jsonObject)
    }.toString()

    /**
     * Heartbeat has no body. cmd_id defaults to 9999 when the caller passes none, the same default
     * used by the handshake, goodbye and check_dc_list builders.
     */
    fun buildHeartbeat(cmdId: Int = 9999): String = JSONObject().apply {
        put(KEY_CMD, CMD_HEARTBEAT)
        put(KEY_CMD_ID, cmdId)
    }.toString()

    /**
     * is_cloud_game is the negation of isClodPc, and game_id is added only when isClodPc is false.
     * A handshake with isClodPc true therefore has no game_id key, and gameId is ignored. type
     * here is the integer 1, while the report builders send type as the string "android".
     */
    fun buildHandshake(
        isClodPc: Boolean,
        gameId: Int = 0,
        modelName: String,
        sn: String,
        cpuName: String,
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_HANDSHAKE)
        put(KEY_BODY, JSONObject().apply {
            put("dev", "android")
            put(KEY_TYPE, 1)
            put("is_cloud_game", !isClodPc)
            if (!isClodPc) {
                put(KEY_GAME_ID, gameId)
            }
            // dev_info_json is stored as serialized text, not as a nested object, so the receiver
            // sees an escaped string inside the body and must parse it a second time.
            put("dev_info_json", JSONObject().apply {
                put("model_name", modelName)
                put("sn", sn)
                put("cpu", cpuName)
            }.toString())
        })
    }.toString()

    /**
     * Unlike buildHandshake, this variant puts cmd_id at top level and sends token and user_id
     * from the arguments. It has no is_cloud_game or game_id, and platform defaults to "android".
     */
    fun buildHandshakeWithDevInfo(
        token: String,
        userId: String,
        platform: String = "android",
        business: Int,
        cmdId: Int = 9999,
        modelName: String,
        sn: String,
        cpuName: String,
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_HANDSHAKE)
        put(KEY_CMD_ID, cmdId)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TOKEN, token)
            put(KEY_USER_ID, userId)
            put("platform", platform)
            put("business", business)
            put("dev_info_json", JSONObject().apply {
                put("model_name", modelName)
                put("sn", sn)
                put("cpu", cpuName)
            }.toString())
        })
    }.toString()

    /**
     * Goodbye has the same shape as heartbeat: cmd and cmd_id only.
     */
    fun buildGoodbye(cmdId: Int = 9999): String = JSONObject().apply {
        put(KEY_CMD, CMD_GOODBYE)
        put(KEY_CMD_ID, cmdId)
    }.toString()

    /**
     * hangupTime is stored under hangup_second as a Long with no conversion applied.
     */
    fun buildHangup(hangupTime: Long): String = JSONObject().apply {
        put(KEY_CMD, CMD_HANGUP)
        put(KEY_BODY, JSONObject().apply {
            put("hangup_second", hangupTime)
        })
    }.toString()

    fun buildGetSessionInfo(): String = JSONObject().apply {
        put(KEY_CMD, CMD_GET_SESSION_INFO)
    }.toString()

    /**
     * Gamepad messages have no cmd or body, only a flat object such as {"type":"gamepadconnect"}.
     */
    fun buildGamepadConnect(): String = JSONObject().apply {
        put(KEY_GAMEPAD_TYPE, CMD_GAMEPAD_CONNECT)
    }.toString()

    fun buildGamepadDisconnect(): String = JSONObject().apply {
        put(KEY_GAMEPAD_TYPE, CMD_GAMEPAD_DISCONNECT)
    }.toString()

    /**
     * Axis values are written as given; for example, buildAxisLeft(100, -50) yields type axisleft
     * with x 100 and y -50.
     */
    fun buildAxisLeft(x: Int, y: Int): String = JSONObject().apply {
        put(KEY_GAMEPAD_TYPE, CMD_AXIS_LEFT)
        put(KEY_X, x)
        put(KEY_Y, y)
    }.toString()

    fun buildAxisRight(x: Int, y: Int): String = JSONObject().apply {
        put(KEY_GAMEPAD_TYPE, CMD_AXIS_RIGHT)
        put(KEY_X, x)
        put(KEY_Y, y)
    }.toString()

    /**
     * key and down are top-level fields next to type, and nothing restricts key to the flag
     * constants above.
     */
    fun buildGamepadKey(key: Int, down: Boolean): String = JSONObject().apply {
        put(KEY_GAMEPAD_TYPE, CMD_GAMEPAD_KEY)
        put(KEY_KEY, key)
        put(KEY_DOWN, down)
    }.toString()

    /**
     * Triggers put their value under x rather than a trigger-specific key and send the down state
     * beside it; buildRtTrigger differs only in its type.
     */
    fun buildLtTrigger(x: Int, down: Boolean): String = JSONObject().apply {
        put(KEY_GAMEPAD_TYPE, CMD_LT)
        put(KEY_X, x)
        put(KEY_DOWN, down)
    }.toString()

    fun buildRtTrigger(x: Int, down: Boolean): String = JSONObject().apply {
        put(KEY_GAMEPAD_TYPE, CMD_RT)
        put(KEY_X, x)
        put(KEY_DOWN, down)
    }.toString()

    /**
     * The command in the body is fixed to taskmgr.exe, and no argument lets the caller choose
     * another.
     */
    fun buildCommandLine(): String = JSONObject().apply {
        put(KEY_CMD, CMD_COMMAND_LINE)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_COMMAND, "taskmgr.exe")
        })
    }.toString()

    /**
     * The OSS upload and change-check messages carry only the command name.
     */
    fun buildOssUploadFile(): String = JSONObject().apply {
        put(KEY_CMD, CMD_OSS_UPLOAD_FILE)
    }.toString()

    fun buildOssCheckChangeFile(): String = JSONObject().apply {
        put(KEY_CMD, CMD_OSS_CHECK_CHANGE_FILE)
    }.toString()

    /**
     * Token and user_id come from the caller here, unlike buildSetDevFreeTimeout, which reads the
     * token itself.
     */
    fun buildUseFastQueueProp(token: String, userId: String): String = JSONObject().apply {
        put(KEY_CMD, CMD_USE_FAST_QUEUE_PROP)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TOKEN, token)
            put(KEY_USER_ID, userId)
        })
    }.toString()

    /**
     * Maps a scan code to one button flag: for example, 25 gives BUTTON_FLAG_A (0x1000) and 30
     * gives BUTTON_FLAG_LB (0x0100). Any other code yields -1 rather than null, so callers must
     * test for -1. OR-ing -1 into a buttons mask would set every bit.
     */
    fun scanCodeToButtonFlag(scanCode: Int): Int? = when (scanCode) {
        30 -> BUTTON_FLAG_LB
        32 -> BUTTON_FLAG_RB
        20 -> BUTTON_FLAG_RIGHT_THUMB
        21 -> BUTTON_FLAG_LEFT_THUMB
        22 -> BUTTON_FLAG_X
        23 -> BUTTON_FLAG_Y
        24 -> BUTTON_FLAG_B
        25 -> BUTTON_FLAG_A
        26 -> BUTTON_FLAG_START
        27 -> BUTTON_FLAG_BACK
        else -> -1
    }

    /**
     * buttons is a bitmask made by OR-ing flags; for example, A with LB gives 0x1000 | 0x0100 =
     * 4352. Every field defaults to 0, and all seven keys are always written, so a call with no
     * arguments sends seven zeros.
     */
    fun buildGamePadControl(
        buttons: Int = 0,
        leftTrigger: Int = 0,
        rightTrigger: Int = 0,
        thumbLX: Int = 0,
        thumbLY: Int = 0,
        thumbRX: Int = 0,
        thumbRY: Int = 0
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_GAME_PAD_CONTROL)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_BUTTONS, buttons)
            put(KEY_LEFT_TRIGGER, leftTrigger)
            put(KEY_RIGHT_TRIGGER, rightTrigger)
            put(KEY_THUMB_LX, thumbLX)
            put(KEY_THUMB_LY, thumbLY)
            put(KEY_THUMB_RX, thumbRX)
            put(KEY_THUMB_RY, thumbRY)
        })
    }.toString()

    /**
     * keyboard is sent as one integer in the body, and 0 is sent when no value is given.
     */
    fun buildJoypadKeyboard(keyboard: Int = 0): String = JSONObject().apply {
        put(KEY_CMD, CMD_JOYPAD_KEYBOARD)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_KEYBOARD, keyboard)
        })
    }.toString()

    /**
     * cmd_id goes at top level and game_id in the body; with both defaults, the body is
     * {"game_id":0}.
     */
    fun buildCheckDcList(cmdId: Int = 9999, gameId: Int = 0): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHECK_DC_LIST)
        put(KEY_CMD_ID, cmdId)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_GAME_ID, gameId)
        })
    }.toString()

    /**
     * All three button states are sent in every message, along with the position. The two relative
     * flags default to false and are written with literal keys rather than constants.
     */
    fun buildMouseAbsEvent2(
        isLeftKeyDown: Boolean,
        isRightKeyDown: Boolean,
        isMiddleKeyDown: Boolean,
        posX: Int,
        posY: Int,
        is_x_relative: Boolean = false,
        is_y_relative: Boolean = false
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_MOUSE_ABS_EVENT_2)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_IS_LEFT_KEYDOWN, isLeftKeyDown)
            put(KEY_IS_RIGHT_KEYDOWN, isRightKeyDown)
            put(KEY_IS_MIDDLE_KEYDOWN, isMiddleKeyDown)
            put(KEY_POS_X, posX)
            put(KEY_POS_Y, posY)
            put("is_x_relative", is_x_relative)
            put("is_y_relative", is_y_relative)
        })
    }.toString()

    /**
     * wheelValue is written as given, with its sign unchanged.
     */
    fun buildMouseWheel(wheelValue: Int): String = JSONObject().apply {
        put(KEY_CMD, CMD_MOUSE_WHEEL)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_WHEEL_VALUE, wheelValue)
        })
    }.toString()

    /**
     * The body is whatever key event object the caller built; this method adds only the cmd
     * wrapper.
     */
    fun buildKeyEvent(keyboardEventJsonObject: JSONObject): String = JSONObject().apply {
        put(KEY_CMD, CMD_KEY_EVENT)
        put(KEY_BODY, keyboardEventJsonObject)
    }.toString()

    /**
     * is_frozen_queue carries the boolean exactly as passed.
     */
    fun buildFrozenQueueStatus(isForzen: Boolean): String = JSONObject().apply {
        put(KEY_CMD, CMD_FROZEN_QUEUE_STATUS)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_IS_FROZEN_QUEUE, isForzen)
        })
    }.toString()

    /**
     * Sends create_session with no body, while buildCreateSessionTx uses the same command name
     * with a five-field body.
     */
    fun buildCreateSession(): String = JSONObject().apply {
        put(KEY_CMD, CMD_CREATE_SESSION)
    }.toString()

    /**
     * gameId is converted to its decimal string, so 42 goes out as "42", whereas buildCheckDcList
     * sends game_id as the integer 42.
     */
    fun buildStartCloudGameById(gameId: Int): String = JSONObject().apply {
        put(KEY_CMD, CMD_START_CLOUD_GAME)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_GAME_ID, gameId.toString())
        })
    }.toString()

    /**
     * video_codec is always "VP8"; only the phone and game name come from the caller.
     */
    fun buildStartFcGame(phone: String, gameName: String): String = JSONObject().apply {
        put(KEY_CMD, CMD_START_FC_GAME)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_PHONE, phone)
            put("game_name", gameName)
            put("video_codec", "VP8")
        })
    }.toString()

    /**
     * All five arguments are strings written to the body unchanged, so game_id is a string here,
     * as it is in buildStartCloudGameById.
     */
    fun buildStartCloudGameWithAccount(
        gameId: String,
        username: String,
        password: String,
        modePath: String,
        gamePlatform: String,
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_START_CLOUD_GAME)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_GAME_ID, gameId)
            put(KEY_USERNAME, username)
            put(KEY_PASSWORD, password)
            put(KEY_MODE_PATH, modePath)
            put(KEY_GAME_PLATFORM, gamePlatform)
        })
    }.toString()

    /**
     * Reuses the create_session command with the tx keys; the clintSession parameter is written
     * under client_session.
     */
    fun buildCreateSessionTx(
        txGameId: String,
        gameId: String,
        clintSession: String,
        gameUser: String,
        gamePwd: String,
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_CREATE_SESSION)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TX_GAME_ID, txGameId)
            put(KEY_GAME_ID, gameId)
            put(KEY_CLIENT_SESSION, clintSession)
            put(KEY_GAME_USER, gameUser)
            put(KEY_GAME_PWD, gamePwd)
        })
    }.toString()

    /**
     * Sends the same fields as buildCreateSessionTx except game_id, under the
     * tx_get_history_session command.
     */
    fun buildTxGetHistorySession(
        txGameId: String,
        clintSession: String,
        gameUser: String,
        gamePwd: String,
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_TX_GET_HISTORY_SESSION)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TX_GAME_ID, txGameId)
            put(KEY_CLIENT_SESSION, clintSession)
            put(KEY_GAME_USER, gameUser)
            put(KEY_GAME_PWD, gamePwd)
        })
    }.toString()

    /**
     * The release-session, third-party-token and restart messages carry only the command name.
     */
    fun buildReleaseSession(): String = JSONObject().apply {
        put(KEY_CMD, CMD_RELEASE_SESSION)
    }.toString()

    fun buildGetThirdPartyToken(): String = JSONObject().apply {
        put(KEY_CMD, CMD_GET_THIRD_PARTY_TOKEN)
    }.toString()

    fun buildRestartCloudGame(): String = JSONObject().apply {
        put(KEY_CMD, CMD_RESTART_CLOUD_GAME)
    }.toString()

    /**
     * Another check_dc_list shape: the body holds only address, with no game_id.
     */
    fun buildCheckDcListWithAddress(cmdId: Int = 9999, address: String): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHECK_DC_LIST)
        put(KEY_CMD_ID, cmdId)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_ADDRESS, address)
        })
    }.toString()

    /**
     * game_id is fixed to 0 here. The tvGameId parameter is written under tx_game_id and txGroupId
     * under tx_group_id.
     */
    fun buildCheckDcListWithGroup(cmdId: Int = 9999, dcId: Int, txGroupId: String, tvGameId: String): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHECK_DC_LIST)
        put(KEY_CMD_ID, cmdId)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_GAME_ID, 0)
            put(KEY_DC_ID, dcId)
            put(KEY_TX_GROUP_ID, txGroupId)
            put(KEY_TX_GAME_ID, tvGameId)
        })
    }.toString()

    /**
     * uid is a Long, so large ids are kept whole; new_webrtc defaults to false and is always
     * present in the body.
     */
    fun buildCreateDesktop(uid: Long, newWebRTCState: Boolean = false): String = JSONObject().apply {
        put(KEY_CMD, CMD_CREATE_DESKTOP)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_UID, uid)
            put(KEY_NEW_WEBRTC, newWebRTCState)
        })
    }.toString()

    fun buildOnTrial(): String = JSONObject().apply {
        put(KEY_CMD, CMD_ONTRIAL)
    }.toString()

    /**
     * type is the string "android", and channel comes from AppConfig.getChannel() at build time
     * rather than from the arguments. register_channel, which is a parameter, is a separate field.
     */
    fun buildReportUserInfo(
        phone: String,
        user_id: String,
        vip_level: Int,
        register_day: Int,
        register_channel: String,
        register_platform: String,
        isCloudGame: Boolean,
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_REPORT_USER_INFO)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TYPE, "android")
            put(KEY_PHONE, phone)
            put(KEY_USER_ID, user_id)
            put("vip_level", vip_level)
            put("register_day", register_day)
            put("register_channel", register_channel)
            put("register_platform", register_platform)
            put(KEY_CHANNEL, AppConfig.getChannel())
            put("is_cloud_game", isCloudGame)
        })
    }.toString()

    /**
     * request_last_dev sends only uid, while buildRequestDev also adds hostname.
     */
    fun buildRequestLastDev(uid: Long): String = JSONObject().apply {
        put(KEY_CMD, CMD_REQUEST_LAST_DEV)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_UID, uid)
        })
    }.toString()

    fun buildRequestDev(uid: Long, hostName: String): String = JSONObject().apply {
        put(KEY_CMD, CMD_REQUEST_DEV)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_UID, uid)
            put(KEY_HOSTNAME, hostName)
        })
    }.toString()

    /**
     * Shares the register fields and channel lookup with buildReportUserInfo, but registerDay is a
     * Long here and an Int there. This message has no phone, vip_level or is_cloud_game.
     */
    fun buildReportDevType(
        userId: String,
        registerDay: Long,
        registerChannel: String,
        registerPlatform: String,
    ): String = JSONObject().apply {
        put(KEY_CMD, CMD_REPORT_DEV_TYPE)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TYPE, "android")
            put(KEY_USER_ID, userId)
            put(KEY_CHANNEL, AppConfig.getChannel())
            put("register_day", registerDay)
            put("register_channel", registerChannel)
            put("register_platform", registerPlatform)
        })
    }.toString()

    /**
     * Reads the token from Config when the message is built, alongside the caller's vip_level and
     * duration.
     */
    fun buildSetDevFreeTimeout(vip_level: Int, duration: Int): String = JSONObject().apply {
        put(KEY_CMD, CMD_SET_DEV_FREE_TIMEOUT)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TOKEN, Config.getToken())
            put("vip_level", vip_level)
            put("duration", duration)
        })
    }.toString()

    /**
     * Also reads the token from Config at build time; is_open is the only caller-supplied field.
     */
    fun buildChangeOssArchiveStatus(is_open: Boolean): String = JSONObject().apply {
        put(KEY_CMD, CMD_CHANGE_OSS_ARCHIVE_STATUS)
        put(KEY_BODY, JSONObject().apply {
            put(KEY_TOKEN, Config.getToken())
            put("is_open", is_open)
        })
    }.toString()

    // ==================== 常用编码方法 ====================

    fun encodeToBase64(message: String): String {
        // Text is turned into UTF-8 bytes first, so non-ASCII characters take several bytes each;
        // for example, "hi" encodes to "aGk=".
        val bytes: ByteArray = message.toByteArray(Charsets.UTF_8)
        return base64Encode(bytes)
    }

    /**
     * Delegates to EncodeUtils to turn the bytes straight into Base64 text.
     */
    fun base64Encode(byteArray: ByteArray): String = EncodeUtils.base64Encode2String(byteArray)

}
