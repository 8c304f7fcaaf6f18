// Stands in for SmartRefreshLayout (the Central build needs the old support library): a frame round its list; a pull down at the top refreshes, a pull up at the end loads more.
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {

    private var enableRefresh = true
    private var enableLoadMore = false
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private val slop = ViewConfiguration.get(context).scaledTouchSlop * 4
    private var downY = 0f

    /** Whether a refresh or a load-more has started and not been finished. */
    var isRefreshing = false
        private set
    var isLoading = false
        private set

    fun setEnableRefresh(enabled: Boolean) = apply { enableRefresh = enabled }

    fun setEnableLoadMore(enabled: Boolean) = apply { enableLoadMore = enabled }

    fun setEnableAutoLoadMore(enabled: Boolean) = this

    fun setOnRefreshListener(listener: OnRefreshListener) = apply { refreshListener = listener }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) = apply {
        loadMoreListener = listener
        enableLoadMore = true
    }

    override fun finishRefresh() = apply { isRefreshing = false }

    override fun finishLoadMore() = apply { isLoading = false }

    override fun finishLoadMore(delayed: Int) = apply { postDelayed({ isLoading = false }, delayed.toLong()) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val content = getChildAt(0) ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (dy > slop && enableRefresh && !isRefreshing && !content.canScrollVertically(-1)) {
                    isRefreshing = true
                    refreshListener?.onRefresh(this)
                } else if (dy < -slop && enableLoadMore && !isLoading && !content.canScrollVertically(1)) {
                    isLoading = true
                    loadMoreListener?.onLoadMore(this)
                }
            }
        }
        return false
    }
}
