/*
 * Holds a banner's NewGameBooking list; @Keep protects it from shrinking.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking

@Keep
data class ReservationFreeThisWeekData(val bannerDataList : MutableList<NewGameBooking>)
