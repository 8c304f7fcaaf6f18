package com.dravovel.mobileirdc.app.utils

import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.ext.advertise.ADManager

/** Starts the third-party SDKs once the user has agreed to the privacy terms. */
object SdkInitUtils {
    fun initSdk(app: App) {
        app.initCommonSdk()
        ADManager.instance.initAds(app)
        app.channelCallback.init(app, AppConfig.getChannel(), "")
        // The first start: the guide pages are not yet through.
        if (SPStaticUtils.getInt("is_to_welcome") != 2) app.channelCallback.activate(Config.getToken())
    }
}
