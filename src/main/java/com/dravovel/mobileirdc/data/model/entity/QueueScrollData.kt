/*
 * Holds an avatar path, user name and queue type for one queue entry.
 */
package com.dravovel.mobileirdc.data.model.entity

data class QueueScrollData (
    var avatarPath: String,
    var userName: String,
    var queueType :String
    )
