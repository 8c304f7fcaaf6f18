/*
 * Holds the JSON shape of a game record and the game it points to, for Gson to fill by reflection
 * and hand back to callers. GameRecord carries the record fields and nests a GameInfo object under
 * the "Game" key, so one parse fills both levels. Every property is nullable and starts as null,
 * so a key that is missing from the payload or sent as JSON null stays null rather than failing
 * the parse. No method here checks, converts or links values; callers must null-check each field
 * they read.
 */
package app.db.converter

import com.google.gson.annotations.SerializedName

/**
 * Top-level record; the class keeps its default no-argument constructor, so Gson can build it and
 * run the null initialisers before setting the keys that are present.
 */
class GameRecord {
    @SerializedName("Mode")
    var mode: String? = null

    @SerializedName("ID")
    var recordId: Int? = null

    @SerializedName("CreatedAt")
    var createdAt: String? = null

    @SerializedName("UpdatedAt")
    var updatedAt: String? = null

    @SerializedName("UserId")
    var userId: String? = null

    /**
     * Nothing here ties gameId to game.infoId; both are read on their own from the payload.
     */
    @SerializedName("GameId")
    var gameId: Int? = null

    @SerializedName("Count")
    var count: Int? = null

    /**
     * Filled from a nested JSON object; if "Game" is absent or null, the whole GameInfo stays
     * null, so reads need a safe call such as game?.name.
     */
    @SerializedName("Game")
    var game: GameInfo? = null

    @SerializedName("Source")
    var source: Int? = null

    /**
     * Declared without inner, so it has no hidden reference to a GameRecord and Gson can create it
     * on its own when parsing the "Game" object.
     */
    class GameInfo {
        @SerializedName("ID")
        var infoId: Int? = null

        @SerializedName("CreatedAt")
        var createdAt: String? = null

        @SerializedName("UpdatedAt")
        var updatedAt: String? = null

        /**
         * Typed Any?, so Gson picks the runtime type from the JSON: a string stays String, a
         * number becomes Double, an object becomes a map and null stays null.
         */
        @SerializedName("DeletedAt")
        var deletedAt: Any? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("logo")
        var logo: String? = null

        @SerializedName("pic_vertical")
        var picVertical: String? = null

        @SerializedName("game_path")
        var gamePath: String? = null

        @SerializedName("config_id")
        var configId: Int? = null

        @SerializedName("config_url")
        var configUrl: String? = null

        @SerializedName("storage")
        var storage: Int? = null

        @SerializedName("storage_url")
        var storageUrl: String? = null

        @SerializedName("account_path")
        var accountPath: String? = null

        @SerializedName("no_account_path")
        var noAccountPath: String? = null

        @SerializedName("is_cloud_pc")
        var isCloudPc: Int? = null

        @SerializedName("watch_exe_file")
        var watchExeFile: String? = null

        @SerializedName("run_bat_file")
        var runBatFile: String? = null

        @SerializedName("game_introduction1")
        var introduction1: String? = null

        @SerializedName("game_introduction2")
        var introduction2: String? = null

        @SerializedName("handle_id_arr")
        var handleIdArr: String? = null

        @SerializedName("correlate_game_one")
        var correlateGameOne: Int? = null

        @SerializedName("correlate_game_two")
        var correlateGameTwo: Int? = null

        /**
         * Gson reads a JSON number or a numeric string such as "3" into this Int, but a fractional
         * value like 3.5 makes the parse throw.
         */
        @SerializedName("index")
        var index: Int? = null

        @SerializedName("key_word")
        var keyWord: String? = null

        @SerializedName("key_kind")
        var keyKind: Int? = null

        @SerializedName("handle_id")
        var handleId: Int? = null

        @SerializedName("key_board_id")
        var keyBoardId: Int? = null

        @SerializedName("game_platform_type")
        var gamePlatformType: Int? = null

        @SerializedName("screen_width")
        var screenWidth: Int? = null

        @SerializedName("screen_height")
        var screenHeight: Int? = null

        /**
         * Gson reads a JSON true or false here, and a string is passed through
         * Boolean.parseBoolean, so "TRUE" gives true and any other text gives false; a number such
         * as 1 makes the parse throw.
         */
        @SerializedName("vpn_auto_switch")
        var vpnAutoSwitch: Boolean? = null

        @SerializedName("vpn_server_list")
        var vpnServerList: String? = null

        @SerializedName("vpn_switch")
        var vpnSwitch: Boolean? = null

