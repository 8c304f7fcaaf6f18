package com.dravovel.mobileirdc.ext.eventbus.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData of one-shot events. The poster raises the posted flag before each value; an observer
 * takes a value by lowering the flag, so one post reaches one such observer, and an observer that
 * attaches late gets the last value only while nobody has taken it. An observer that always
 * consumes gets every value, and the last one when it attaches.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    fun observeEvent(
        owner: LifecycleOwner,
        alwaysConsumeEvent: Boolean,
        observer: Observer<T>,
        posted: AtomicBoolean
    ) {
        observe(owner, Observer { value ->
            if (alwaysConsumeEvent || posted.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }
}
