package com.dravovel.mobileirdc.app.utils.wrapperlivedata

import androidx.lifecycle.MutableLiveData
import com.dravovel.mobileirdc.event.Event

/** A LiveData value that is handled once: getContentIfNotHandled gives it to the first reader only. */
class LiveDataWrapper<T>(content: T) : Event<T>(content)

/** Posts value, wrapped, from any thread. */
fun <T> wrapAndPost(liveData: MutableLiveData<LiveDataWrapper<T>>, value: T) {
    liveData.postValue(LiveDataWrapper(value))
}
