package com.dravovel.mobileirdc.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes this LiveData while owner is active. */
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, onChanged: (T?) -> Unit) {
    observe(owner) { onChanged(it) }
}
