/*
 * Hosts two collection pages, games and rooms, in a ViewPager and keeps the tab headers in step
 * with the current page. Tab taps and page-selection events both go through `selectTab`, which
 * moves the pager, switches indicator visibility and bold text, and writes the index to
 * `viewModel.tabSelected`. The `tabSelected` observer then sets the pager to that same page again.
 * A result code of 10 from a child screen triggers a refresh through the shared event view model.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityCollectNewBinding
import com.dravovel.mobileirdc.ui.adapter.CollectPagerAdapter

class CollectGameAndRoomActivity :
    BaseActivity<CollectViewNewModel, ActivityCollectNewBinding>() {

    /**
     * The values double as ViewPager page positions, so games must be page 0 and rooms page 1 in
     * CollectPagerAdapter.
     */
    companion object {
        const val TAB_ROOM = 1
        const val TAB_GAME = 0
    }

    override fun createObservers() {
        super.createObservers()
        // Index values other than TAB_GAME and TAB_ROOM are ignored.
        viewModel.tabSelected.observe(this) {
            when (it) {
                TAB_GAME -> {
                    binding.viewPager.currentItem = TAB_GAME
                }
                TAB_ROOM -> {
                    binding.viewPager.currentItem = TAB_ROOM
                }
            }
        }
    }

    /**
     * Indices other than 0 and 1 leave the pager and header views unchanged but are still written
     * to tabSelected.
     */
    private fun selectTab(index: Int) {
        when (index) {
            TAB_GAME -> {
                binding.viewPager.currentItem = TAB_GAME
                binding.indicatorGame.visibility = View.VISIBLE
                binding.indicatorRoom.visibility = View.GONE
                binding.tvGame.typeface =
                    Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
                binding.tvRoom.typeface =
                    Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
            }
            TAB_ROOM -> {
                binding.viewPager.currentItem = TAB_ROOM
                binding.indicatorGame.visibility = View.GONE
                binding.indicatorRoom.visibility = View.VISIBLE
                binding.tvGame.typeface =
                    Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.NORMAL)
                binding.tvRoom.typeface =
                    Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            }
        }
        // Setting the value triggers the tabSelected observer, which sets currentItem to the same
        // index. ViewPager treats that as no change, so this does not loop back into
        // onPageSelected.
        viewModel.tabSelected.value = index
    }

    private fun initPager() {
        binding.viewPager.apply {
            val pagerAdapter = CollectPagerAdapter(this@CollectGameAndRoomActivity.supportFragmentManager)
            adapter = pagerAdapter
        }
        // With only two pages, a limit of 1 keeps both fragments alive when switching tabs.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Keeps the header in step when the page changes from code, such as a currentItem
            // change from the observer.
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collect_new
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.titleBar)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        binding.viewPager.setPagingEnabled(false)
        // This runs before initPager, so the pager has no adapter and no listener yet. Only the
        // header styling and tabSelected take effect at this point.
        selectTab(TAB_GAME)
        initPager()
        binding.tvGame.text = "游戏"
    }

    override fun bindEvents() {
        super.bindEvents()
        binding.click = TabActions()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked; any request code with result 10 causes the refresh.
        if (resultCode == 10){
            eventViewModel.refresh()
        }
    }

    /**
     * Set as binding.click in bindEvents, so the layout's click bindings call these methods.
     */
    inner class TabActions {
        fun selectGame() {
            selectTab(TAB_GAME)
        }

        fun selectRoom() {
            selectTab(TAB_ROOM)
        }

        fun back() {
            finish()
        }
    }
}
