/*
 * Abstract adapter that redeclares nine AdEventListener callbacks as abstract, so every subclass
 * must implement each one; RewardVideoPlatform relays SDK load and playback events to it.
 */
package com.dravovel.mobileirdc.ext.advertise

abstract class SimpleAdListener : AdEventListener {

    private val name: String = "SimpleAdListener"
    abstract override fun onLoaded()
    abstract override fun onShow()
    abstract override fun onClose()
    abstract override fun onReward(reward: Boolean)
    abstract override fun onComplete()
    abstract override fun onSkipped()
    abstract override fun onCached()
    abstract override fun onVideoBarClick()
    abstract override fun onError(code: Int, message: String)

}
