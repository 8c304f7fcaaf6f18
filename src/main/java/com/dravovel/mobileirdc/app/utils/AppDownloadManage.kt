package com.dravovel.mobileirdc.app.utils

import android.app.Application

/** Where the app's downloads go: set up once with the application. */
class AppDownloadManage private constructor() {

    /** The download folder in the app's external files, or its internal files without storage. */
    var downloadPath = ""
        private set

    fun init(application: Application) {
        downloadPath = (application.getExternalFilesDir("download") ?: application.filesDir).absolutePath
    }

    companion object {
        private val instance = AppDownloadManage()

        @JvmStatic
        fun getInstance() = instance
    }
}
