package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * Each method builds a fresh map of event parameters and hands it to sendActLog under a fixed
 * event name, so one call sends one event. Every sendActLog call passes 0 and true unchanged. Keys
 * and event names are sent exactly as written, so changing the spelling of one sends it as a
 * different key or event.
 */
class LogViewModel : BaseViewModel() {

    /*****************************活动&埋点*********************************/
    fun reportEvaluationClick(element: String, gameId: String, gameName: String, label: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            put("label",label)
            // The map is handed over from inside apply, so every put has to come before this call.
            // A put placed after it would not be in the map when the call runs.
            sendActLog("evaluation_click",0,this,true)
        }
    }
    fun reportEvaluationShow(gameId: String, gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("evaluation_show",0,this,true)
        }
    }
    fun reportGameCircleRefreshShow() {
        // No parameters are added, so the event is sent with an empty map.
        hashMapOf<String, Any>().apply {
            sendActLog("gamecircle_refresh_show",0,this,true)
        }
    }
    fun reportGameCircleClick(element: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            sendActLog("gamecircle_click",0,this,true)
        }
    }
    fun reportGameCircleShow() {
        // No parameters are added, so the event is sent with an empty map.
        hashMapOf<String, Any>().apply {
            sendActLog("gamecircle_show",0,this,true)
        }
    }

    fun reportDlcShow(
        element: String,
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("element", element)
            put("game_id", gameId)
            put("gameName", gameName)
            sendActLog("gamedetail_dlc_show", 0, this, true)
        }
    }

    fun reportCommunityEntryClick(gameId: Int) {
        hashMapOf<String, Any>().apply {
            // game_id is stored as an Int here. The game-detail reporters that take a String store
            // the same key as a String, so the value's type depends on which method sent it.
            put("game_id",gameId)
            sendActLog("gamecommunity_entry_click",0,this,true)
        }
    }
    fun reportGameCircleStayTime(stayTime: String) {
        hashMapOf<String, Any>().apply {
            // stay_time is passed through as the caller's String. It is not converted to a number
            // here.
            put("stay_time",stayTime)
            sendActLog("gamecircle_time",0,this,true)
        }
    }
    fun reportCommunityEntryShow(gameId: Int) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("gamecommunity_entry_show",0,this,true)
        }
    }
    fun reportDlcClick(element: String,
                       gameId: String,
                       gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_dlc_click",0,this,true)
        }
    }

    fun reportFeedbackButtonShow(gameId: String,
                       gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackbtn_show",0,this,true)
        }
    }
    fun reportFeedbackButtonClick(gameId: String,
                       gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            // The event name is sent exactly as written, and it differs from the show event only
            // in its suffix.
            sendActLog("gamedetail_feedbackbtm_click",0,this,true)
        }
    }
    fun reportFeedbackOverClick(gameId: String,
                                  gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackover_click",0,this,true)
        }
    }
    fun reportFeedbackPopClick(element: String,
                                gameId: String,
                                gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackpop_click",0,this,true)
        }
    }
    fun reportFeedbackOverShow(gameId: String,
                               gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackover_show",0,this,true)
        }
    }
    fun reportFeedbackPopShow(gameId: String,
                               gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_feedbackpop_show",0,this,true)
        }
    }
    fun reportGuideClick(element: String,
                         gameId: String,
                         gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_guide_click",0,this,true)
        }
    }

    fun reportInternetPopClick(
        element: String,
        gameId: String,
        gameName: String
    ) {
        // The order of puts does not matter, since a HashMap keeps no insertion order.
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("element",element)
            sendActLog("game_internetpop_click",0,this,true)
        }
    }

    fun reportNiceClick(
        gameId: String,
        gameName: String,
        label: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("label", label)
            sendActLog("gamedetail_nice_click",0,this,true)
        }
    }

    fun reportGuideShow(element: String,
                         gameId: String,
                         gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_guide_show",0,this,true)
        }
    }
    fun reportLockClick(element: String,
                       gameId: String,
                        gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_lock_click",0,this,true)
        }
    }

    fun reportLockShow(
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_lock_show",0,this,true)
        }
    }

    fun reportPurchaseClick(gameId: Int,
                            gameName: String) {
        hashMapOf<String, Any>().apply {
            // game_id is an Int for purchase events. Most other game-detail events send it as a
            // String.
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_purchase_click",0,this,true)
        }
    }

    fun reportPurchaseShow(
        gameId: Int,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamedetail_purchase_show",0,this,true)
        }
    }

    fun reportWelfareShow(
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("game_detailwelfare_show",0,this,true)
        }
    }

    fun reportWelfareClick(
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("game_detailwelfare_click",0,this,true)
        }
    }


    fun reportWelfareTaskClick(
        gameId: String,
        gameName: String,
        element:String,
        reward:String,
        statusNow: String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("element",element)
            put("reward",reward)
            // status_now is taken as the caller gives it. This method does not check its value.
            put("status_now",statusNow)
            sendActLog("game_detailwelfare_taskclick",0,this,true)
        }
    }
    fun reportWelfareTaskShow(
        gameId: String,
        gameName: String,
        element:String
    ) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("element",element)
            sendActLog("game_detailwelfare_taskshow",0,this,true)
        }
    }

    fun reportPayPopClick(
        element: String,
        gameId: String,
        gameName: String
    ) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamepay_pop_click",0,this,true)
        }
    }
    fun reportMallEntryClick(
        element: String,
        isRed: Boolean
    ) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            // is_red is stored as a Boolean, not as a string.
            put("is_red",isRed)
            sendActLog("gamemall_entry_click",0,this,true)
        }
    }


    fun reportInternetPopShow(gameId: String,
                            gameName: String) {
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("game_internetpop_show",0,this,true)
        }
    }

    fun reportPayPopShow(element:String,
                              gameId: String,
                              gameName: String) {
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            put("gameName",gameName)
            sendActLog("gamepay_pop_show",0,this,true)
        }
    }


    /**
     * 按键布局
     * game_id (Int) 游戏id status_now(String)
     */
    fun reportHandleButtonClick(gameId: Int,statusNow: String){
        hashMapOf<String, Any>().apply {
            // This and the other handle, help and login reporters use Int or String values as
            // given. Nothing is validated here.
            put("game_id",gameId)
            put("status_now",statusNow)
            sendActLog("handle_btn_click",0,this,true)
        }
    }

    /**
     * 按键布局
     * game_id (Int) 游戏id status_now(String)
     */
    fun reportHandleButtonShow(gameId: Int,statusNow: String){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("status_now",statusNow)
            sendActLog("handle_btn_show",0,this,true)
        }
    }

    fun reportHelpButtonClick(gameId: Int){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("help_btn_click",0,this,true)
        }
    }
    fun reportHelpButtonShow(gameId: Int){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("help_btn_show",0,this,true)
        }
    }

    fun reportHelpPopClick(element: String,gameId: Int){
        hashMapOf<String, Any>().apply {
            put("element",element)
            put("game_id",gameId)
            sendActLog("help_pop_click",0,this,true)

        }
    }
    fun reportHelpPopShow(gameId: Int){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            sendActLog("help_pop_show",0,this,true)
        }
    }

    fun reportLikeSuccessClick(gameId: String,gameName: String,label: String,source: String){
        hashMapOf<String, Any>().apply {
            put("game_id",gameId)
            put("gameName",gameName)
            put("label",label)
            // source is added only for this event. The other game-detail events do not carry it.
            put("source",source)
            sendActLog("like_successfully_click",0,this,true)
        }
    }

    fun reportLoginInterfaceShow(isAccount: String){
        hashMapOf<String, Any>().apply {
            // is_account is a String, not a Boolean, so callers decide how it is written.
            put("is_account",isAccount)
            sendActLog("login_interface_show",0,this,true)
        }
    }

    fun reportLoginInterfaceCloseClick(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_interface_shutclick",0,this,true)
        }
    }

    fun reportLoginOverShow(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_over_show",0,this,true)
        }
    }

    fun reportLoginVerificationClick(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_interface_verificationclick",0,this,true)
        }
    }

    fun reportLoginOneKeyClick(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_pop_onekeyclick",0,this,true)
        }
    }

    fun reportLoginPopShow(isAccount: String){
        hashMapOf<String, Any>().apply {
            put("is_account",isAccount)
            sendActLog("login_pop_show",0,this,true)
        }
    }

    fun reportStateEvent(
        act: String,
        sourceId: Int,
        btnId: Int,
        stateId: Int,
        startTime: Long,
        endTime: Long
    ) {

        // Unlike the other reporters, this one uses sendEventLog and takes its event name from the
        // caller instead of a fixed string.
        val map = hashMapOf<String, Any>().apply {
            // The key is used exactly as written, including its final character.
            put("source_id ",sourceId)
            put("btn_id",btnId)
            put("state_id",stateId)
            // Both times are stored as the Long values passed in. No order between start and end
            // is checked here.
            put("start_time",startTime)
            put("end_time",endTime)
            // mod_id, tier_id and set_id are fixed here, so every state event carries 100002, 1
            // and 1 whatever the arguments are.
            put("mod_id",100002)
            put("tier_id",1)
            put("set_id",1)
        }

        // the trailing flag is left at its default
        sendEventLog(act, map)
    }
}
