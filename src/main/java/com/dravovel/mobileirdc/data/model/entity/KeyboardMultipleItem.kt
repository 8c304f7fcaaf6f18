/*
 * Wraps one keyboard list row for a multi-type adapter, holding a single source: a category bean,
 * a server keyboard, a collected keyboard or a local file. Each constructor fixes itemType to
 * match the source it sets and leaves the other source fields null, so readers should check
 * itemType before reading the matching nullable field. The source fields have private setters and
 * cannot be reassigned from outside after construction, while keyBoardType stays publicly
 * writable.
 */
package com.dravovel.mobileirdc.data.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dravovel.mobileirdc.data.model.bean.CollectCustomKeyboard
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.bean.ServerCustomKeyboard
import java.io.File

class KeyboardMultipleItem : MultiItemEntity {

    companion object {
        const val TYPE_HEADER = 1

        //种类
        const val TYPE_CATEGORY = 2

        //服务器
        const val TYPE_SERVER = 3

        //收藏
        const val TYPE_COLLECT = 4

        //本地
        const val TYPE_LOCAL = 5


    }

    /**
     * Set once by whichever constructor runs, so the row type cannot change later.
     */
    override val itemType: Int

    /**
     * 种类
     */
    var keyboardCategoryBean: KeyboardCategoryBean? = null
        private set

    /**
     * 收藏
     */
    var collectCustomKeyboard: CollectCustomKeyboard? = null
        private set

    /**
     * 服务器
     */
    var serverCustomKeyboard: ServerCustomKeyboard? = null
        private set

    /**
     * 本地
     */
    var localCustomKeyboardFile: File? = null
        private set

    /**
     * 键盘类型
     */
    var keyBoardType: Int? = null


    constructor(keyboardCategoryBean: KeyboardCategoryBean) {
        this.itemType = TYPE_CATEGORY
        this.keyboardCategoryBean = keyboardCategoryBean
    }

    constructor(serverCustomKeyboard: ServerCustomKeyboard) {
        this.itemType = TYPE_SERVER
        this.serverCustomKeyboard = serverCustomKeyboard
    }

    constructor(collectCustomKeyboard: CollectCustomKeyboard) {
        this.itemType = TYPE_COLLECT
        this.collectCustomKeyboard = collectCustomKeyboard
    }

    constructor(localCustomKeyboardFile: File, keyBoardType: Int) {
        this.itemType = TYPE_LOCAL
        this.localCustomKeyboardFile = localCustomKeyboardFile
        this.keyBoardType = keyBoardType
    }

    /**
     * Leaves keyBoardType null; only the two-argument local constructor sets it.
     */
    constructor(localCustomKeyboardFile: File) {
        this.itemType = TYPE_LOCAL
        this.localCustomKeyboardFile = localCustomKeyboardFile
    }



}
