package com.dravovel.mobileirdc.app.utils

import android.content.Context

/** Tells whether a downloaded APK file can be installed: the package manager can read it. */
object ApkInstallChecker {

    fun isInstallable(context: Context, path: String): Boolean =
        context.packageManager.getPackageArchiveInfo(path, 0) != null

    /** Calls back when the app's own package file can be installed. */
    fun check(context: Context, callback: Callback) {
        if (isInstallable(context, context.packageCodePath)) callback.onSuccess()
    }

    interface Callback {
        fun onSuccess()
    }

    object Checker {
        fun isApkFileInstallable(context: Context, path: String): Boolean = isInstallable(context, path)
    }
}
