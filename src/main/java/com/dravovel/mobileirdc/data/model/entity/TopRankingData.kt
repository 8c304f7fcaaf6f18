/*
 * Pairs one SpareadModule with a replaceable list of RankingItem entries.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.RankingBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData

@Keep
data class TopRankingData(
    val spareadModule: SpareadRecordListData.SpareadRecord.SpareadModule,
    var topRankingData: List<RankingBean.RankingItem>
)
