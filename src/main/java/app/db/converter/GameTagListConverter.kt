/*
 * Room type converter that stores a list of GameTag as one JSON text column and rebuilds the list
 * from it.
 */
package app.db.converter

import androidx.room.TypeConverter

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.v2.GameTag

class GameTagListConverter {
    @TypeConverter
    fun toJson(data: List<GameTag>?): String {
        return runCatching {
            GsonUtils.toJson(data)
        }.getOrNull().orEmpty()
    }

    @TypeConverter
    fun fromJson(value: String?): List<GameTag> {
        // Null, empty or unparsable text ends in a new empty list rather than null, because any
        // parse or cast failure is caught.
        return runCatching {
            GsonUtils.fromJson(
                value,
                GsonUtils.getListType(GameTag::class.java)
            ) as List<GameTag>
        }.getOrNull() ?: ArrayList()
    }
}
