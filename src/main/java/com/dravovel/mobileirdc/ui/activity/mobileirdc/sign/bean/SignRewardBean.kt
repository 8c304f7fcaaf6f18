package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

/** The rewards of one sign-in day. */
class SignRewardBean(var signReward: List<SingleSignRewardBean>, var day: Int)
