/*
 * A catalogue game that Room stores in sparead_game under its id. It is also Parcelable, and
 * SpareadRecord parcels it inline through writeToParcel and CREATOR.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A game of the catalogue; keyBoardId names its server keyboard layout, 0 for none. */
@Entity(tableName = "sparead_game")
data class SpareadGame(
    @PrimaryKey var id: Int = 0,
    var name: String = "",
    var logo: String = "",
    var gamePlatformType: Int = 0,
    var keyBoardId: Int = 0
) : Parcelable {
    /**
     * The write order here is id, name, logo, gamePlatformType, keyBoardId, and CREATOR reads in
     * the same order. Any change must be made on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeInt(gamePlatformType)
        parcel.writeInt(keyBoardId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpareadGame> {
            // Reads exactly the five values writeToParcel wrote. This leaves the parcel positioned
            // at the next field of an enclosing SpareadRecord.
            override fun createFromParcel(parcel: Parcel) = SpareadGame(
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<SpareadGame>(size)
        }
    }
}
