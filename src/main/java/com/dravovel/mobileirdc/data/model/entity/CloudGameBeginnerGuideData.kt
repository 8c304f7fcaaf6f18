/*
 * Wraps a replaceable list of SpareadGame entries; the var lets the whole list be swapped.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

@Keep
data class CloudGameBeginnerGuideData(
    var beginnerGuideData: List<SpareadGame>
)
