/*
 * A topic collection entry with a banner type; every field is required and non-null.
 */
package com.dravovel.mobileirdc.data.model.bean

data class TopicCollectionListBean(var topicId: Int, var title: String, var bannerType: Int, var time: String, var img: String)
