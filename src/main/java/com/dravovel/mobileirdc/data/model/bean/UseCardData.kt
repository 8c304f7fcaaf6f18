package com.dravovel.mobileirdc.data.model.bean

/** A prop card of the user; validTime is "yyyy-MM-dd HH:mm:ss". */
class UseCardData(var kind: Int = 0, var cardStatus: Int = 0, var validTime: String = "")
