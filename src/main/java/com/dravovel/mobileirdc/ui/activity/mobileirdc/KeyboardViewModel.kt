package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.app.utils.SingleLiveEvent
import com.dravovel.mobileirdc.data.model.entity.KeyBoardTypeBean
import com.dravovel.mobileirdc.data.model.entity.KeyboardMultipleItem
import java.io.File
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * The keyboard layouts of the key editor: the server's categories, their keyboards, the collected
 * ones and the uploads; the layouts saved on this device; and what the user picked (keyboardTypeEvent).
 */
class KeyboardViewModel : BaseViewModel() {

    val keyboardCategoryList = SingleLiveEvent<List<KeyboardCategoryBean>>()

    val uploadResult = MutableLiveData<BaseResult<Any>>()

    val networkKeyboardList = MutableLiveData<List<ServerCustomKeyboard>?>()

    val collectKeyboardList = MutableLiveData<List<CollectCustomKeyboard>?>()

    /** A keyboard whose collect state changed, with its new state. */
    val collectStateKeyboard = MutableLiveData<ServerCustomKeyboard>()

    /** The row of a collected keyboard no longer collected, -1 when the cancel failed. */
    val cancelCollectPosition = MutableLiveData<Int>()

    val localKeyboardList = MutableLiveData<List<KeyboardMultipleItem>>()

    /** null when the search failed. */
    val searchKeyboardResult = SingleLiveEvent<List<ServerCustomKeyboard>?>()

    val keyboardTypeEvent = MutableLiveData<KeyBoardTypeBean>()

    fun requestKeyboardCategories() {
        rxLifeScope.launch {
            keyboardCategoryList.value = HttpRequestManger.getInstance().getKeyboardCategories().data
        }
    }

    fun uploadKeyboardConfig(categoryId: Int, keyboard: String, name: String) {
        rxLifeScope.launch {
            uploadResult.value = HttpRequestManger.getInstance().uploadKeyboardConfig(categoryId, keyboard, name)
        }
    }

    fun requestCategoryKeyboards(categoryId: Int) {
        rxLifeScope.launch {
            networkKeyboardList.value = HttpRequestManger.getInstance().getCategoryKeyboards(categoryId).data
        }
    }

    fun searchKeyboard(keyword: String) {
        rxLifeScope.launch({
            searchKeyboardResult.value = HttpRequestManger.getInstance().searchKeyboard(keyword).data
        }, { searchKeyboardResult.value = null })
    }

    fun requestCollectKeyboards() {
        rxLifeScope.launch {
            collectKeyboardList.value = HttpRequestManger.getInstance().getCollectKeyboards().data
        }
    }

    fun toggleCollectKeyboard(keyboard: ServerCustomKeyboard) {
        rxLifeScope.launch {
            val result = HttpRequestManger.getInstance().collectKeyboard(keyboard.hotkeyId, if (keyboard.isCollect) 0 else 1)
            if (result.code == 0) {
                collectStateKeyboard.value = keyboard.copy().apply { isCollect = !keyboard.isCollect }
            }
        }
    }

    fun cancelCollectKeyboard(hotKeyDetailId: Int, position: Int) {
        rxLifeScope.launch({
            val result = HttpRequestManger.getInstance().collectKeyboard(hotKeyDetailId, 0)
            cancelCollectPosition.value = if (result.code == 0) position else -1
        }, { cancelCollectPosition.value = -1 })
    }

    /** The layouts in the config folder; a name with "(手柄)" is a gamepad layout (type 2). */
    fun loadLocalKeyboards() {
        localKeyboardList.value = File(Config.getLocalConfigPath()).listFiles()?.sortedByDescending { it.lastModified() }
            ?.map { KeyboardMultipleItem(it, if (it.name.contains("(手柄)")) 2 else 1) } ?: emptyList()
    }
}
