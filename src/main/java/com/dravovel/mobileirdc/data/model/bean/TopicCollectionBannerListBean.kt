/*
 * Wraps a mutable list of TopicCollectionListBean entries; it has no default value.
 */
package com.dravovel.mobileirdc.data.model.bean

data class TopicCollectionBannerListBean(var list: MutableList<TopicCollectionListBean>)
