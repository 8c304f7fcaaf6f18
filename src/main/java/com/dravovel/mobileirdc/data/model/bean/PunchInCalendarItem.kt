package com.dravovel.mobileirdc.data.model.bean

/** A day of the punch-in calendar; status 1 means punched in. */
class PunchInCalendarItem(var date: String? = null, var status: Int = 0)
