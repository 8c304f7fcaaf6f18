package com.dravovel.mobileirdc.data.model.bean

/** The sign-in count of today. */
class SignInfoBean(var todayCount: Int = 0)
