package com.dravovel.mobileirdc.app.utils

import android.content.Context

/** Tells whether a downloaded APK file can be installed: the package manager can read it. */
object ApkInstallChecker {

    fun isInstallable(context: Context, path: String): Boolean =
        context.packageManager.getPackageArchiveInfo(path, 0) != null

    object Checker {
        fun isApkFileInstallable(context: Context, path: String): Boolean = isInstallable(context, path)
    }
}
