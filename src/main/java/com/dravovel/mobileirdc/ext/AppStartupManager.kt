/*
 * Hands each initializer class in the list, in list order, to androidx.startup's AppInitializer,
 * which runs it after its declared dependencies and skips any already initialized in this process;
 * the private constructor leaves one shared instance.
 */
package com.dravovel.mobileirdc.ext

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.Initializer

/** Runs the start-up initializers it is given, each once, through androidx.startup. */
class AppStartupManager private constructor() {

    fun start(context: Context, initializers: MutableList<Class<out Initializer<*>?>>) {
        @Suppress("UNCHECKED_CAST")
        initializers.forEach {
            AppInitializer.getInstance(context).initializeComponent(it as Class<out Initializer<Any>>)
        }
    }

    companion object {
        private val instance = AppStartupManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
