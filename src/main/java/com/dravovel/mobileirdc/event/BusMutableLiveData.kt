package com.dravovel.mobileirdc.event

/** An event posted on a LiveData bus, read once like Event. */
class BusMutableLiveData<T>(content: T) : Event<T>(content)
