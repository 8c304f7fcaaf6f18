/*
 * Groups five string constants that callers can pass to ADManager as ad ids.
 */
package com.dravovel.mobileirdc.ext.advertise

object AdIds {
    const val idOne = "AD_ID_PLACEHOLDER_1"

    const val idTwo = "AD_ID_PLACEHOLDER_2"

    const val idThree = "AD_ID_PLACEHOLDER_3"

    const val idFour = "AD_ID_PLACEHOLDER_4"

    const val idFive = "AD_ID_PLACEHOLDER_5"
}
