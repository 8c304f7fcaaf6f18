/*
 * Run by androidx.startup, which hands create a Context; the empty dependencies list means no
 * other initializer has to run first.
 */
package com.dravovel.mobileirdc.app.startup

import android.content.Context
import androidx.startup.Initializer
import cn.jpush.android.api.JPushInterface

/** Starts the push SDK. */
class JPushInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        JPushInterface.init(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
