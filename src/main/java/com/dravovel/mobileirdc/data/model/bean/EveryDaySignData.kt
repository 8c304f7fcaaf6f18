/*
 * A data class of a kind number and detail text, equal when both match.
 */
package com.dravovel.mobileirdc.data.model.bean

data class EveryDaySignData(var kind: Int = 0, var detail: String = "")
