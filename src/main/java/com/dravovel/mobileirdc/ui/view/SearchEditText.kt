/*
 * Set in init after the superclass has applied XML attributes, so any lines or imeOptions given in
 * layout XML are overridden here.
 */
package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/** A one-line box whose IME action is search. */
class SearchEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    init {
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }
}
