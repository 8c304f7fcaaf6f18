/*
 * Shows a full-screen XPopup dialog that saves a keyboard configuration JSON as a file in the
 * local config directory under a name the user types, and can also upload it to a chosen category.
 * The factory builds and shows the dialog with outside-touch and back-press dismissal turned off.
 * The secondary constructor stores the JSON, view models, lifecycle owner and type before onCreate
 * runs. onCreate binds the views, lists the existing config files newest first and wires the
 * confirm, category and upload clicks. The upload area stays visible only when KeyboardViewModel
 * delivers categories, and onDismiss removes the observers registered on lifecycleOwner.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.adapter.SaveKeyboardConfigAdapter
import com.dravovel.mobileirdc.ui.view.SaveKeyboardConfigAdapterItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.FullScreenPopupView
import java.io.File
import popup.PopupViewListener

/**
 * 按键配置弹窗
 */
class SaveKeyboardConfigDialog(context: Context) : FullScreenPopupView(context) {

    /**
     * The text written to disk by both confirm and upload; it stays empty unless the secondary
     * constructor sets it.
     */
    private var keyboardConfigJson = ""
    /**
     * Stays -1 until confirm writes the file successfully, then becomes 1; exposed through
     * getResult.
     */
    private var result = -1
    /**
     * When this equals KEYBOARD_TYPE_GAMEPAD, both confirm and upload add the "(手柄)" suffix to the
     * name.
     */
    private var keyboardType = KEYBOARD_TYPE_NORMAL
    private lateinit var confirmButton: TextView
    private lateinit var keyboardNameEdit: EditText
    private lateinit var closeButton: ImageView
    private lateinit var keyboardRecyclerView: RecyclerView
    private lateinit var uploadButton: TextView
    private lateinit var categoryNameText: TextView
    private lateinit var uploadGroup: View
    private lateinit var categoryLayout: View
    /**
     * These three are set only by the secondary constructor, so that constructor must be used;
     * onCreate and onDismiss read them.
     */
    private lateinit var keyboardViewModel: KeyboardViewModel
    private lateinit var appViewModel: AppViewModel
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Kept parallel to categoryNames: index i in both lists refers to the same category, and the
     * category observer fills them together.
     */
    private val keyboardCategories = mutableListOf<KeyboardCategoryBean>()
    /**
     * The position picked in the category list, starting at the first entry; it indexes both
     * keyboardCategories and categoryNames.
     */
    private var selectedCategoryIndex = 0
    private var categoryNames = emptyArray<String>()

    companion object {
        /** 普通键盘类型 */
        const val KEYBOARD_TYPE_NORMAL = 1

        /** 手柄键盘类型 */
        const val KEYBOARD_TYPE_GAMEPAD = 2

        /** 默认键盘类型 */
        const val DEFAULT_KEYBOARD_TYPE = KEYBOARD_TYPE_NORMAL

        /**
         * 创建弹窗的工厂方法
         *
         * @param context Context
         * @param keyboardConfigJson 键盘配置，JSON格式
         * @param mViewModel KeyboardViewModel
         * @param appViewModel AppViewModel
         * @param lifecycleOwner LifecycleOwner
         * @param callback PopupViewListener
         * @param keyboardType 键盘类型，默认为普通键盘
         * @return SaveKeyboardConfigDialog 实例
         */
        fun create(
            context: Context,
            keyboardConfigJson: String,
            mViewModel: KeyboardViewModel,
            appViewModel: AppViewModel,
            lifecycleOwner: LifecycleOwner,
            callback: PopupViewListener,
            keyboardType: Int = DEFAULT_KEYBOARD_TYPE,
        ): SaveKeyboardConfigDialog = XPopup.Builder(context)
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(false)
            .autoOpenSoftInput(true)
            .dismissOnBackPressed(false)
            .setPopupCallback(callback)
            .asCustom(
                SaveKeyboardConfigDialog(
                    context,
                    keyboardConfigJson,
                    mViewModel,
                    appViewModel,
                    lifecycleOwner,
                    keyboardType
                )
            )
            .show() as SaveKeyboardConfigDialog

    }

