/*
 * Wraps a single bottom string in a data value.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep

@Keep
data class CloudGameMultipleBottomData (
    val bottom: String
)
