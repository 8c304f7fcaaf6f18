/*
 * Pairs a SpareadModule with its SpareadRecord list; unlike CloudGameMultiple10Data it is not
 * Parcelable.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

@Keep
data class CloudGameMultiple14Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>
)
