/*
 * A TextWatcher that does all its work in afterTextChanged, once each edit is already in the
 * Editable.
 */
package com.dravovel.mobileirdc.app.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/** Keeps the text within max characters and shows "count/max" in the counter. */
class EditTextCountWatcher(
    private val min: Int,
    private val max: Int,
    private val context: Context,
    private val editText: EditText,
    private val countTv: TextView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Deleting the tail calls afterTextChanged again, and that pass only updates the counter.
        // Example: max 10 and a paste to 13 characters removes the last 3 and shows 10/10.
        if (s.length > max) {
            s.delete(max, s.length)
        }
        countTv.text = "${s.length}/$max"
    }
}
