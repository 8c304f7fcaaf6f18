// Stands in for Umeng's MobclickAgent (analytics SDK, not served): it keeps the signed-in profile.
package com.umeng.analytics

object MobclickAgent {
    var profileId: String? = null
        private set

    @JvmStatic
    fun onProfileSignIn(id: String) {
        profileId = id
    }

    @JvmStatic
    fun onProfileSignOff() {
        profileId = null
    }
}
