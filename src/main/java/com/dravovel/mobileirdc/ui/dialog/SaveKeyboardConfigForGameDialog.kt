/*
 * Shows a full-screen popup that stores the current keyboard configuration JSON as a local file
 * named by the user and then uploads it under a chosen category through KeyboardViewModel. Callers
 * go through create, which builds the popup with XPopup and shows it, and the secondary
 * constructor fills the lateinit fields before the content is set up. When the content is
 * initialised, it wires the buttons, asks the view model for categories and observes the category
 * list and the upload result on the given lifecycle owner. Those observers are removed on dismiss.
 * The confirm button calls the listener and marks result as 1.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FileIOUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * @description 保存键盘按键配置（游戏页面专用）
 */
class SaveKeyboardConfigForGameDialog(context: Context) : FullScreenPopupView(context) {
    val result: Int
        get() = mResult
    /**
     * Stays -1 when the popup is closed with the close button and becomes 1 only through the
     * confirm button.
     */
    private var mResult = -1
    private var keyboardConfig: String = ""
    private lateinit var saveKeyListener: SaveKeyListener
    private var keyboardType: Int = 0


    private lateinit var keyboardNameEdit: EditText//键盘配置名称输入框

    private var keyboardCategories: MutableList<KeyboardCategoryBean> = mutableListOf()//键盘配置分类列表
    /**
     * Indexes both categoryNames and keyboardCategories and stays 0 until the picker reports a
     * position.
     */
    private var selectedCategoryIndex = 0//选中的键盘分类

    private var categoryNames = arrayOf<String>()//键盘配置分类名称列表

    private lateinit var mViewModel: KeyboardViewModel
    private lateinit var lifecycleOwner: LifecycleOwner

    interface SaveKeyListener {
        fun onSave()
    }

    companion object {
        fun create(
            context: Context,
            keyboardConfigJson: String,
            mViewModel: KeyboardViewModel,
            lifecycleOwner: LifecycleOwner,
            saveKeyListener: SaveKeyListener,
            keyboardType: Int
        ):
                SaveKeyboardConfigForGameDialog {
            // The popup can't be dismissed by touching outside or pressing back, so it closes only
            // through its own buttons. show() returns the popup passed to asCustom, which allows
            // the cast back.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false).autoOpenSoftInput(true).dismissOnBackPressed(false)
                .asCustom(
                    SaveKeyboardConfigForGameDialog(
                        context, keyboardConfigJson,
                        mViewModel, lifecycleOwner, saveKeyListener, keyboardType
                    )
                )
                .show() as SaveKeyboardConfigForGameDialog

        }
    }

    /**
     * This constructor is the only place that assigns mViewModel, lifecycleOwner and
     * saveKeyListener, so a popup built with the primary constructor alone fails on first access
     * to them.
     */
    constructor(
        context: Context,
        keyboardConfigJson: String,
        mViewModel: KeyboardViewModel,
        lifecycleOwner: LifecycleOwner,
        saveKeyListener: SaveKeyListener,
        keyboardType: Int
    ) : this(context) {
        this.keyboardConfig = keyboardConfigJson
        this.mViewModel = mViewModel
        this.lifecycleOwner = lifecycleOwner
        this.saveKeyListener = saveKeyListener
        this.keyboardType = keyboardType
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_keyboard_for_game_dialog
    }

    private lateinit var confirmView: View
    private lateinit var closeButton: ImageView

    private lateinit var categoryLayout: View
    private lateinit var categoryNameText: TextView//键盘分类名称
    private lateinit var uploadView: View