        @SerializedName("high_config_area_flag")
        var highConfigAreaFlag: Int? = null

        @SerializedName("status")
        var status: Int? = null

        @SerializedName("account_switch")
        var accountSwitch: Int? = null

        @SerializedName("no_account_switch")
        var noAccountSwitch: Int? = null

        @SerializedName("config_type")
        var configType: Int? = null

        @SerializedName("pc_qq_number")
        var pcQqNumber: String? = null

        @SerializedName("pc_qq_link")
        var pcQqLink: String? = null

        @SerializedName("ios_qq_number")
        var iosQqNumber: String? = null

        @SerializedName("ios_qq_link")
        var iosQqLink: String? = null

        @SerializedName("android_qq_number")
        var androidQqNumber: String? = null

        @SerializedName("android_qq_link")
        var androidQqLink: String? = null

        @SerializedName("close_game_shell")
        var closeGameShell: String? = null

        @SerializedName("assistant_path")
        var assistantPath: String? = null

        @SerializedName("assistant_switch")
        var assistantSwitch: Int? = null

        @SerializedName("display_model")
        var displayModel: Int? = null

        @SerializedName("game_archive_paths")
        var archivePaths: String? = null

        @SerializedName("account_sort")
        var accountSort: Int? = null

        @SerializedName("no_account_sort")
        var noAccountSort: Int? = null

        /**
         * The key string is exactly "peration"; a payload that sends any other spelling leaves
         * this property null.
         */
        @SerializedName("peration")
        var operation: String? = null

        @SerializedName("logo_detail")
        var logoDetail: String? = null

        @SerializedName("logo_detail2")
        var logoDetail2: String? = null

        @SerializedName("logo_detail3")
        var logoDetail3: String? = null

        @SerializedName("pusher_name")
        var pusherName: String? = null

        @SerializedName("pusher_image")
        var pusherImage: String? = null

        @SerializedName("recommand_rate")
        var recommandRate: Int? = null

        @SerializedName("score_num")
        var scoreNum: Int? = null

        @SerializedName("app_channel")
        var appChannel: String? = null

        @SerializedName("bounce_title")
        var bounceTitle: String? = null

        @SerializedName("bounce_text")
        var bounceText: String? = null

        @SerializedName("bounce_switch")
        var bounceSwitch: Int? = null

        @SerializedName("awards_image_url")
        var awardsImageUrl: String? = null

        @SerializedName("channel")
        var channel: String? = null

        @SerializedName("svip")
        var svip: String? = null

        /**
         * The JSON keys in this group start with "tecent", while the Kotlin names say tencent;
         * only the key strings matter for parsing.
         */
        @SerializedName("tecent_switch")
        var tencentSwitch: Int? = null

        @SerializedName("tecent_game_id")
        var tencentGameId: String? = null

        @SerializedName("open_no_account_archive")
        var openNoAccountArchive: Int? = null

        @SerializedName("open_assistant_archive")
        var openAssistantArchive: Int? = null

        @SerializedName("open_account_archive")
        var openAccountArchive: Int? = null

        @SerializedName("no_reboot_dev")
        var noRebootDev: Int? = null

        @SerializedName("assistant_sort")
        var assistantSort: Int? = null

        @SerializedName("score")
        var score: String? = null

        @SerializedName("platform_win")
        var platformWin: Int? = null

        @SerializedName("platform_mac")
        var platformMac: Int? = null

        @SerializedName("platform_ios")
        var platformIos: Int? = null

        @SerializedName("platform_android")
        var platformAndroid: Int? = null

        @SerializedName("platform_web")
        var platformWeb: Int? = null

        @SerializedName("platform_ott")
        var platformOtt: Int? = null

        /**
         * These three Any? fields take whatever JSON arrives: a JSON array becomes a List of maps
         * or primitives, so callers must cast or convert before use.
         */
        @SerializedName("GameTags")
        var gameTags: Any? = null

        @SerializedName("GameTypes")
        var gameTypes: Any? = null

        @SerializedName("AppTools")
        var appTools: Any? = null

        /**
         * The key here is "storag_enter", not storage, so it cannot collide with the "storage" or
         * "storage_url" keys above.
         */
        @SerializedName("storag_enter")
        var storageEnter: Int? = null

        @SerializedName("android_apk_download_url")
        var androidApkDownloadUrl: String? = null

        /**
         * Ends the nested shape; keys sent in the JSON that match no annotation here are skipped
         * by Gson without error.
         */
        @SerializedName("android_apk_name")
        var androidApkName: String? = null
    }
}
