/*
 * An update offer: version name, version code as text, change log and APK url.
 */
package com.dravovel.mobileirdc.data.model.bean

class UpdateDataInfo(
    var versionName: String = "",
    var versionCode: String = "0",
    var changeLog: String = "",
    var apkUrl: String = ""
)
