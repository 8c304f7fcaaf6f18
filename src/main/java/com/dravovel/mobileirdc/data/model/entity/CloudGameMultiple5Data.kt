/*
 * Wraps a list of new game bookings, kept as banner data, with data-class equality.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep

import com.dravovel.mobileirdc.data.model.bean.NewGameBooking

@Keep
data class CloudGameMultiple5Data(
    val bannerDataList: List<NewGameBooking>
)
