package com.dravovel.mobileirdc.mvvm.util

import android.content.Intent

/** The extra stored under key, or default when the intent has none. */
@Suppress("UNCHECKED_CAST")
fun <T> Intent.getExtra(key: String, default: T): T? =
    (extras?.let { IntentExtras.getExtra(it, key) } as T?) ?: default
