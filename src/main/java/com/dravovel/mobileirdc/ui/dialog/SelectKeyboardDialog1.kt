/*
 * A full-screen popup lets the user pick a keyboard layout from network, collected or local tabs.
 * From there the user can use, edit, create or delete a layout, and the result goes back through
 * KeyboardViewModel. Tapping a left title layout clears all three adapters, switches which list is
 * visible and asks the view model to load that tab's data. The LiveData observers registered in
 * initPopupContent fill the adapters, and dismiss removes them. The use and edit buttons read the
 * selected row's JSON, cache it under a key chosen by configType, post a KeyBoardTypeBean event
 * and dismiss the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.entity.KeyBoardTypeBean
import com.dravovel.mobileirdc.data.model.entity.KeyboardMultipleItem
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardCollectAndLocalAdapter
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardNetworkAdapter
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardNetworkCategoryAdapter
import com.dravovel.mobileirdc.ui.view.SearchEditText
import com.dravovel.mobileirdc.ui.view.SelectKeyboardCollectAndLocalAdapterItemDecoration
import com.dravovel.mobileirdc.ui.view.SelectKeyboardNetworkAdapterItemDecoration
import com.dravovel.mobileirdc.ui.view.SelectKeyboardNetworkCategoryAdapterItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.KeyboardUtils

import java.util.ArrayList

/**
 * Built through show(). The popup is the click listener for its own buttons and title layouts, and
 * lifecycleOwner scopes every LiveData observer it registers.
 */
class SelectKeyboardDialog1(context: Context, private val keyboardViewModel: KeyboardViewModel, private val lifecycleOwner: LifecycleOwner) : FullScreenPopupView(context), View.OnClickListener {
    private lateinit var dismissLayout: ViewGroup
    private lateinit var useKeyboardButton: ViewGroup
    private lateinit var editKeyboardButton: ViewGroup
    private lateinit var createKeyboardButton: ViewGroup
    private lateinit var deleteKeyboardButton: ViewGroup
    /**
     * One list is shared by the collect tab, the local tab and search results, and its visibility
     * is switched per tab.
     */
    private lateinit var collectLocalRecycler: RecyclerView
    /**
     * This is the search box. Only its IME search action is handled, in onSearchAction.
     */
    private lateinit var feedbackEdit: SearchEditText
    private lateinit var itemLayout1: ViewGroup
    private lateinit var itemLayout2: ViewGroup
    private lateinit var itemLayout3: ViewGroup
    private lateinit var itemLayout4: ViewGroup
    /**
     * The lazy adapters are created once and kept across tab switches. Switching tabs empties them
     * with clearAllAdapters instead of rebuilding them.
     */
    private val selectKeyboardNetworkCategoryAdapter: SelectKeyboardNetworkCategoryAdapter by lazy {
        SelectKeyboardNetworkCategoryAdapter()
    }
    private val selectKeyboardNetworkAdapter: SelectKeyboardNetworkAdapter by lazy {
        SelectKeyboardNetworkAdapter()
    }
    private val selectKeyboardCollectAndLocalAdapter: SelectKeyboardCollectAndLocalAdapter by lazy {
        SelectKeyboardCollectAndLocalAdapter()
    }
    /**
     * Only item_1 to item_3 are added, so a layout's position here becomes selectedTitleIndex and
     * itemLayout4 maps to -1.
     */
    private val leftTitleLayouts = arrayListOf<ViewGroup>()
    /**
     * Stays -1 until the first selectLeftTitle. After that, 0 is the network tab, 1 is collect and
     * 2 is local, and getKeyboardConfig branches on this value.
     */
    private var selectedTitleIndex = -1
    /**
     * getKeyboardConfig resets this to 1 and may set it to 2. It picks the cache key and the
     * keyType sent in KeyBoardTypeBean events.
     */
    private var configType = 1
    /**
     * Set once this popup sends a search, so a result left from an earlier popup is not shown.
     */
    private var searchRequested = false

    override fun getImplLayoutId(): Int = R.layout.dialog_mobileirdc_select_keyboard_1

