package com.dravovel.mobileirdc.app.utils

import com.dravovel.channel.sdk.ChannelSdk
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.AppConfig
import com.dravovel.mobileirdc.ext.advertise.ADManager

/** Starts the third-party SDKs once the user has agreed to the privacy terms. */
object SdkInitUtils {
    fun initSdk(app: App) {
        app.initCommonSdk()
        ADManager.instance.initAds(app)
        ChannelSdk.getInstance().init(app, AppConfig.getChannel(), "")
    }
}
