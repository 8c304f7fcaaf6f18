/*
 * Groups a module, its game records and a list of collection detail beans into one data value.
 * Each property is read-only and has no default value.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.GameCollectionDetailBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord.SpareadModule

@Keep
data class GameCollectionData(
    val spareadModule: SpareadModule,
    val spareadModuleGame: List<SpareadRecord>,
    val GameCollectionDetails: List<GameCollectionDetailBean>
)
