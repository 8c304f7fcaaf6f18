/*
 * A topic collection entry whose id, title, time and image may be null.
 */
package com.dravovel.mobileirdc.data.model.bean

class TopicCollectionItemBean(var topicId: Int? = null, var title: String? = null, var time: String? = null, var img: String? = null)