    /**
     * Delegates view setup to the one-argument constructor, then stores the dependencies that
     * onCreate and the click handlers read later.
     */
    constructor(
        context: Context,
        keyboardConfigJson: String,
        mViewModel: KeyboardViewModel,
        appViewModel: AppViewModel,
        lifecycleOwner: LifecycleOwner,
        keyboardType: Int = DEFAULT_KEYBOARD_TYPE,
    ) : this(context) {
        this.keyboardConfigJson = keyboardConfigJson
        this.keyboardViewModel = mViewModel
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.keyboardType = keyboardType
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_save_keyboard_dialog

    override fun onCreate() {
        super.onCreate()
        closeButton = findViewById(R.id.iv_close_dialog)
        confirmButton = findViewById(R.id.tv_define)
        keyboardNameEdit = findViewById(R.id.edit_keyboard_name)
        categoryLayout = findViewById(R.id.layout_edit_category)
        uploadButton = findViewById(R.id.tv_upload)
        uploadGroup = findViewById(R.id.group_upload)
        categoryNameText = findViewById(R.id.layout_edit_category_name)
        keyboardRecyclerView = findViewById(R.id.recycler_view_keyboard)
        closeButton.setOnClickListener {
            dismiss()
        }
        initRecyclerView()
        // Gamepad names get the suffix once: "Pad" becomes "Pad(手柄)", while "Pad(手柄)" is kept as
        // is. If the write fails, no toast is shown and the dialog stays open with result
        // unchanged.
        confirmButton.setOnClickListener {
            val configName = keyboardNameEdit.text.toString()
            if (configName.isNotEmpty()) {
                val finalConfigName = if (keyboardType == KEYBOARD_TYPE_GAMEPAD) {
                    if (configName.contains("(手柄)")) configName else "$configName(手柄)"
                } else {
                    configName
                }
                if (saveConfigFile(keyboardConfigJson, finalConfigName)) {
                    ToastUtils.showShort(R.string.save_success)
                    result = 1
                    dismiss()
                }
            } else {
                ToastUtils.showShort(R.string.enter_config_name)
            }
        }
        // Opens a drop-down list of categoryNames, anchored below the row and without icons; a
        // pick updates both the index used by upload and the label shown.
        categoryLayout.setOnClickListener { v ->
            XPopup.Builder(context).hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .isCenterHorizontal(true)
                .popupAnimation(PopupAnimation.NoAnimation)
                .moveUpToKeyboard(true)
                .atView(v)
                .asAttachList(categoryNames, intArrayOf(), { position, text ->
                    selectedCategoryIndex = position
                    categoryNameText.text = text
                }, 0, R.layout.item_upload_keyboard_category)
                .show()
        }
        // The upload button writes the file locally first and uploads only if that write succeeds.
        // The upload sends the unchanged JSON, the suffixed name and the id of the selected
        // category. The dialog stays open and result is not changed; the outcome arrives through
        // the uploadResult observer.
        uploadButton.setOnClickListener {
            var configName = keyboardNameEdit.text.toString()
            if (configName.isNotEmpty()) {
                if (keyboardType == KEYBOARD_TYPE_GAMEPAD && !configName.contains("(手柄)")) configName =
                    "$configName(手柄)"
                if (saveConfigFile(keyboardConfigJson, configName)) {
                    val categoryId = keyboardCategories[selectedCategoryIndex].id
                    keyboardViewModel.uploadKeyboardConfig(categoryId, keyboardConfigJson, configName)
                }
            } else {
                ToastUtils.showShort("请输入配置名称")
            }
        }
        // 满足条件时加载分类并显示上传入口，否则隐藏上传入口
        val phone = AppDatabase.getInstance().userDao().getUser().getPhone()
        // If neither condition holds, categories are never requested and no observers are
        // registered, so the upload group stays hidden.
        if (appViewModel.getBooleanLiveDataFifth().value == true || phone in arrayListOf(
                "10000000001", "10000000002"
            )
        ) {
            observeViewModels()
        } else {
            uploadGroup.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        val adapter = SaveKeyboardConfigAdapter()
        with(adapter) {
            // A child click deletes that file from disk and drops its row. A row click copies the
            // file name into the name field with the cursor at its end, so the next confirm
            // overwrites that same file.
            setOnItemChildClickListener { adapter, view, position ->
                // 删除配置
                val fileName = adapter.data[position] as File
                FileUtils.delete(fileName)
                adapter.removeAt(position)
            }
            setOnItemClickListener { adapter, view, position ->
                // 覆盖配置
                val file = adapter.data[position] as File
                val configFileName = file.name
                if (configFileName.isNotEmpty()) {
                    keyboardNameEdit.setText(configFileName)
                    keyboardNameEdit.setSelection(configFileName.length)
                }
            }
        }
        keyboardRecyclerView.addItemDecoration(SaveKeyboardConfigAdapterItemDecoration())
        keyboardRecyclerView.adapter = adapter
        // 先查询磁盘上的配置
        val configList = FileUtils.listFilesInDir(Config.getLocalConfigPath(), compareByDescending<File?> {
            it?.lastModified() ?: 0L
        })
        adapter.setList(configList)
    }

    /**
     * Requests the categories and then observes them; LiveData also delivers any value it already
     * holds when the observer is added.
     */
    private fun observeViewModels() {
        keyboardViewModel.requestKeyboardCategories()
        keyboardViewModel.keyboardCategoryList.observe(lifecycleOwner, {
            // Both lists are reset on every emission, so a repeated emission replaces the entries
            // instead of appending duplicates.
            categoryNames = emptyArray()
            keyboardCategories.clear()
            it?.forEach { categoryBean ->
                categoryNames += categoryBean.name
            }
            // A null or empty list leaves keyboardCategories empty and hides the upload group.
            if (categoryNames.isNotEmpty()) {
                keyboardCategories.addAll(it)
                uploadGroup.visibility = View.VISIBLE
                // Keeps the earlier choice across emissions, because selectedCategoryIndex is not
                // reset here.
                categoryNameText.text = categoryNames[selectedCategoryIndex]
            } else {
                uploadGroup.visibility = View.GONE
            }
        })
        // On code 0 the file list is reloaded, because the upload path wrote a file before it
        // uploaded.
        keyboardViewModel.uploadResult.observe(lifecycleOwner, { result ->
            if (result.code == 0) {
                ToastUtils.showShort(R.string.upload_success)
                // 先查询磁盘上的配置
                val configList = FileUtils.listFilesInDir(Config.getLocalConfigPath(), compareByDescending<File?> {
                    it?.lastModified() ?: 0L
                })
                (keyboardRecyclerView.adapter as SaveKeyboardConfigAdapter).setList(configList)
            } else {
                ToastUtils.showShort(R.string.upload_failed)
            }
        })
    }

    /**
     * Joins the path by plain concatenation, so the file lands inside the directory only if
     * getLocalConfigPath ends with a separator. The result of createOrExistsFile is ignored; the
     * return value is that of the write, which replaces any existing content under that name.
     */
    private fun saveConfigFile(configJson: String, configName: String): Boolean {
        val path = Config.getLocalConfigPath()
        FileUtils.createOrExistsFile(path + configName)
        return FileIOUtils.writeFileFromString(path + configName, configJson)
    }

    /**
     * removeObservers drops every observer this lifecycleOwner has on the two LiveData objects. A
     * later dialog shown with the same owner therefore does not add to old observers and show
     * duplicate toasts.
     */
    override fun onDismiss() {
        super.onDismiss()
        keyboardViewModel.uploadResult.removeObservers(lifecycleOwner)
        keyboardViewModel.keyboardCategoryList.removeObservers(lifecycleOwner)
    }

    /**
     * Returns 1 only after a successful confirm, otherwise -1.
     */
    fun getResult(): Int = result

}
