// Stands in for SmartRefreshLayout's RefreshLayout (the Central build needs the old support library): the layout as its listeners see it.
package com.scwang.smart.refresh.layout.api

interface RefreshLayout {
    fun finishRefresh(): RefreshLayout
    fun finishLoadMore(): RefreshLayout
    fun finishLoadMore(delayed: Int): RefreshLayout
}
