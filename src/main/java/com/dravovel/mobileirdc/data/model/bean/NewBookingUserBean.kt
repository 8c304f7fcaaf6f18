/*
 * Holds a nullable list of booking users, each carrying only a head image.
 */
package com.dravovel.mobileirdc.data.model.bean

class NewBookingUserBean(var users: List<User>? = null) {
    class User(var headImg: String = "")
}
