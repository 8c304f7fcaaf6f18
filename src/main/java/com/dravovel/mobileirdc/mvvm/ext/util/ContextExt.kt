package com.dravovel.mobileirdc.mvvm.ext.util

import android.content.Context

object ContextExt {
    /** The window manager of context's display. */
    fun getWindowManager(context: Context): Any = context.getSystemService(Context.WINDOW_SERVICE)
}
