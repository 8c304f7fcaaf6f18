/*
 * Carries one dialog entry's title, image Int and id, with a custom toString.
 */
package com.dravovel.mobileirdc.data.model.entity

data class ControlDialogItemEntity(
    var title: String,
    var img: Int,
    var id: Int
) {
    override fun toString(): String {
        return "MobileirdcControlDialogItemEntity(title=$title, img=$img, id=$id)"
    }
}
