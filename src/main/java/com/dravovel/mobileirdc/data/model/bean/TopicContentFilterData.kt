/*
 * A filter option for topic content: an id and a name.
 */
package com.dravovel.mobileirdc.data.model.bean

data class TopicContentFilterData(var id: Int = 0, var name: String = "")
