package com.dravovel.mobileirdc.app.utils.authentication

import android.app.Activity
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity

/**
 * The face check of real-name authentication: with the sign of the check's data mode, it asks the
 * authentication screen for the face id (AuthenticationActivity.requestSign).
 */
class FaceVerifyHelper(private val activity: Activity) {

    fun request(dataMode: String, sign: String) {
        (activity as? AuthenticationActivity)?.requestSign(sign)
    }
}
