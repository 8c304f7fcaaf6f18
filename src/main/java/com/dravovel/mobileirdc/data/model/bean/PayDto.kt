package com.dravovel.mobileirdc.data.model.bean

/** A created order; resignData is the signed order text handed to the pay SDK. */
class PayDto(var resignData: String = "")
