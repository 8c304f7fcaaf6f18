/*
 * Holds one circle id; as a data class, equality compares only that id.
 */
package com.dravovel.mobileirdc.data.model.bean

data class CommunityBean(var circleId: Int = 0)
