/*
 * Replaces a view that already sits in a ViewGroup with a new PageRefreshLayout that holds the
 * view, keeping the view's slot, layout params and id. It then sets the load-more and state flags
 * and initializes the layout; the deprecated function only forwards to it.
 */
package com.drake.brv.utils

import android.view.View
import android.view.ViewGroup
import com.drake.brv.PageRefreshLayout

/**
 * 将当前view嵌入到[PageRefreshLayout], 请改用[pageCreate]
 */
@Deprecated("命名规范, 本方法将在未来废弃建议立即替换", ReplaceWith("pageCreate(loadMoreEnabled, stateEnabled)"))
fun View.wrapInPageRefresh(loadMoreEnabled: Boolean = true, stateEnabled: Boolean = true): PageRefreshLayout {
    return pageCreate(loadMoreEnabled, stateEnabled)
}

/**
 * 将当前view嵌入到[PageRefreshLayout], 并且返回为[PageRefreshLayout]方便设置主题等参数
 *
 * @param loadMoreEnabled 是否启用加载更多
 * @param stateEnabled 是否启用状态布局
 */
fun View.pageCreate(loadMoreEnabled: Boolean = true, stateEnabled: Boolean = true): PageRefreshLayout {
    val pageRefreshLayout = PageRefreshLayout(context)
    // The view must already have a ViewGroup parent, or this cast throws.
    val group = parent as ViewGroup
    pageRefreshLayout.id = id
    // The index and params are read before the view is removed, so the new layout takes the view's
    // exact position and size rules.
    val index = group.indexOfChild(this)
    val params = layoutParams
    // 用PageRefreshLayout在原位置替换当前view
    group.removeView(this)
    pageRefreshLayout.setRefreshContent(this)
    group.addView(pageRefreshLayout, index, params)
    pageRefreshLayout.setEnableLoadMore(loadMoreEnabled)
    pageRefreshLayout.stateEnabled = stateEnabled
    pageRefreshLayout.initialize()
    return pageRefreshLayout
}