    /**
     * removeObservers(lifecycleOwner) drops every observer that owner has on these seven LiveData.
     * This keeps a later popup from stacking a second set of observers on the same view model.
     * keyboardTypeEvent is not observed here, so it is not listed.
     */
    override fun dismiss() {
        super.dismiss()
        keyboardViewModel.keyboardCategoryList.removeObservers(lifecycleOwner)
        keyboardViewModel.networkKeyboardList.removeObservers(lifecycleOwner)
        keyboardViewModel.collectKeyboardList.removeObservers(lifecycleOwner)
        keyboardViewModel.collectStateKeyboard.removeObservers(lifecycleOwner)
        keyboardViewModel.cancelCollectPosition.removeObservers(lifecycleOwner)
        keyboardViewModel.localKeyboardList.removeObservers(lifecycleOwner)
        keyboardViewModel.searchKeyboardResult.removeObservers(lifecycleOwner)
    }

    /**
     * Views are bound before listeners and before selectLeftTitle, because selectLeftTitle toggles
     * the visibility of deleteKeyboardButton and collectLocalRecycler. Observers are attached
     * after the first requests. LiveData hands an active observer its latest value, so a reply
     * that arrived earlier is still shown.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        dismissLayout = findViewById(R.id.layout_dismiss_dialog)
        useKeyboardButton = findViewById(R.id.btn_use_keyboard)
        editKeyboardButton = findViewById(R.id.btn_edit_keyboard)
        createKeyboardButton = findViewById(R.id.btn_create_keyboard)
        deleteKeyboardButton = findViewById(R.id.btn_delete_keyboard)
        collectLocalRecycler = findViewById(R.id.rv_collect_local_keyboard)
        itemLayout1 = findViewById(R.id.item_1)
        itemLayout2 = findViewById(R.id.item_2)
        itemLayout3 = findViewById(R.id.item_3)
        itemLayout4 = findViewById(R.id.item_4)
        feedbackEdit = findViewById(R.id.edit_feedback)
        dismissLayout.setOnClickListener(this)
        useKeyboardButton.setOnClickListener(this)
        editKeyboardButton.setOnClickListener(this)
        createKeyboardButton.setOnClickListener(this)
        deleteKeyboardButton.setOnClickListener(this)
        // Only these three layouts get a click listener and take part in the highlight loop in
        // selectLeftTitle.
        leftTitleLayouts.add(findViewById(R.id.item_1))
        leftTitleLayouts.add(findViewById(R.id.item_2))
        leftTitleLayouts.add(findViewById(R.id.item_3))
        leftTitleLayouts.forEach { titleLayout ->
            titleLayout.setOnClickListener(this)
        }
        // selectedTitleIndex starts at -1, so this first call always passes the change check and
        // opens the network tab with index 0.
        selectLeftTitle(itemLayout1)
        setupCategoryList()
        setupNetworkList()
        setupCollectList()
        observeViewModel()
        feedbackEdit.setOnEditorActionListener(::onSearchAction)
    }

    private fun setupCategoryList() {
        // This is the second category request at startup; selectLeftTitle has already sent one.
        keyboardViewModel.requestKeyboardCategories()
        selectKeyboardNetworkCategoryAdapter.animationEnable = false
        findViewById<RecyclerView>(R.id.rv_network_keyboard_category).apply {
            addItemDecoration(SelectKeyboardNetworkCategoryAdapterItemDecoration())
            layoutManager = LinearLayoutManager(this@SelectKeyboardDialog1.context)
            adapter = selectKeyboardNetworkCategoryAdapter
        }
        selectKeyboardNetworkCategoryAdapter.setOnItemClickListener(::onCategorySelected)
    }

    private fun setupNetworkList() {
        selectKeyboardNetworkAdapter.animationEnable = false
        findViewById<RecyclerView>(R.id.rv_network_keyboard).apply {
            addItemDecoration(SelectKeyboardNetworkAdapterItemDecoration())
            layoutManager = LinearLayoutManager(this@SelectKeyboardDialog1.context)
            adapter = selectKeyboardNetworkAdapter
        }
        // A tap on the collect icon in a network row toggles collection, and a tap anywhere else
        // on the row only selects it.
        selectKeyboardNetworkAdapter.addChildClickViewIds(R.id.layout_collect_keyboard)
        selectKeyboardNetworkAdapter.setOnItemChildClickListener(::onNetworkKeyboardClicked)
        selectKeyboardNetworkAdapter.setOnItemClickListener(::onNetworkKeyboardSelected)
    }

    private fun setupCollectList() {
        selectKeyboardCollectAndLocalAdapter.animationEnable = false
        collectLocalRecycler.addItemDecoration(SelectKeyboardCollectAndLocalAdapterItemDecoration())
        collectLocalRecycler.adapter = selectKeyboardCollectAndLocalAdapter
        selectKeyboardCollectAndLocalAdapter.addChildClickViewIds(R.id.layout_collect_keyboard)
        // Collect rows cancel the collection, and server rows from search results toggle it.
        selectKeyboardCollectAndLocalAdapter.setOnItemChildClickListener(::onCollectKeyboardClicked)
        // Spacer view at the top of the list, sized relative to the screen once attached
        val headerView = View(context)
        // Posted because headerView has no layoutParams until the adapter attaches it. If
        // the screen is 2400 high, the height becomes (2400 * 0.21).toInt() = 504.
        headerView.post {
            val layoutParams = headerView.layoutParams
            layoutParams.height = (ScreenUtils.getScreenHeight() * 0.21).toInt()
            layoutParams.width = ScreenUtils.getScreenWidth()
            headerView.layoutParams = layoutParams
        }
        // The spacer is inserted as the first header, above all keyboard rows.
        selectKeyboardCollectAndLocalAdapter.addHeaderView(headerView, 0)
        // The row selected here is what the delete button and getKeyboardConfig read for tabs 1
        // and 2.
        selectKeyboardCollectAndLocalAdapter.setOnItemClickListener(::onCollectItemSelected)
    }

    private fun observeViewModel() {
        with(keyboardViewModel) {
            // A null list is ignored. After the categories are replaced, the keyboards of the
            // category at the adapter's selectedPosition are requested, so that position must fall
            // inside the new list.
            keyboardCategoryList.observe(lifecycleOwner) {
                val keyboardCategoryBeanList = it ?: return@observe
                selectKeyboardNetworkCategoryAdapter.setList(
                    keyboardCategoryBeanList
                )
                if (keyboardCategoryBeanList.isNotEmpty()) {
                    requestCategoryKeyboards(
                        keyboardCategoryBeanList[selectKeyboardNetworkCategoryAdapter.selectedPosition].id
                    )
                }
            }
            // The network list is replaced each time the view model publishes a category's
            // keyboards.
            networkKeyboardList.observe(lifecycleOwner) {
                selectKeyboardNetworkAdapter.refreshKeyboards(it)
            }
            collectKeyboardList.observe(lifecycleOwner) {
                // A null value clears the list instead of leaving stale rows.
                if (it != null) {
                    // Each collected keyboard is wrapped in a KeyboardMultipleItem before being
                    // handed to the shared adapter.
                    selectKeyboardCollectAndLocalAdapter.refreshItems(it.map { collectCustomKeyboard ->
                        KeyboardMultipleItem(
                            collectCustomKeyboard
                        )
                    }.toMutableList())
                    return@observe
                }
                selectKeyboardCollectAndLocalAdapter.refreshItems(ArrayList())
            }
            // This carries the result of toggleCollectKeyboard. If the network list has rows, the
            // keyboard is matched there by equality. Otherwise it is matched in the collect/local
            // list by hotkeyId, as happens for search results. If no row matches, nothing changes
            // and no toast is shown.
            collectStateKeyboard.observe(lifecycleOwner) { keyboard ->
                val updateKeyboard = keyboard ?: return@observe
                if (selectKeyboardNetworkAdapter.data
                        .isNotEmpty()
                ) {
                    val index = selectKeyboardNetworkAdapter.data.indexOf(updateKeyboard)
                    if (index == -1) return@observe
                    // The row's bean is replaced so its isCollect flag matches the new state
                    // before the rebind.
                    selectKeyboardNetworkAdapter.data[index] = updateKeyboard
                    // notifyItemChanged with the 901 payload rebinds only this row instead of
                    // reloading the list.
                    selectKeyboardNetworkAdapter.notifyItemChanged(index, 901)
                    if (updateKeyboard.isCollect)
                        ToastUtils.showShort(context.getString(R.string.collection_success))
                    else ToastUtils.showShort(context.getString(R.string.cancel_collection_success))
                    return@observe
                }
                if (selectKeyboardCollectAndLocalAdapter.data
                        .isNotEmpty()
                ) {
                    val id = updateKeyboard.hotkeyId
                    val index =
                        selectKeyboardCollectAndLocalAdapter.data.indexOfFirst { item ->
                            id == item.serverCustomKeyboard?.hotkeyId
                        }
                    if (index == -1) return@observe
                    // The row is rebuilt from the updated bean, so it carries the new collect
                    // state.
                    selectKeyboardCollectAndLocalAdapter.data[index] =
                        KeyboardMultipleItem(updateKeyboard)
                    selectKeyboardCollectAndLocalAdapter.notifyItemChanged(
                        index, 901
                        )
                    if (updateKeyboard.isCollect)
                        ToastUtils.showShort(context.getString(R.string.collection_success))
                    else ToastUtils.showShort(context.getString(R.string.cancel_collection_success))
                }
            }
            // The value is the row position passed to cancelCollectKeyboard. Null or -1 means the
            // cancel failed.
            cancelCollectPosition.observe(lifecycleOwner) {
                // Any value that is not an Int is treated the same as a failure.
                val position = it as? Int
                if (position == null || position == -1) {
                    ToastUtils.showShort(context.getString(R.string.cancel_collection_fail))
                    return@observe
                }
                // The row is removed at the position recorded when the cancel was sent in
                // onCollectKeyboardClicked.
                selectKeyboardCollectAndLocalAdapter.removeAt(position)
                ToastUtils.showShort(context.getString(R.string.cancel_collection_success))
            }
            localKeyboardList.observe(lifecycleOwner) {
                // A null local list is ignored. The collect observer clears the list instead.
                val newItems = it ?: return@observe
                // The local items are passed to the adapter as they are, with no wrapping.
                selectKeyboardCollectAndLocalAdapter.refreshItems(newItems.toMutableList())
            }
            searchKeyboardResult.observe(lifecycleOwner) {
                // This guard drops any value delivered before this popup's own search, including
                // the value replayed when the observer attaches.
                if (!searchRequested) return@observe
                // A null value shows a search-failure toast. An empty result only shows a
                // toast, so the current tab's rows stay. Results are shown in the collect/local
                // list, and selectedTitleIndex is left unchanged.
                val items = it ?: run {
                    ToastUtils.showShort("搜索失败")
                    return@observe
                }
                if (items.isEmpty()) {
                    ToastUtils.showShort("没有匹配的键盘")
                    return@observe
                }
                // Result rows replace every tab's content. The network group is hidden and the
                // delete button stays hidden.
                clearAllAdapters()
                findViewById<View>(R.id.grop_configuration_list).visibility = View.GONE
                deleteKeyboardButton.visibility = View.GONE
                collectLocalRecycler.visibility = View.VISIBLE
                selectKeyboardCollectAndLocalAdapter.refreshItems(items.map { keyboard ->
                    KeyboardMultipleItem(keyboard)
                }.toMutableList())
            }
        }
    }

    /**
     * Any other IME action is ignored. An empty keyword hides the soft keyboard and sends no
     * request. Returning false leaves the editor's default action handling in place.
     */
    private fun onSearchAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this@SelectKeyboardDialog1)
            val keyword = textView.text.toString()
            if (keyword.isNotEmpty()) {
                searchRequested = true
                keyboardViewModel.searchKeyboard(keyword)
            }
        }
        return false
    }

    /**
     * Only the rows are emptied here. Each adapter's selectedPosition is left as it was.
     */
    private fun clearAllAdapters() {
        selectKeyboardNetworkCategoryAdapter.setList(ArrayList())
        selectKeyboardNetworkAdapter.setList(ArrayList())
        selectKeyboardCollectAndLocalAdapter.setList(ArrayList())
    }

    /**
     * A collected row is cancelled by hotKeyDetailId, and its position is passed along so
     * cancelCollectPosition can remove it. A server row is toggled, and the reply comes through
     * collectStateKeyboard. Any other item type does nothing.
     */
    private fun onCollectKeyboardClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as KeyboardMultipleItem
        if (data.itemType == KeyboardMultipleItem.TYPE_COLLECT) {
            val collectCustomKeyboard = data.collectCustomKeyboard ?: return
            keyboardViewModel.cancelCollectKeyboard(collectCustomKeyboard.hotKeyDetailId, position)
            return
        }
        if (data.itemType == KeyboardMultipleItem.TYPE_SERVER) {
            val serverCustomKeyboard = data.serverCustomKeyboard ?: return
            keyboardViewModel.toggleCollectKeyboard(
                serverCustomKeyboard
            )
        }
    }

    /**
     * The row's server bean goes straight to toggleCollectKeyboard, and collectStateKeyboard
     * brings back the new state.
     */
    private fun onNetworkKeyboardClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val keyboard =
            (adapter as SelectKeyboardNetworkAdapter).data[position]
        keyboardViewModel.toggleCollectKeyboard(keyboard)
    }

    /**
     * Setting selectedPosition marks the row that getKeyboardConfig reads on the network tab.
     */
    private fun onNetworkKeyboardSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if ((adapter as SelectKeyboardNetworkAdapter).selectedPosition != position) {
            selectKeyboardNetworkAdapter.selectedPosition = position
        }
    }

    /**
     * Re-tapping the current category does nothing. On a change, the network list is cleared at
     * once so the old category's rows are not shown while the new ones load.
     */
    private fun onCategorySelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter !is SelectKeyboardNetworkCategoryAdapter) return
        if (adapter.selectedPosition != position) {
            selectKeyboardNetworkAdapter.refreshKeyboards(ArrayList())
            adapter.selectedPosition = position
            val keyboardCategoryBean: KeyboardCategoryBean =
                adapter.data[position] as KeyboardCategoryBean
            keyboardViewModel.requestCategoryKeyboards(keyboardCategoryBean.id)
        }
    }

    private fun onCollectItemSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter as SelectKeyboardCollectAndLocalAdapter).selectedPosition = position
    }

    /**
     * item_1 to item_4 are matched by resource id, and every other view is matched against the
     * bound button's id.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.item_1 || id == R.id.item_2 || id == R.id.item_3 || id == R.id.item_4) {
            selectLeftTitle(view as ViewGroup)
        } else if (id == dismissLayout.id) {
            dismiss()
        } else if (id == useKeyboardButton.id) {
            // The switch is written to false before the config is read, so it is stored even when
            // no usable config is found.
            SPStaticUtils.put("hide_keyboard_switch", false)
            val keyboardConfig = getKeyboardConfig()
            // An empty config writes nothing, sends no event and leaves the popup open. Any toast
            // explaining why comes from getKeyboardConfig.
            if (keyboardConfig.isNotEmpty()) {
                if (configType == 2) {
                    // A configType of 2 stores the JSON under "hand_key_config", and any other
                    // value stores it under "keyboard_config".
                    CacheDiskStaticUtils.put("hand_key_config", keyboardConfig)
                } else {
                    CacheDiskStaticUtils.put("keyboard_config", keyboardConfig)
                }
                // Result 3 marks the use action. Edit sends 2 and create sends 1, each with the
                // configType found.
                keyboardViewModel.keyboardTypeEvent
                    .value = KeyBoardTypeBean(result = 3, keyType = configType)
                dismiss()
            }
        } else if (id == editKeyboardButton.id) {
            val keyboardConfig = getKeyboardConfig()
            if (keyboardConfig.isNotEmpty()) {
                if (configType == 2) {
                    CacheDiskStaticUtils.put("hand_key_config", keyboardConfig)
                } else {
                    CacheDiskStaticUtils.put("keyboard_config", keyboardConfig)
                }
                keyboardViewModel.keyboardTypeEvent
                    .value = KeyBoardTypeBean(result = 2, keyType = configType)
                dismiss()
            }
        } else if (id == createKeyboardButton.id) {
            // Create reads no config, so configType is whatever the last getKeyboardConfig call
            // left, or 1 if there was none.
            keyboardViewModel.keyboardTypeEvent
                .value = KeyBoardTypeBean(result = 1, keyType = configType)
            dismiss()
        } else if (id == deleteKeyboardButton.id) {
            // Deletion works only on the collect/local list, whatever tab is active.
            LogUtils.d("selectKeyboardCollectAndLocalAdapter.data.isNotEmpty(): ${selectKeyboardCollectAndLocalAdapter.data.isNotEmpty()}")
            if (selectKeyboardCollectAndLocalAdapter.data.isNotEmpty()) {
                val position = selectKeyboardCollectAndLocalAdapter.selectedPosition
                if (position != -1) {
                    val item = selectKeyboardCollectAndLocalAdapter.data[position]
                    // Only local rows are deleted. The file is removed first, then the row, and
                    // the selection is cleared so it cannot point past the shortened list.
                    if (item.itemType == KeyboardMultipleItem.TYPE_LOCAL) {
                        item.localCustomKeyboardFile?.let { file -> FileUtils.delete(file) }
                        selectKeyboardCollectAndLocalAdapter.removeAt(position)
                        selectKeyboardCollectAndLocalAdapter.selectedPosition = -1
                    }
                } else {
                    ToastUtils.showShort("请先选择一个键盘")
                }
            } else {
                ToastUtils.showShort("没有可删除的键盘")
            }
        }
    }

    /**
     * The method returns the selected keyboard's JSON, or "" when nothing usable is selected. As a
     * worked case, a network row whose hotkeyName contains "(手柄)" sets configType to 2, and a
     * keyboard string that parses to an empty list gives "". Exceptions thrown inside the when are
     * caught, a toast is shown, and config is returned as it stood at that moment.
     */
    private fun getKeyboardConfig(): String {
        var config = ""
        configType = 1
        try {
            // A selectedTitleIndex of -1 matches no branch, so the result is "" with configType 1.
            when (selectedTitleIndex) {
                0 -> { //网络键盘
                    if (selectKeyboardNetworkAdapter.selectedPosition != -1) {
                        val serverCustomKeyboard =
                            selectKeyboardNetworkAdapter.data[selectKeyboardNetworkAdapter.selectedPosition]
                        if (serverCustomKeyboard.hotkeyName.contains("(手柄)")) {
                            configType = 2
                        }
                        config = serverCustomKeyboard.keyboard
                        val list: List<JVkeyBean>? = GsonUtils.fromJson(config, GsonUtils.getListType(JVkeyBean::class.java))
                        if (list.isNullOrEmpty()) {
                            config = ""
                        }
                    } else if (selectKeyboardCollectAndLocalAdapter.selectedPosition != -1) {
                        config = readSelectedKeyboard()
                    } else {
                        ToastUtils.showShort("请先选择一个键盘")
                    }
                }

                // The collect and local tabs both read the shared collect/local adapter.
                1, 2 -> {
                    val position = selectKeyboardCollectAndLocalAdapter.selectedPosition
                    if (position != -1) {
                        val keyboardMultipleItem = selectKeyboardCollectAndLocalAdapter.getItem(position)
                        // keyboardType 2 is the hand type (TYPE_HAND) and switches configType.
                        // Other types keep the normal type 1.
                        if (keyboardMultipleItem.keyBoardType == TYPE_HAND) {
                            // The non-null assertion holds because the value was just compared
                            // with 2.
                            configType = keyboardMultipleItem.keyBoardType!!
                        }
                        config = readSelectedKeyboard()
                    } else {
                        ToastUtils.showShort("请先选择一个键盘")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("当前按键不可用,请换一个再使用")
        }
        return config
    }

    /**
     * This requires selectedPosition to be a valid row. A position of -1 would throw on the index,
     * which the try in getKeyboardConfig catches. The collect and server branches parse the JSON
     * only to reject an empty list, and they return the original string.
     */
    private fun readSelectedKeyboard(): String {
        val keyboardMultipleItem =
            selectKeyboardCollectAndLocalAdapter.data[selectKeyboardCollectAndLocalAdapter.selectedPosition]
        when (keyboardMultipleItem.itemType) {
            // collected keyboard
            KeyboardMultipleItem.TYPE_COLLECT -> {
                val collectCustomKeyboard =
                    keyboardMultipleItem.collectCustomKeyboard
                        ?: return ""
                val keyboardConfig: List<JVkeyBean> = GsonUtils.fromJson(
                    collectCustomKeyboard.keyboard, GsonUtils.getListType(JVkeyBean::class.java)
                )
                if (keyboardConfig.isEmpty()) {
                    return ""
                }
                return collectCustomKeyboard.keyboard
            }

            // keyboard stored in a local file
            KeyboardMultipleItem.TYPE_LOCAL -> {
                val file = keyboardMultipleItem.localCustomKeyboardFile
                    ?: return ""
                // The local file's content is returned as it is, with no JSON check.
                return FileIOUtils.readFile2String(file)
            }

            // keyboard from the server
            KeyboardMultipleItem.TYPE_SERVER -> {
                val serverCustomKeyboard =
                    keyboardMultipleItem.serverCustomKeyboard
                        ?: return ""
                val keyboardConfig: List<JVkeyBean> = GsonUtils.fromJson(
                    serverCustomKeyboard.keyboard, GsonUtils.getListType(JVkeyBean::class.java)
                )
                if (keyboardConfig.isEmpty()) {
                    return ""
                }
                return serverCustomKeyboard.keyboard
            }
        }
        // Any other itemType yields "".
        return ""
    }

    /**
     * Tapping the current tab does nothing. For each title layout, its TextView and ImageView
     * children get isSelected, and its other children are shown only on the chosen layout.
     * itemLayout4 is not in leftTitleLayouts, so it is never highlighted and its index is -1.
     */
    private fun selectLeftTitle(currentTitle: ViewGroup) {
        val index = leftTitleLayouts.indexOfFirst { it == currentTitle }
        if (selectedTitleIndex != index) {
            leftTitleLayouts.forEach { titleLayout ->
                if (titleLayout == currentTitle) {
                    titleLayout.setBackgroundResource(R.drawable.shape_dialog_select_keyboard_left_title_gradient_select)
                } else {
                    titleLayout.setBackgroundResource(R.drawable.shape_dialog_select_keyboard_left_title_gradient)
                }
                titleLayout.children.forEach { view ->
                    if (view is TextView || view is ImageView) {
                        view.isSelected = titleLayout == currentTitle
                    } else {
                        view.visibility = if (titleLayout == currentTitle) View.VISIBLE else View.GONE
                    }
                }
            }
            // The network tab shows the category and network group, hides the collect list and the
            // delete button, and reloads the categories.
            if (currentTitle == itemLayout1) {
                clearAllAdapters()
                findViewById<View>(R.id.grop_configuration_list).visibility = View.VISIBLE
                deleteKeyboardButton.visibility = View.GONE
                collectLocalRecycler.visibility = View.GONE
                keyboardViewModel.requestKeyboardCategories()
            } else if (currentTitle == itemLayout2) {
                clearAllAdapters()
                findViewById<View>(R.id.grop_configuration_list).visibility = View.GONE
                deleteKeyboardButton.visibility = View.GONE
                collectLocalRecycler.visibility = View.VISIBLE
                keyboardViewModel.requestCollectKeyboards()
            } else if (currentTitle == itemLayout3) {
                clearAllAdapters()
                findViewById<View>(R.id.grop_configuration_list).visibility = View.GONE
                deleteKeyboardButton.visibility = View.VISIBLE
                collectLocalRecycler.visibility = View.VISIBLE
                keyboardViewModel.loadLocalKeyboards()
            } else if (currentTitle == itemLayout4) {
                clearAllAdapters()
                findViewById<View>(R.id.grop_configuration_list).visibility = View.GONE
                deleteKeyboardButton.visibility = View.VISIBLE
                collectLocalRecycler.visibility = View.GONE

            }
            // This is stored last, so getKeyboardConfig and the next call to this method see the
            // tab just applied.
            selectedTitleIndex = index
        }
    }

    /**
     * TYPE_SERVER and TYPE_COLLECT have the same values as KeyboardMultipleItem's item types.
     * TYPE_HAND (2) and TYPE_LOCAL (1) are keyboardType values, gamepad and ordinary keyboard;
     * a local row's itemType is KeyboardMultipleItem.TYPE_LOCAL (5), not this TYPE_LOCAL.
     */
    companion object {
        const val TYPE_SERVER = 3
        const val TYPE_COLLECT = 4
        const val TYPE_HAND = 2
        const val TYPE_LOCAL = 1

        /**
         * The popup is built without a status bar or animation, and show is called on it. The same
         * instance passed to asCustom is cast back and returned.
         */
        fun show(
            context: Context,
            keyboardViewModel: KeyboardViewModel,
            lifecycleOwner: LifecycleOwner
        ): SelectKeyboardDialog1 {
            val popupView: BasePopupView = XPopup.Builder(context)
                .hasStatusBar(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(SelectKeyboardDialog1(context, keyboardViewModel, lifecycleOwner))
            popupView.show()
            return popupView as SelectKeyboardDialog1
        }
    }
}
