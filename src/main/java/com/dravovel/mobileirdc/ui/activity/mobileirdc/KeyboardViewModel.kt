package com.dravovel.mobileirdc.ui.activity.mobileirdc

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The keyboard layouts of the key editor: the server's categories and the uploads to them. */
class KeyboardViewModel : BaseViewModel() {

    val keyboardCategoryList = MutableLiveData<List<KeyboardCategoryBean>>()

    val uploadResult = MutableLiveData<BaseResult<Any>>()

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
}
