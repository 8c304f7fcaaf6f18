package com.dravovel.mobileirdc.data.model.bean

/** The sign-in state: the days signed in a row (0 to 7) and whether today is signed (1). */
class NewSignData(var signDays: Int = 0, var signed: Int = 0)
