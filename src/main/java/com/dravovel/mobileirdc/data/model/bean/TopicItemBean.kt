/*
 * Holds only a circle id; getTopicList returns a list of these.
 */
package com.dravovel.mobileirdc.data.model.bean

data class TopicItemBean(var circleId: Int = 0)
