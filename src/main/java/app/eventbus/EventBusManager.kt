/*
 * Keeps one EventLiveData per event name, so posters and lifecycle-bound observers that use the
 * same name meet on the same instance. Posting sets the value at once on the main thread and goes
 * through postValue from any other thread. Observing hands each observer the shared posted flag,
 * which every post sets to true.
 */
package app.eventbus

import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.dravovel.mobileirdc.ext.eventbus.core.EventLiveData

import java.util.concurrent.atomic.AtomicBoolean

object EventBusManager {

    private val liveDataMap = HashMap<String, EventLiveData<*>>()
    /**
     * One flag is shared by all event names; this object only ever sets it to true, and its
     * meaning lies inside observeEvent.
     */
    private val posted = AtomicBoolean(false)

    @JvmStatic
    fun postFlag(eventName: String, value: Boolean = true) {
        with(getOrCreateLiveData<Boolean>(eventName)) {
            posted.set(true)
            // Main-thread callers deliver at once; calls from other threads go through postValue.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value)
            } else {
                postValue(value)
            }
        }
    }

    @JvmStatic
    fun <T> postEvent(eventName: String, message: T) {
        with(getOrCreateLiveData<T>(eventName)) {
            posted.set(true)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(message)
            } else {
                postValue(message)
            }
        }
    }

    /**
     * 同步方法，保证多个线程不会创建多个相同Key的 EventLiveData
     */
    private fun <T> getOrCreateLiveData(
        eventName: String
    ): EventLiveData<T> {
        return synchronized(liveDataMap) {
            liveDataMap.getOrPut(eventName) {
                // Type arguments are erased, so a name keeps the instance created by its first
                // caller, whatever T later callers pass.
                EventLiveData<T>()
            } as EventLiveData<T>
        }
    }

    fun <T> observe(
        owner: LifecycleOwner,
        eventName: String,
        alwaysConsumeEvent: Boolean = false,
        observer: Observer<T>
    ) {
        // Observing creates the entry if no one has posted under this name yet, so an observer may
        // register before the first post.
        getOrCreateLiveData<T>(eventName).observeEvent(
            owner,
            alwaysConsumeEvent,
            observer,
            posted
        )
    }

    fun observeFlag(
        owner: LifecycleOwner,
        eventName: String,
        alwaysConsumeEvent: Boolean = false,
        observer: Observer<Boolean>
    ) {
        getOrCreateLiveData<Boolean>(eventName).observeEvent(
            owner,
            alwaysConsumeEvent,
            observer,
            posted
        )
    }
}
