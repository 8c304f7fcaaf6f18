/*
 * Room type converter that stores a list of GameType as one JSON text column and rebuilds the list
 * from it.
 */
package app.db.converter

import androidx.room.TypeConverter

import com.blankj.utilcode.util.GsonUtils
import com.dravovel.mobileirdc.data.model.bean.v2.GameType

class GameTypeListConverter {
    @TypeConverter
    fun toJson(data: List<GameType>?): String {
        // If serialising throws, the column gets an empty string.
        return runCatching {
            GsonUtils.toJson(data)
        }.getOrNull().orEmpty()
    }

    @TypeConverter
    fun fromJson(value: String?): List<GameType> {
        // Null, empty or unparsable text ends in a new empty list, because any parse or cast
        // failure is caught.
        return runCatching {
            GsonUtils.fromJson(
                value,
                GsonUtils.getListType(GameType::class.java)
            ) as List<GameType>
        }.getOrNull() ?: ArrayList()
    }
}
