/*
 * A feedback label with its star count, the count held as a string.
 */
package com.dravovel.mobileirdc.data.model.bean

data class GameFeedBackBean(var id: Int = 0, var label: String? = null, var star_num: String? = null)
