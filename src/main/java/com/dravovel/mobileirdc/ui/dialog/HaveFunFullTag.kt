/*
 * Holds a tag, its count and a mutable checked flag; formatTagCount wraps the count, so 5 gives
 * "(5)".
 */
package com.dravovel.mobileirdc.ui.dialog

import androidx.databinding.BaseObservable

data class HaveFunFullTag(
    val tag: String, val tagCount: Int = 0, val isArchiveModTag: Boolean = false,
    var checked: Boolean = false
) : BaseObservable() {
    val formatTagCount: String get() = "($tagCount)"
}
