/*
 * Holds a nullable list of recommended games, each with id, name and logo.
 */
package com.dravovel.mobileirdc.data.model.bean

class NewBookingRecommend(var games: List<Games>? = null) {
    class Games(var id: Int = 0, var name: String = "", var logo: String = "")
}
