/*
 * Holds string keys; slotTag is the map key under which ADManager registers RewardVideoPlatform.
 */
package com.dravovel.mobileirdc.ext.advertise

object AdKeys {
    //广告标签
    const val slotTag = "slot"

    //渠道标识
    const val platformName = "youlianghui"
}
