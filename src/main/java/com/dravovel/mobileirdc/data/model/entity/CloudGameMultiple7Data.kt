/*
 * Bundles one spread module and its game record list; it has the same fields as
 * CloudGameMultiple3Data and no parcel code.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep

import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

@Keep
data class CloudGameMultiple7Data(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    val spareadModuleGame: List<SpareadRecordListData.SpareadRecord>
)