    override fun initPopupContent() {
        super.initPopupContent()
        closeButton = findViewById(R.id.iv_close_dialog)
        confirmView = findViewById(R.id.tv_define)
        categoryLayout = findViewById(R.id.layout_edit_category)
        uploadView = findViewById(R.id.tv_upload)
        keyboardNameEdit = findViewById(R.id.edit_keyboard_name)
        categoryNameText = findViewById(R.id.layout_edit_category_name)

        closeButton.setOnClickListener { dismiss() }
        confirmView.setOnClickListener {
            saveKeyListener.onSave()
            mResult = 1
            dismiss()
        }

        categoryLayout.setOnClickListener {
            showCategoryPicker(it)
        }
        uploadView.setOnClickListener {
            val name = keyboardNameEdit.text.toString()
            if (name.isNotEmpty()) {
                var topName = name
                // 手柄键盘的配置名称追加“(手柄)”后缀
                if (keyboardType == 2 && !name.contains("(手柄)")) {
                    topName += "(手柄)"
                }
                // Upload happens only after the file write returns true. If no categories have
                // loaded, the file is still written but the click returns before uploading.
                if (saveConfigFile(keyboardConfig, topName)) {
                    // 获取分类ID
                    val selectedId = keyboardCategories.getOrNull(selectedCategoryIndex)?.id
                        ?: return@setOnClickListener
                    mViewModel.uploadKeyboardConfig(
                        selectedId,
                        keyboardConfig, topName
                    )
                }
            } else {
                // An empty name writes nothing and shows a prompt with the cursor in the name
                // field.
                keyboardNameEdit.requestFocus()
                keyboardNameEdit.setCursorVisible(true)
                ToastUtils.showShort("请输入配置名称")
            }
        }

        observeViewModel()
    }

    override fun onDismiss() {
        super.onDismiss()
        // 移除在生命周期所有者上注册的观察者
        mViewModel.uploadResult.removeObservers(lifecycleOwner)
        mViewModel.keyboardCategoryList.removeObservers(lifecycleOwner)
    }

    private fun observeViewModel() {
        // The categories are requested before observing. If the LiveData already holds a value,
        // observe delivers it at once.
        mViewModel.requestKeyboardCategories()
        mViewModel.keyboardCategoryList.observe(lifecycleOwner, categoriesObserver)
        mViewModel.uploadResult.observe(lifecycleOwner, uploadResultObserver)
    }

    /**
     * Each delivered list replaces the names and categories held before, and categories are added in
     * the same order, so a picker position indexes both lists alike.
     */
    private val categoriesObserver = Observer<List<KeyboardCategoryBean>?> { categories ->
        if (categories != null) {
            categoryNames = arrayOf()
            keyboardCategories.clear()
        }
        categories?.forEach { category ->
            categoryNames += category.name
        }
        // Only a non-empty list updates the label, which shows the name at the current index, for
        // example the first category while the index is 0.
        if (categoryNames.isNotEmpty()) {
            keyboardCategories.addAll(categories!!.toMutableList())
            categoryNameText.text = categoryNames[selectedCategoryIndex]
        }

    }

    private val uploadResultObserver = Observer<BaseResult<Any>> { result ->
        if (result.code == 0) {
            ToastUtils.showShort(R.string.upload_success)
        } else {
            ToastUtils.showShort(R.string.upload_failed)
        }
    }

    private fun onCategorySelected(position: Int, text: String?) {
        selectedCategoryIndex = position
        // The label shows the picked text, and the position becomes the index later used to look
        // up the category id.
        categoryNameText.text = text
    }


    /**
     * 保存至本地文件
     */
    private fun saveConfigFile(jsonString: String, keyboardName: String): Boolean {
        // The name is appended directly to the configured directory path. The file is created if
        // missing and then written with the JSON, and the write's boolean decides whether
        // uploading goes ahead.
        FileUtils.createOrExistsFile(Config.getKeyboardConfigPath() + keyboardName)
        return FileIOUtils.writeFileFromString(Config.getKeyboardConfigPath() + keyboardName, jsonString)
    }

    private fun showCategoryPicker(it: View) {
        // The list is built from categoryNames as it stands at click time, so it is empty until
        // categories arrive. It is attached below the tapped category row.
        XPopup.Builder(context).hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom)
            .isCenterHorizontal(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .moveUpToKeyboard(true)
            .atView(it)
            .asAttachList(
                categoryNames, IntArray(0),
                { position, text -> onCategorySelected(position, text) }, 0,
                R.layout.item_upload_keyboard_category
            )
            .show()
    }
}
