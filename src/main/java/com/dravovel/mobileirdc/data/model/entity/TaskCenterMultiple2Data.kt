/*
 * Holds the challengeTaskModule list, typed as DailyTaskBean items, behind a read-only reference.
 */
package com.dravovel.mobileirdc.data.model.entity

import androidx.annotation.Keep
import com.dravovel.mobileirdc.data.model.bean.task.DailyTaskBean

@Keep
data class TaskCenterMultiple2Data(val challengeTaskModule: List<DailyTaskBean>)
