package com.dravovel.mobileirdc.data.model.bean

/**
 * A post (evaluation) of a game or topic. praiseState is the outcome of the last praise request
 * (1 sent, 2 failed) and is set through setPraiseState; isPraise 1 means praised, 2 not;
 * itemType picks the list row (5 a post, 6 the entry after the first post).
 */
class GameEvaluateBean(
    var content: String = "",
    var id: Int = 0,
    var game_id: Int = 0,
    var user_id: Int = 0,
    var username: String = "",
    var praiseNum: Int = 0,
    var isPraise: Int = 0,
    @JvmField var praiseState: Int = 0,
    var game_name: String = "",
    var game_logo: String = "",
    var type: Int = 0,
    var source_url: String = "",
    var cover_url: String = "",
    var cover_type: Int = 0,
    var reply_num: Int = 0,
    var star: Int = 0,
    var avatar: String = "",
    var created_at: String = "",
    var updated_at: String = "",
    var topicName: String = "",
    var target_name: String = "",
    var topicId: Int = 0,
    var pid: Int = 0,
    var reply_content: String = "",
    var level: Int = 0,
    var status: Int = 0,
    var is_top: Int = 0,
    var ip_address: String = "",
    var circle_id: Int = 0,
    var title: String = "",
    var is_self: Int = 0,
    var label: String = "",
    var child: MutableList<GameEvaluateBean>? = null,
    var child_num: Int = 0,
    var images: String = "",
    var itemType: Int = 0
) {
    fun setPraiseState(state: Int) {
        praiseState = state
    }
}
