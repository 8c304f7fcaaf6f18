package com.dravovel.mobileirdc.app.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Holds combine(first, second), worked out again whenever either source changes. */
class UserCenterRedPointCombinedLiveData<A, B, R>(
    first: LiveData<A>,
    second: LiveData<B>,
    combine: (A?, B?) -> R
) : MediatorLiveData<R>() {
    init {
        addSource(first) { value = combine(it, second.value) }
        addSource(second) { value = combine(first.value, it) }
    }
}
