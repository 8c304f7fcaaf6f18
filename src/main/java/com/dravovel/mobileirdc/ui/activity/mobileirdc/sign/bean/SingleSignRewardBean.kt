package com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.bean

import androidx.annotation.DrawableRes

/** One reward of a sign-in day, with its texts for the three sign-in pages and monthly pay. */
class SingleSignRewardBean(
    @DrawableRes var img: Int,
    @DrawableRes var imgBg: Int,
    var title: String,
    var description: String,
    var title2: String,
    var description2: String,
    var day: String,
    var title3: String,
    var description3: String,
    var monthlyPayTitle: String,
    var monthlyPayDescription: String,
    var type: Int
)
