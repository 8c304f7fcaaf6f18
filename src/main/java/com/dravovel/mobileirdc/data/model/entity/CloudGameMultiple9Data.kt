/*
 * Pairs a module with the list of its game records as a plain data holder, and @Keep preserves it
 * through code shrinking.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule

@Keep
data class CloudGameMultiple9Data (
    val spareadModule: SpareadModule,
    val spareadModuleGame: List<SpareadRecord>,
)
