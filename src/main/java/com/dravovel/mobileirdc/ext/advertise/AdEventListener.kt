package com.dravovel.mobileirdc.ext.advertise

/** What an ad platform tells of one ad: loaded, cached, shown, rewarded, completed, skipped, closed or failed. */
interface AdEventListener {
    fun onLoaded()
    fun onShow()
    fun onClose()
    fun onReward(reward: Boolean)
    fun onComplete()
    fun onSkipped()
    fun onCached()
    fun onVideoBarClick()
    fun onError(code: Int, message: String)
}
