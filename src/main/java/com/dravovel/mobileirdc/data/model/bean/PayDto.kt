package com.dravovel.mobileirdc.data.model.bean

/**
 * A created order; resignData is the signed order text handed to the pay SDK, orderNumber the
 * order whose state is polled.
 */
class PayDto(var resignData: String = "", var orderNumber: String = "")
