/*
 * A game type's id and name; two are equal when both match.
 */
package com.dravovel.mobileirdc.data.model.bean

data class GameTypeData(var id: Int = 0, var name: String = "")
