/*
 * Shows game categories in one list and the games of the chosen category in a second, paged list.
 * Category data arrives through gameTypeViewModel, and its observer picks the first category and
 * requests page 0 from gameListForTypeViewModel. The games observer then replaces or appends rows,
 * depending on PageState. Tapping a category resets PageState and reloads page 0, while scrolling
 * to the end increments the page and requests the next one, so pageState and selectedTypeId are
 * shared by both request paths. The search field only opens a separate search screen.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.data.model.bean.GameTypeData
import com.dravovel.mobileirdc.databinding.ActivityGameTypeBinding

class GameTypeActivity : BaseActivity<GameTypeViewModel, ActivityGameTypeBinding>(),
    OnLoadMoreListener, View.OnClickListener {
    private val gameTypeAdapter by lazy { GameTypeAdapter() }
    private val gameListForTypeAdapter by lazy { GameListForTypeAdapter() }
    private val gameTypeViewModel by viewModels<GameTypeViewModel>()
    private val gameListForTypeViewModel by viewModels<GameListForTypeViewModel>()
    /**
     * Shared page counter: it is reset on a category change, incremented on load-more, and read by
     * the games observer to choose between replacing and appending.
     */
    private val pageState = PageState()
    /**
     * Category id sent with every games request; it stays 0 until the first category list arrives.
     */
    private var selectedTypeId: Int = 0

    companion object {
        const val PAGE_SIZE = 10
    }

    override fun getLayoutId(): Int = R.layout.activity_game_type
    override fun initView(savedInstanceState: Bundle?) {
        val bar = ImmersionBar.with(this)
        bar.titleBar(binding.titleBar) // 给状态栏设置沉浸
        bar.statusBarDarkFont(true, 0.2f) // 可以单独使用，状态栏成黑色字体 不需要可以不使用
        bar.init()
        // Issued before the adapters are attached; the results reach the UI only through
        // observeData.
        gameTypeViewModel.loadGameTypes()

        setupRecyclerViews()
        setupLoadMore()
        setupSearchField()

        // Marks row 0 before any data arrives, so the first category is drawn as selected once the
        // list is set, matching the category the observer loads.
        gameTypeAdapter.selectPosition(0)
    }

    /**
     * 观察页面数据变化，并通过回调方法刷新UI
     */
    override fun observeData() {
        gameTypeViewModel.gameTypes.observe(this) { gameTypes ->
            gameTypes?.let {
                gameTypeAdapter.setList(it.toList())
                // An empty category list returns from let here, so no games request is made and
                // selectedTypeId keeps its previous value.
                selectedTypeId = it.firstOrNull()?.id ?: return@let

                gameListForTypeViewModel.loadGames(
                    ssoId = 0,
                    selectedCategoryId = selectedTypeId,
                    reserved = 0,
                    pageSize = PAGE_SIZE,
                    pageNum = pageState.page,
                    name = ""
                )
            }
        }

        gameListForTypeViewModel.games.observe(this) { games ->
            games?.let {
                // Page 0 replaces the list, for example after a category switch; every later page
                // is appended.
                if (pageState.isFirstPage()) {
                    gameListForTypeAdapter.setList(it.toList())
                } else {
                    gameListForTypeAdapter.addData(it.toList())
                }

                // 根据数据数量判断是否还有更多数据
                if (it.size < PAGE_SIZE) {
                    // A short page, for example 7 items against a PAGE_SIZE of 10, means there is
                    // nothing further, so the footer stops asking for more.
                    gameListForTypeAdapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    gameListForTypeAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    /**
     * 设置 RecyclerView 并连接适配器
     */
    private fun setupRecyclerViews() {
        binding.gameTypeRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.gameTypeRecyclerView.adapter = gameTypeAdapter
        // Updates the highlight, then records the category and reloads its first page; tapping the
        // row that is already selected still reloads.
        gameTypeAdapter.setOnItemClickListener { adapter, _, position ->
            // 保证刷新之前点中的 item(选中状态) 变更为未选中状态
            if ((adapter as? GameTypeAdapter)?.selectedPosition != -1 && (adapter as? GameTypeAdapter)?.selectedPosition != position) {
                (adapter as? GameTypeAdapter)?.selectPosition(position)
            }
            val gameType = adapter.getItem(position) as GameTypeData
            selectedTypeId = gameType.id
            reloadForType(gameType.id)
        }

        // 游戏列表
        binding.gameListRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.gameListRecyclerView.adapter = gameListForTypeAdapter
        gameListForTypeAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter as? GameListForTypeAdapter)?.getItem(position)?.let {
                // Reports the click before opening the detail screen with that game's id and name.
                clickReporter.reportGameClick(it.id)
                GameDetailActivity.start(this, it.id, it.name)
            }
        }
    }

    private fun setupLoadMore() {
        gameListForTypeAdapter.loadMoreModule.setOnLoadMoreListener(this)
        gameListForTypeAdapter.loadMoreModule.isEnableLoadMore = true
        // Keeps a page that does not fill the screen from triggering load-more on its own.
        gameListForTypeAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    private fun setupSearchField() {
        // Not focusable, so a tap reaches onClick and opens the search screen instead of showing
        // the keyboard.
        binding.editSearch.isFocusable = false
        binding.editSearch.setOnClickListener(this)
    }

    private fun loadGames() {
        with(gameListForTypeAdapter.loadMoreModule) {
            isAutoLoadMore = true
        }
        // The page is incremented before the request, so the first load-more asks for page 1 and
        // the observer appends it.
        pageState.incrementPage()
        gameListForTypeViewModel.loadGames(
            ssoId = 0,
            selectedCategoryId = selectedTypeId,
            reserved = 0,
            pageSize = PAGE_SIZE,
            pageNum = pageState.page,
            name = ""
        )
    }

    // 根据游戏分类id重新获取数据
    private fun reloadForType(typeId: Int) {
        // Back to page 0, so the games observer replaces the previous category's rows instead of
        // appending to them.
        pageState.resetPage()
        gameListForTypeViewModel.loadGames(
            ssoId = 0,
            selectedCategoryId = typeId,
            reserved = 0,
            pageSize = PAGE_SIZE,
            pageNum = pageState.page,
            name = ""
        )
    }

    // 游戏列表上拉加载下一页
    override fun onLoadMore() {
        loadGames()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_search -> {
                startActivity(Intent(this, GameSearchActivity::class.java))
                logViewModel.sendSearchEntryLog(2)
            }
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        // Exposes finishActivity to the layout through its click variable.
        binding.click = CloseAction()
    }

    override fun isCloudGameMode(): Boolean {
        return true
    }

    // 定义页码控制类
    class PageState {
        /**
         * Zero-based page index; page 0 is the first page.
         */
        var page = 0

        fun isFirstPage() = page == 0
        fun incrementPage() {
            page++
        }

        fun resetPage() {
            page = 0
        }
    }

    inner class CloseAction {
        fun finishActivity() {
            finish()
        }
    }
}
