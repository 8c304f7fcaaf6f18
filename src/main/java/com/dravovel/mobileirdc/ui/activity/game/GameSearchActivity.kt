/*
 * Hosts a search field above a fragment container and switches between a library fragment (tag
 * "GAME_LIBRARY") and a results fragment (tag "SEARCH") depending on whether the trimmed input is
 * empty. A text watcher drives that switch and forwards each new keyword to the results fragment.
 * Pressing the keyboard's search action records the keyword in a JSON array of strings stored in
 * CacheDoubleStaticUtils under "SEARCH_HISTORY". Public methods expose the input text and that
 * history for reading, refilling and clearing.
 */
package com.dravovel.mobileirdc.ui.activity.game

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.databinding.ActivityGameSearchBinding
import com.dravovel.mobileirdc.ui.activity.game.search.GameLibraryFragment
import com.dravovel.mobileirdc.ui.activity.game.search.GameSearchFragment

import org.json.JSONArray

class GameSearchActivity :
    BaseActivity<GameListForTypeViewModel, ActivityGameSearchBinding>(),
    TextView.OnEditorActionListener {

    var currentTab: String = ""
    /**
     * Last trimmed text handled by the watcher, so an edit that only adds or removes surrounding
     * spaces (for example "abc" becoming "abc ") does not switch tabs or search again.
     */
    var lastKeyword = ""
    /**
     * Fragment shown at the moment; switchFragment hides it before finding or creating the next
     * one.
     */
    private var currentFragment: Fragment? = null

    companion object {
        const val searchGameLabel = "SEARCH_GAME_LABEL"
    }

    // 搜索事件处理器
    inner class SearchEventHandler {
        // 返回点击事件
        fun onBackClick() {
            viewModel.clearState()
            finish()
        }

        // 清空输入框
        fun clearInput() {
            mDatabind.editSearch.setText("")
        }
    }

    /**
     * 切换Fragment
     * @param tag Fragment标识
     */
    private fun switchFragment(tag: String) {
        // 隐藏当前Fragment
        currentFragment?.let {
            // The hide is only committed while the fragment manager is alive and the activity is
            // not finishing; commit() applies it asynchronously.
            if (!supportFragmentManager.isDestroyed && !isFinishing) {
                supportFragmentManager.beginTransaction().hide(it).commit()
            }
        }
        
        // 查找或创建新Fragment
        currentFragment = supportFragmentManager.findFragmentByTag(tag)
        // A tag is missing the first time it is requested, so its fragment is created here; a tag
        // other than the two known ones leaves currentFragment null and nothing is added.
        if (currentFragment == null) {
            when (tag) {
                "GAME_LIBRARY" -> currentFragment = GameLibraryFragment.newInstance()
                "SEARCH" -> currentFragment = GameSearchFragment.newInstance()
            }
            currentFragment?.let {
                if (!supportFragmentManager.isDestroyed) {
                    // commitNow adds the fragment synchronously, so the
                    // findFragmentByTag("SEARCH") that follows in the text watcher finds it and
                    // can pass the keyword on straight away.
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container_view, it, tag)
                        .commitNow()
                }
            }
        } else {
            if (!supportFragmentManager.isDestroyed) {
                // An existing fragment keeps its state and is only shown again.
                supportFragmentManager.beginTransaction().show(currentFragment!!).commit()
            }
        }
    }

    private fun showLibraryTab(){
        if (currentTab != "GAME_LIBRARY") {
            switchFragment("GAME_LIBRARY")
        }
    }

    private fun showSearchTab() {
        if (currentTab != "SEARCH") {
            switchFragment("SEARCH")
        }
    }

    // 初始化文本观察者
    override fun initTextWatcher() {
        super.initTextWatcher()
        mDatabind.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 检查输入框内容是否变化
                val currentKeyword = s?.toString()?.trim() ?: return
                if (currentKeyword != lastKeyword) {
                    lastKeyword = currentKeyword
                    // For example, typing "ab" shows the clear button and searches "ab"; deleting
                    // both characters trims to "", hides the button and returns to the library
                    // tab.
                    if (currentKeyword.isNotEmpty()) {
                        mDatabind.clearButton.visibility = View.VISIBLE
                        // 有内容时处理搜索逻辑
                        showSearchTab()
                        val fragment =
                            supportFragmentManager.findFragmentByTag("SEARCH") as? GameSearchFragment
                        // If the tag resolves to some other type, the safe cast gives null and the
                        // keyword is not delivered.
                        fragment?.searchKeyword(currentKeyword)
                    } else {
                        mDatabind.clearButton.visibility = View.GONE
                        // 空输入时切回游戏库Tab
                        showLibraryTab()
                    }
                }
            }
        })
    }

    // 绑定点击事件处理器
    override fun observeEvents() {
        super.observeEvents()
        mDatabind.click = SearchEventHandler()
    }

    override fun getLayoutId(): Int = R.layout.activity_game_search

    // 启用沉浸式状态栏
    override fun isImmersive(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // 设置状态栏
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        setTitle("游戏搜索")
        // 初始默认显示游戏库Tab
        showLibraryTab()
        
        // 设置清空按钮点击事件
        mDatabind.clearButton.setOnClickListener {
            // Emptying the field fires the text watcher, which hides this button and switches back
            // to the library tab.
            mDatabind.editSearch.setText("")
            KeyboardUtils.hideSoftInput(this)
        }
        
        // 设置搜索按钮点击事件
        mDatabind.editSearch.setOnEditorActionListener(this)
    }

    // 搜索历史保存逻辑
    fun saveSearchHistory(inputContent: String) {
        // Empty input is ignored, so a blank entry is never stored.
        if (inputContent.isEmpty()) return
        // 读取历史
        val history = getSearchHistory()
        val length = history.length()
        if (length != 0) {
            // 去重并插入到最前
            var found = -1
            for (i in 0 until length) {
                if (history.getString(i) == inputContent) {
                    found = i
                    break
                }
            }
            if (found != -1) {
                // Removing an earlier copy makes a repeated keyword move to the front instead of
                // appearing twice; for example, ["a","b"] with input "b" becomes ["a"] and then
                // ["b","a"].
                history.remove(found)
            }
            // 插入到最前
            val list =
                GsonUtils.fromJson(history.toString(), GsonUtils.getListType(String::class.java)) as ArrayList<String>
            list.add(0, inputContent)
            // 保存历史
            CacheDoubleStaticUtils.put("SEARCH_HISTORY", JSONArray(list))
            // 通知游戏库Fragment刷新
            val historyFragment =
                supportFragmentManager.findFragmentByTag("GAME_LIBRARY") as? GameLibraryFragment
            // The library fragment is refreshed only if it has already been added under its tag.
            historyFragment?.refreshHistory()
            return
        }
        // 历史为空时直接追加
        history.put(inputContent)
        CacheDoubleStaticUtils.put("SEARCH_HISTORY", history)
        val historyFragment =
            supportFragmentManager.findFragmentByTag("GAME_LIBRARY") as? GameLibraryFragment
        historyFragment?.refreshHistory()
    }


    // 获取输入框内容
    fun getInputText(): String = mDatabind.editSearch.text.toString().trim()
    // 获取历史
    fun getSearchHistory(): JSONArray {
        // 强制返回JSONArray，不会为null
        return runCatching {
            // Any exception while reading the cache is turned into an empty array, so callers can
            // always iterate the result.
            CacheDoubleStaticUtils.getJSONArray("SEARCH_HISTORY", JSONArray())
        }.getOrNull() ?: JSONArray()
    }
    // 清空历史
    fun clearSearchHistory() {
        CacheDoubleStaticUtils.remove("SEARCH_HISTORY")
    }

    // 填充输入框并触发搜索
    fun setInputText(historyInfo: String) {
        // setText fires the text watcher, which switches tabs and forwards the keyword; it does
        // not add the keyword to history.
        mDatabind.editSearch.setText(historyInfo)
    }

    override fun onDestroy() {
        super.onDestroy()

        // 清除焦点并清空所有内容
        mDatabind.editSearch.clearFocus()
        mDatabind.editSearch.setText("")
    }

    // 搜索按钮点击事件处理
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // History is saved only for the search action coming from the search field; other actions
        // and views fall through.
        if (v?.id == R.id.edit_search && actionId == EditorInfo.IME_ACTION_SEARCH) {
            val input = mDatabind.editSearch.text.toString().trim()
            if (input.isNotEmpty()) {
                saveSearchHistory(input)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false
        }
        return false
    }
}
