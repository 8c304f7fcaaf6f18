/*
 * Models the home feed as nested records that can be parcelled whole. The outer class holds no
 * members; all parcelling lives in SpareadRecord and its two nested types, with SpareadGame taken
 * from its own file.
 */
package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcel
import android.os.Parcelable

/** The home feed: modules, each listing its records (games). */
class SpareadRecordListData {

    /**
     * A record of a module. Nested objects are parcelled inline and read back through their
     * CREATOR; the field order of writeToParcel is the one createFromParcel reads.
     */
    open class SpareadRecord(
        open val createdAt: String,
        open val deletedAt: String?,
        open val game: SpareadGame,
        open val gameId: Int,
        open val gameInfo: String,
        open val gamePic: String,
        open val showH5Url: String,
        open val showKind: Int,
        open val id: Int,
        open val index: Int,
        open val sparead: Sparead,
        open var spareadId: Int,
        open val spareadModelId: Int,
        open val spareadModule: SpareadModule,
        open val status: Int,
        open val tag: String,
        open val updatedAt: String,
        open val compilationId: Int
    ) : Parcelable {
        /**
         * deletedAt is the only nullable string, and writeString and readString carry its null
         * through. Every other string is read back with !!.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(createdAt)
            out.writeString(deletedAt)
            // Writes the game's five values with no marker around them, so CREATOR must call
            // SpareadGame.CREATOR at exactly this position.
            game.writeToParcel(out, flags)
            out.writeInt(gameId)
            out.writeString(gameInfo)
            out.writeString(gamePic)
            out.writeString(showH5Url)
            out.writeInt(showKind)
            out.writeInt(id)
            out.writeInt(index)
            // Sparead writes its id and name here, between index and spareadId. Sparead.CREATOR
            // sits at the matching spot in the read list.
            sparead.writeToParcel(out, flags)
            out.writeInt(spareadId)
            out.writeInt(spareadModelId)
            spareadModule.writeToParcel(out, flags)
            out.writeInt(status)
            out.writeString(tag)
            out.writeString(updatedAt)
            out.writeInt(compilationId)
        }

        override fun describeContents() = 0

        /** The module (a home feed section) a record belongs to. */
        data class SpareadModule(val id: Int, val name: String) : Parcelable {
            /**
             * Writes id then name, the pair that SpareadModule.CREATOR reads back.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(id)
                out.writeString(name)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SpareadModule> {
                    // Reads id then name. The name is read with !! because writeToParcel always
                    // stores the non-null name.
                    override fun createFromParcel(parcel: Parcel) = SpareadModule(parcel.readInt(), parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<SpareadModule>(size)
                }
            }
        }

        /** The spread (promotion) a record shows. */
        data class Sparead(val id: Int, val name: String) : Parcelable {
            /**
             * Uses the same id-then-name layout as SpareadModule, so in a parcel the two are told
             * apart only by where they sit in a record.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(id)
                out.writeString(name)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Sparead> {
                    override fun createFromParcel(parcel: Parcel) = Sparead(parcel.readInt(), parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Sparead>(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SpareadRecord> {
                // Eighteen reads match the eighteen writes of writeToParcel, with three nested
                // CREATOR calls consuming the game, sparead and spareadModule values in place. For
                // example, after createdAt and deletedAt come the game's five values, then gameId.
                override fun createFromParcel(parcel: Parcel) = SpareadRecord(
                    parcel.readString()!!, parcel.readString(), SpareadGame.CREATOR.createFromParcel(parcel),
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), Sparead.CREATOR.createFromParcel(parcel),
                    parcel.readInt(), parcel.readInt(), SpareadModule.CREATOR.createFromParcel(parcel),
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<SpareadRecord>(size)
            }
        }
    }
}
