/*
 * A set meal the server lists: id, product name, and price as text.
 */
package com.dravovel.mobileirdc.data.model.bean

data class PaySetMealBean(var id: Int = 0, var productName: String = "", var productPrice: String = "0")
