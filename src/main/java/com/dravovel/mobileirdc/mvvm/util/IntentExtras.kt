package com.dravovel.mobileirdc.mvvm.util

import android.os.Bundle

object IntentExtras {
    /**
     * The raw value stored under name, of whatever type, read from the bundle's map; null when
     * absent.
     */
    fun getExtra(bundle: Bundle, name: String): Any? {
        BundleReflection.unparcel.invoke(bundle)
        return (BundleReflection.mMap.get(bundle) as Map<*, *>?)?.get(name)
    }
}
