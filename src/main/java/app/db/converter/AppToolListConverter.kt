/*
 * Room type converter that stores a list of AppTool as one JSON text column and rebuilds the list
 * from it.
 */
package app.db.converter

import androidx.room.TypeConverter

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.v2.AppTool

class AppToolListConverter {
    @TypeConverter
    fun toJson(data: List<AppTool>?): String {
        return runCatching {
            GsonUtils.toJson(data)
        }.getOrNull().orEmpty()
    }

    @TypeConverter
    fun fromJson(value: String?): List<AppTool> {
        // Null, empty or unparsable text ends in a new empty list rather than null, because any
        // parse or cast failure is caught.
        return runCatching {
            GsonUtils.fromJson(
                value,
                GsonUtils.getListType(AppTool::class.java)
            ) as List<AppTool>
        }.getOrNull() ?: ArrayList()
    }
}
