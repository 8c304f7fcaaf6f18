/*
 * Backs a Fragment property with its arguments: the first read fetches extraName through
 * IntentExtras.getExtra and caches it, and caches defaultValue instead when the arguments or the
 * result are null. setValue only replaces the cache, not the Bundle, and a null cache triggers a
 * fresh lookup.
 */
package com.dravovel.mobileirdc.mvvm.util

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate<T>(
    private val extraName: String,
    private val defaultValue: T
) : ReadWriteProperty<Fragment, T> {
    private var cachedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        var value = cachedValue
        if (value == null) {
            value = thisRef.arguments?.run {
                IntentExtras.getExtra(this, extraName) as? T
            }?.also { cachedValue = it } ?: defaultValue.also {
                cachedValue = it
            }
        }
        return value as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }
}
