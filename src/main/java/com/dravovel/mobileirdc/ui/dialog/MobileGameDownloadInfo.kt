/*
 * Immutable holder of a game's download URL, size, version code and version name.
 */
package com.dravovel.mobileirdc.ui.dialog

import androidx.annotation.Keep

@Keep
data class MobileGameDownloadInfo(val appDownloadUrl: String, val appDownloadSize: Long, val appVersionCode: String, val appVersion: String)
