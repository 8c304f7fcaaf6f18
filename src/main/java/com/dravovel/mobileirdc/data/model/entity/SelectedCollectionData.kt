/*
 * Wraps a list of CollectionBean items; var lets the whole list be replaced.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.CollectionBean

@Keep
data class SelectedCollectionData(var selectedCollectionData: List<CollectionBean>)
