/*
 * Holds one game's configuration as read from JSON through Gson's SerializedName mapping:
 * snake_case keys such as "delay_max" fill camelCase properties such as delayMax. Properties
 * without the annotation are matched by their own Kotlin name, so "channel" or "is_cloud_pc" must
 * appear in the JSON exactly as spelled here. Most Int properties act as on/off switches or mode
 * codes, and the Strings carry paths, commands, ids and activation parameters.
 */
package app.db.converter

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields directly and does not run this constructor's checks, so a key missing from the
 * JSON leaves its field at the JVM default (null for a String, 0 for an Int) even though every
 * type here is non-null. Renaming a property that has no SerializedName changes the JSON key it
 * reads.
 */
data class SpareGameConfig(
    @SerializedName("belong_platform")
    val belongPlatform: String, // 使用平台

    @SerializedName("support_virtual")
    val supportVirtual: Int, // 是否支持虚拟环境
    @SerializedName("delay_switch")
    val delay_switch: Int, // 开关
    @SerializedName("delay_max")
    val delayMax: Int, // 最大
    @SerializedName("delay_min")
    val delayMin: Int, // 最小
    @SerializedName("put_mode")
    val put_mode: Int, // 打码平台
    @SerializedName("kao_pu_swith")
    val kaoPuSwitch: Int, // 智能打码开关
    @SerializedName("kao_pu_id")
    val kaoPuId: String, // 智能打码id
    @SerializedName("youyun_switch")
    val youYunSwitch: Int, // 是否开启游云登录的方式

    @SerializedName("tx_param")
    val txParam: String, // 腾讯激活加密

    @SerializedName("yidian_param")
    val easyPlayerParam: String, // 易点激活加密
    @SerializedName("kaopu_param")
    val kaoPuParam: String, // 靠谱激活加密

    @SerializedName("setup_path")
    val setupPath: String,

    @SerializedName("login_method")
    val loginMethod: Int,

    @SerializedName("clear_switch")
    val clearSwitch: Int, // 启动游戏前是否需要清理目录
    val remark: String,

    @SerializedName("clear_dir")
    val clear_dir: String,

    @SerializedName("clear_script")
    val clear_script: String,

    @SerializedName("save_dir")
    val saveDir: String,

    @SerializedName("save_switch")
    val saveSwitch: Int,


    @SerializedName("is_new")
    val is_new: Int,


    val channel: String,
    val close_game_shell: String, //  关闭游戏命令
    val correlate_game_one: Int,
    val correlate_game_two: Int,
    val easyplayer_game_id: String, //  易玩ID
    val easyplayer_switch: Int,
    val handle_id_arr: String,

    val ios_qq_link: String,
    val ios_qq_number: String,
    val is_cloud_pc: Int,  // 是否使用云电脑操作
    val logo: String,
    val no_reboot_dev: Int, //  是否无视重开设备
    val pc_qq_link: String,
    val pc_qq_number: String,
    val platform_android: Int,
    val platform_ios: Int,
    val platform_mac: Int,
    val platform_ott: Int,
    val platform_web: Int,
    val platform_win: Int,
    val run_bat_file: String, //  运行路径     win下的
    val status: Int,
    val svip: String,
    val watch_exe_file: String, //  判断的文件名称     win下的 的启动文件夹
) {
    // Replaces the data class's generated toString, so any property added to the constructor will
    // not be printed unless it is also added here by hand.
    override fun toString(): String {
        // Prints every property in declaration order under its Kotlin name, not its JSON key; for
        // example delayMax=30 appears for the JSON "delay_max": 30. The prefix is the literal
        // SpareadGame2, not the class name.
        return "SpareadGame2(belongPlatform=$belongPlatform, supportVirtual=$supportVirtual, delay_switch=$delay_switch" +
                ", delayMax=$delayMax, delayMin=$delayMin, put_mode=$put_mode, kaoPuSwitch=$kaoPuSwitch" +
                ", kaoPuId=$kaoPuId, youYunSwitch=$youYunSwitch, txParam=$txParam" +
                ", easyPlayerParam=$easyPlayerParam, kaoPuParam=$kaoPuParam, setupPath=$setupPath" +
                ", loginMethod=$loginMethod, clearSwitch=$clearSwitch, remark=$remark, clear_dir=$clear_dir" +
                ", clear_script=$clear_script, saveDir=$saveDir, saveSwitch=$saveSwitch, is_new=$is_new" +
                ", channel=$channel, close_game_shell=$close_game_shell, correlate_game_one=$correlate_game_one" +
                ", correlate_game_two=$correlate_game_two, easyplayer_game_id=$easyplayer_game_id" +
                ", easyplayer_switch=$easyplayer_switch, handle_id_arr=$handle_id_arr, ios_qq_link=$ios_qq_link" +
                ", ios_qq_number=$ios_qq_number, is_cloud_pc=$is_cloud_pc, logo=$logo, no_reboot_dev=$no_reboot_dev" +
                ", pc_qq_link=$pc_qq_link, pc_qq_number=$pc_qq_number, platform_android=$platform_android" +
                ", platform_ios=$platform_ios, platform_mac=$platform_mac, platform_ott=$platform_ott" +
                ", platform_web=$platform_web, platform_win=$platform_win, run_bat_file=$run_bat_file" +
                ", status=$status, svip=$svip, watch_exe_file=$watch_exe_file)"
    }
}
