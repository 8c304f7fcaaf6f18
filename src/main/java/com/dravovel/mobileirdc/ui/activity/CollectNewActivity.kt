/*
 * Lists the user's collected games in a swipeable RecyclerView backed by `dataList`, which the
 * view model's `collectList` refills. Swiping an item shows a right-side cancel menu that calls
 * `viewModel.cancelCollect`. On a success code the list is fetched again, so the removed item
 * disappears only when the new list arrives. Tapping an item opens the game's detail screen for a
 * result, and a request code of 10 on return, or a pull-to-refresh, also fetches the list again.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean
import com.dravovel.mobileirdc.databinding.ActivityCollectBinding
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.adapter.MyCollectAdapter
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * 收藏
 */
class CollectNewActivity : BaseActivity<CollectViewNewModel, ActivityCollectBinding>() {
    /**
     * The same list object is passed to MyCollectAdapter and is refilled in place, never replaced.
     * Changes show only after notifyDataSetChanged.
     */
    private val dataList = arrayListOf<MyCollectBean>()
    private var adapter: MyCollectAdapter? = null
    /**
     * Each item gets one right-side menu button, dp_70 wide and as tall as the item; no left menu
     * is added.
     */
    private val swipeMenuCreator =
        SwipeMenuCreator { _, swipeRightMenu, _ ->
            val width = resources.getDimensionPixelSize(R.dimen.dp_70)
            swipeRightMenu.addMenuItem(
                SwipeMenuItem(this@CollectNewActivity)
                    .setBackground(R.drawable.shape_right_topbottom_bg)
                    .setText("取消收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }

    //菜单选项监听
    private val menuClickListener =
        OnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // Only the right-side menu (direction -1) cancels. The position indexes dataList, so dataList
            // must be in the adapter's order.
            if (menuBridge.direction == -1) {
                viewModel.cancelCollect(dataList[position].getID())
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.activity_collect
    }

    private var page = 1

    override fun onInitView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.titleBar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        initRecycler()
    }

    override fun bindEvents() {
        super.bindEvents()
        binding.click = BackActions()
    }

    override fun createObservers() {
        super.createObservers()
        // An empty or null list shows the no-data view and hides the list view; otherwise the
        // reverse.
        viewModel.collectList.observe(this) {
            if (it.isNullOrEmpty()) {
                findViewById<View>(R.id.vs_nodata).visibility = View.VISIBLE
                findViewById<View>(R.id.swpRecycler_view_message).visibility = View.GONE
            } else {
                findViewById<View>(R.id.vs_nodata).visibility = View.GONE
                findViewById<View>(R.id.swpRecycler_view_message).visibility = View.VISIBLE
            }

            // Clearing and refilling, rather than appending, means each collectList value replaces
            // the whole list.
            dataList.clear()
            dataList.addAll(it)
            adapter?.notifyDataSetChanged()
        }

        // Code 0 means the cancel succeeded. Any other code leaves dataList unchanged, so the
        // cancelled item stays visible.
        viewModel.cancelResult.observe(this) { code ->
            if (code == 0) {
                viewModel.refresh()
                ToastUtils.showShort(getString(R.string.cancel_collection_success))
            } else {
                ToastUtils.showShort(getString(R.string.cancel_collection_fail))
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is checked here, unlike CollectGameAndRoomActivity, which checks the
        // result code.
        if (requestCode == 10) {
            viewModel.refresh()
        }
    }

    private fun initRecycler() {
        // A one-column spacing decoration with a dp_20 gap; includeEdge false adds no outer
        // margin.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                resources.getDimension(R.dimen.dp_20).toInt(),
                false
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator)
        binding.recyclerView.setOnItemMenuClickListener(menuClickListener)
        binding.recyclerView.setOnItemMenuClickListener(menuClickListener)
        adapter = MyCollectAdapter(this, R.layout.item_my_collect, dataList)
        binding.recyclerView.adapter = adapter
        // This first load runs before the item click listener is set. The result arrives through
        // the collectList observer, so it does not depend on this order.
        viewModel.refresh()
        adapter?.setOnItemClickListener {
            // The item's nested game supplies the id and name passed to the detail screen.
            val gameId = it.game.gameId
            val gameName = it.game.name
            GameDetailActivity.launcher.startActivityForResult(this@CollectNewActivity, gameId, gameName)
        }
        // The refresh and load-more indicators are dismissed at once, without waiting for the new
        // list to arrive.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            it.finishRefresh()
            it.finishLoadMore()
        }

    }

    /**
     * Set as binding.click, so the layout's back button closes the screen.
     */
    inner class BackActions {
        fun back() {
            finish()
        }
    }
}
